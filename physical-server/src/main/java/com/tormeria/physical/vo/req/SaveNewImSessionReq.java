/*
 * Wraps one SessionVo holding business code, treatment ID, app code, user ID and patient ID for
 * adding a new session.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 描述：添加新的sessionReq对象
 *
 */
@Data
public class SaveNewImSessionReq {

    private SessionVo sessionListVo;

    /**
     * SessionVo is a non-static inner class, so each instance needs an enclosing
     * SaveNewImSessionReq.
     */
    @Data
    public class SessionVo {

        @ApiModelProperty(value = "【必填】业务编码", example = "jkgl")
        @NotBlank(message = "业务编码不能为空")
        private String busiCode;

        @ApiModelProperty(value = "【必填】就诊ID", example = "【必填】就诊ID")
        @NotBlank(message = "订单号")
        private String treatmentId;

        @ApiModelProperty(value = "【必填】应用编码", example = "医生传入:EHOS_DOCTOR 患者传入:EHOS_PATIENT")
        private String appCode;

        @ApiModelProperty(value = "【必填】用户ID，", example = "userid")
        private String userId;

        @ApiModelProperty(value = "患者身份证号码", example = "身份证号码")
        private String patientId;

    }
}
