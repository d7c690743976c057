/*
 * Request for a patient's report list, with fields for a card number and an ID number.
 */
package com.tormeria.physical.vo.report;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 体检报告列表请求
 */
@Data
public class MedicalReportListReq {

    @ApiModelProperty(value = "就诊卡号")
    private String cardNo;

    @ApiModelProperty(value = "身份证号")
    private String idNo;
}
