/*
 * Manages appointment slots under /schedule. It creates single or batch slots, edits a slot's
 * remaining count, queries slots for the management side over a time range, and queries them for
 * the mini-program side by a number of days or by one day. Each endpoint passes its arguments to
 * ScheduleRecordService and returns the service's BaseResponse unchanged, so any rule beyond bean
 * validation and all response shaping live in the service.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CreateBatchScheduleRecordDTO;
import com.tormeria.physical.dto.CreateScheduleRecordDTO;
import com.tormeria.physical.dto.EditAvailableCountDTO;
import com.tormeria.physical.service.ScheduleRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 */
@RestController
@RequestMapping("/schedule")
@Api(tags = "号源管理")
public class ScheduleRecordController {

    @Autowired
    ScheduleRecordService scheduleRecordService;

    @ApiOperation("创建号源")
    @PostMapping("/create")
    public BaseResponse create(@RequestBody @Validated CreateScheduleRecordDTO scheduleRecordDTO) {
        return scheduleRecordService.createSchedule(scheduleRecordDTO);
    }

    /**
     * 批量创建号源
     */
    @ApiOperation("批量创建号源")
    @PostMapping("/createBatch")
    public BaseResponse createBatch(@RequestBody @Validated CreateBatchScheduleRecordDTO scheduleBatchRecordDTO) {
        // Same validation as single creation, applied to the batch DTO as a whole.
        return scheduleRecordService.createBatchSchedule(scheduleBatchRecordDTO);
    }

    @ApiOperation("编辑号源余量")
    @PostMapping("/editAvailableCount")
    public BaseResponse editAvailableCount(@RequestBody @Validated EditAvailableCountDTO editAvailableCountDTO) {
        // The new remaining count is checked only by the DTO's constraints here; any range or
        // consistency rule is left to the service.
        return scheduleRecordService.editAvailableCount(editAvailableCountDTO);
    }

    @ApiOperation("管理端查询号源")
    @GetMapping("/queryForManager")
    public BaseResponse queryForManager(@RequestParam("organId") Long organId,
                                               @RequestParam("startTime") String startTime,
                                               @RequestParam("endTime") String endTime) {
        return scheduleRecordService.queryForManager(organId, startTime, endTime);
    }

    @ApiOperation("小程序端查询号源")
    @GetMapping("/queryForApplet")
    public BaseResponse queryForApplet(@RequestParam("organId") Long organId, @RequestParam("days") Integer days) {
        return scheduleRecordService.queryForApplet(organId, days);
    }

    /**
     * Shares its API description with queryForApplet, but it takes a single day string instead of
     * a count of days.
     */
    @ApiOperation("小程序端查询号源")
    @GetMapping("/queryForAppletByDay")
    public BaseResponse queryForAppletByDay(@RequestParam("organId") Long organId, @RequestParam("day") String day) {
        return scheduleRecordService.queryForAppletByDay(organId, day);
    }


}
