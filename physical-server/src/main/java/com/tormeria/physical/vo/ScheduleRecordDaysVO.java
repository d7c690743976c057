/*
 * Reports, for one schedule date, the total number of slots and how many are still available.
 */
package com.tormeria.physical.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

@Data
@ToString
@EqualsAndHashCode
public class ScheduleRecordDaysVO {


    @ApiModelProperty(value = "号源日期")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
    private Date scheduleDate;

    @ApiModelProperty(value = "总号源数")
    private Integer totalCount;

    @ApiModelProperty(value = "可用号源数")
    private Integer availableCount;


}
