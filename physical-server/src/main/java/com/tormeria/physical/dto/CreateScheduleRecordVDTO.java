/*
 * Describes one dated time slot for creating a schedule record, with start and end given as HH:mm
 * strings that bean validation requires to be non-blank.
 */
package com.tormeria.physical.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 预约号源的时段
 */
@Data
public class CreateScheduleRecordVDTO {

    /**
     * Read and written as yyyy-MM-dd in GMT+8, so a parsed day becomes midnight of that day at
     * UTC+8.
     */
    @ApiModelProperty(value = "号源日期")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
    private Date scheduleDate;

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
