/*
 * Details of one medical examination report: its serial number, the patient, the check time as a
 * string, the overall conclusion and the list of checked projects.
 */
package com.tormeria.physical.vo.report;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 体检报告详情
 */
@Data
public class MedicalReportDetailVo {

    @ApiModelProperty(value = "体检流水号")
    private String clinicCode;

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    @ApiModelProperty(value = "体检时间")
    private String checkDate;

    @ApiModelProperty(value = "总检结论")
    private String summary;

    @ApiModelProperty(value = "项目列表")
    private List<ProjectVo> projectList;
}
