/*
 * Describes one time slot for batch creation of schedule records, with no date of its own.
 */
package com.tormeria.physical.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 批量预约号源的时段
 */
@Data
public class CreateBatchScheduleRecordVDTO {

    @ApiModelProperty(value = "开始时间 HH:mm")
    @NotBlank(message="开始时间不能为空")
    private String startTime;

    @ApiModelProperty(value = "结束时间 HH:mm")
    @NotBlank(message="结束时间不能为空")
    private String endTime;

    /**
     * Has no constraint, so a missing count passes validation as null.
     */
    @ApiModelProperty(value = "号源数")
    private Integer totalCount;
}
