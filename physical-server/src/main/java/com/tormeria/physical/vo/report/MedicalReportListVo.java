package com.tormeria.physical.vo.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName MedicalReportListVo
 * @Description 体检报告返回对象
 */
@Data
public class MedicalReportListVo {
    /**
     * 体检流水号
     */
    @ApiModelProperty(value = "体检流水号")
    private String clinicCode;
    /**
     * 体检类别
     */
    @ApiModelProperty(value = "体检类别")
    private String type;
    /**
     * 体检时间，格式为yyyy-MM-dd HH:mm:ss
     */
    @ApiModelProperty(value = "体检时间，格式为yyyy-MM-dd HH:mm:ss")
    private String checkDate;
    /**
     * 体检状态
     */
    @ApiModelProperty(value = "体检状态")
    private String checkState;
    /**
     * 科室代码
     */
    @ApiModelProperty(value = "科室代码")
    private String admLoc;
}
