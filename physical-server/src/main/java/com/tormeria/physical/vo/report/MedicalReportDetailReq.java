package com.tormeria.physical.vo.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 请求体文件
 * <p>
 */
@Data
public class MedicalReportDetailReq {
    /**
     * 体检流水号
     */
    @ApiModelProperty(value = "体检流水号")
    @NotNull
    private String clinicCode;
    /**
     * 科室编码
     */
    @ApiModelProperty(value = "科室编码")
    @NotNull
    private String admLoc;
}
