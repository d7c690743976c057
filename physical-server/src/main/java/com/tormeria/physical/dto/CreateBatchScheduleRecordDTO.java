/*
 * Request for booking schedule slots in bulk for one hospital over a date range; the constraints
 * reject nulls only when the object is validated.
 */
package com.tormeria.physical.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 批量预约号源
 */
@Data
public class CreateBatchScheduleRecordDTO {

    @ApiModelProperty(value="医院id")
    @NotNull(message="医院id不能为空")
    private Long organId;

    /**
     * Parsed as yyyy-MM-dd in GMT+8, so the time part is midnight there.
     */
    @ApiModelProperty(value="开始日期")
    @NotNull(message="开始日期不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
    private Date startDate;

    @ApiModelProperty(value="结束日期")
    @NotNull(message="结束日期不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
    private Date endDate;

    @ApiModelProperty(value="号源数组")
    @NotNull(message="号源数组不能为空")
    List<CreateBatchScheduleRecordVDTO> scheduleRecordList;
}
