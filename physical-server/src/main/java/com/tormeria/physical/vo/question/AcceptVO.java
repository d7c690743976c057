/*
 * A doctor's action on an order, identified by orderId and the patient's userId, where acceptFlag
 * chooses between accepting and ending the consultation.
 */
package com.tormeria.physical.vo.question;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生接诊/结束问诊
 */
@Data
public class AcceptVO {

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "1接诊 其他结束问诊")
    private Integer acceptFlag;

    @ApiModelProperty(value = "业务编码")
    private String busiCode;

    @ApiModelProperty(value = "患者用户ID")
    private String userId;
}
