/*
 * MyBatis-Plus mapper for schedule records (号源, the bookable slots). Besides BaseMapper CRUD, it
 * declares a batch insert, two queries by organ and time window, and two per-record calls that
 * change a record's count. The delayed order listener calls releaseSchedule when a WAIT_PAY order
 * expires, to add back the slot taken earlier.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.ScheduleRecordEntity;
import com.tormeria.physical.vo.ScheduleRecordDaysVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 号源记录表(ScheduleRecord)表数据库访问层
 *
 */
@Mapper
public interface ScheduleRecordMapper extends BaseMapper<ScheduleRecordEntity> {


    void insertBatchScheduleRecord(List<ScheduleRecordEntity> scheduleRecordList);

    /**
     * The start and end times arrive as strings and are not parsed here. Their format has to match
     * what the statement compares them against.
     */
    List<ScheduleRecordEntity> queryScheduleRecordList(@Param("organId") Long organId,
                                                       @Param("startTime") String startTime,
                                                       @Param("endTime") String endTime);

    /**
     * Takes the same organ and window arguments as queryScheduleRecordList but returns
     * ScheduleRecordDaysVO rows instead of entities.
     */
    List<ScheduleRecordDaysVO> queryScheduleRecordListByDays(@Param("organId") Long organId,
                                                             @Param("startTime") String startTime,
                                                             @Param("endTime") String endTime);
    /**
     * Works on a single record chosen by its id and returns no result, so a missing id gives no
     * error here.
     */
    void useSchedule(@Param("id") Long id);

    /**
     * The counterpart of useSchedule. DelayDealWithOrderStatusMq calls it to add back a count that
     * was reduced earlier.
     */
    void releaseSchedule(@Param("id") Long id);
}
