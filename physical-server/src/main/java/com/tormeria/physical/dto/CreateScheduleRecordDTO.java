/*
 * Request for booking schedule slots for one hospital without a date range; Lombok generates
 * accessors.
 */
package com.tormeria.physical.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 预约号源
 */
@Data
public class CreateScheduleRecordDTO {

    @ApiModelProperty(value="医院id")
    @NotNull(message="医院id不能为空")
    private Long organId;

    @ApiModelProperty(value="号源数组")
    @NotNull(message="号源数组不能为空")
    List<CreateScheduleRecordVDTO> scheduleRecordList;
}
