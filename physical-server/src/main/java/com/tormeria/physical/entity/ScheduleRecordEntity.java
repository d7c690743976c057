/*
 * Maps schedule_record, one bookable time slot of a hospital on a date, keeping the total capacity
 * and the number of places still available.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 号源记录(ScheduleRecord)
 */
@Data
@TableName("schedule_record")
public class ScheduleRecordEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A Long id, unlike the Integer ids of the other entities, matching the Long id that
     * EditAvailableCountDTO carries.
     */
    @TableId
    private Long id;

    /**
     * Logical-delete column; removed slots stay in the table but are skipped by generated queries.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "医院ID")
    private Long organId;

    /**
     * Serialized as yyyy-MM-dd in GMT+8, so only the day part appears in JSON.
     */
    @ApiModelProperty(value = "号源日期")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
    private Date scheduleDate;

    @ApiModelProperty(value = "开始时间 HH:mm")
    private String startTime;

    @ApiModelProperty(value = "结束时间 HH:mm")
    private String endTime;

    @ApiModelProperty(value = "总号源数")
    private Integer totalCount;

    @ApiModelProperty(value = "可用号源数")
    private Integer availableCount;
}
