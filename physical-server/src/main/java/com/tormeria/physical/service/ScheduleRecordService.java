/*
 * Service over schedule records that adds slot management to MyBatis-Plus IService CRUD. The
 * manager side creates single or batch records, edits available counts and queries a time range.
 * The applet side queries by a number of days ahead or by a single day. Every method returns a raw
 * BaseResponse, so the payload type is not fixed by the signature.
 */
package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CreateBatchScheduleRecordDTO;
import com.tormeria.physical.dto.CreateScheduleRecordDTO;
import com.tormeria.physical.dto.EditAvailableCountDTO;
import com.tormeria.physical.entity.ScheduleRecordEntity;

/**
 * 号源记录表(ScheduleRecord)表服务接口
 *
 */
public interface ScheduleRecordService extends IService<ScheduleRecordEntity> {

    /**
     * Creates one schedule record from its DTO. The batch variant below takes a separate DTO type.
     */
    BaseResponse createSchedule(CreateScheduleRecordDTO createScheduleRecordDTO);

    /**
     * Builds several records from one request, which fits the mapper's insertBatchScheduleRecord
     * that takes a list.
     */
    BaseResponse createBatchSchedule(CreateBatchScheduleRecordDTO createBatchScheduleRecordDTO);

    /**
     * Changes the available count of existing records as described by EditAvailableCountDTO.
     */
    BaseResponse editAvailableCount(EditAvailableCountDTO editAvailableCountDTO);

    /**
     * Takes the same organ id and string time window as
     * ScheduleRecordMapper.queryScheduleRecordList.
     */
    BaseResponse queryForManager(Long organId, String startTime, String endTime);


    /**
     * 查询号源列表-小程序端
     * @param organId
     * @param days
     * @return
     */
    BaseResponse queryForApplet(Long organId, Integer days);

    /**
     * 特定时间下查看可用号源-小程序
     * @param organId
     * @param day
     * @return
     */
    BaseResponse queryForAppletByDay(Long organId, String day);
}
