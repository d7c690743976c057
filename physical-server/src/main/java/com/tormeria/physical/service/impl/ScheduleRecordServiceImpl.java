/*
 * Manages appointment slots for an organisation: creating them one by one or in batches, changing
 * how many can still be booked, and listing them for a manager view and an applet view.
 * createBatchSchedule expands a date range and a set of daily time slots into single records, then
 * passes them to createSchedule, so both paths go through the same validation before one batch
 * insert. The query methods read from the mapper and either group the rows by date or fill in
 * every day of a window, using zero for days that have no rows.
 */
package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CreateBatchScheduleRecordDTO;
import com.tormeria.physical.dto.CreateBatchScheduleRecordVDTO;
import com.tormeria.physical.dto.CreateScheduleRecordDTO;
import com.tormeria.physical.dto.CreateScheduleRecordVDTO;
import com.tormeria.physical.dto.EditAvailableCountDTO;
import com.tormeria.physical.entity.ScheduleRecordEntity;
import com.tormeria.physical.mapper.ScheduleRecordMapper;
import com.tormeria.physical.service.ScheduleRecordService;
import com.tormeria.physical.utils.DateUtils;
import com.tormeria.physical.vo.ScheduleRecordDaysVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 体检号源
 **/
@Service
public class ScheduleRecordServiceImpl extends ServiceImpl<ScheduleRecordMapper, ScheduleRecordEntity> implements ScheduleRecordService {

    private static final Logger log = LoggerFactory.getLogger(ScheduleRecordServiceImpl.class);

    @Override
    public BaseResponse createSchedule(CreateScheduleRecordDTO scheduleRecordDTO) {

        // The request is checked in two passes: all total counts first, then each slot's times and
        // overlaps. Any failure returns before the insert, so a bad request saves no rows.
        List<CreateScheduleRecordVDTO> scheduleRecordList = scheduleRecordDTO.getScheduleRecordList();

        for (CreateScheduleRecordVDTO vdto : scheduleRecordList) {
            if (Objects.isNull(vdto.getTotalCount())) {
                return BaseResponse.error("添加号源不能为空");
            }
        }
        List<ScheduleRecordEntity> list = new ArrayList<>();
        String today = DateUtils.dateToString(new Date(), "yyyy-MM-dd");
        // Existing slots are loaded once, passing today's date as the start and null as the end,
        // and the overlap checks below compare against this list.
        List<ScheduleRecordEntity> scheduleRecordEntityList = baseMapper.queryScheduleRecordList(scheduleRecordDTO.getOrganId(), today, null);

        for (CreateScheduleRecordVDTO dto : scheduleRecordDTO.getScheduleRecordList()) {
            // 校验号源时段设置是否合法
            if (dto.getStartTime().compareTo(dto.getEndTime()) >= 0) {
                return BaseResponse.error("设置的号源时段有误:结束时间必须大于开始时间");
            }
            for (ScheduleRecordEntity scheduleRecordEntity : scheduleRecordEntityList) {
                // 判断新增的日子是否已存在
                if (Objects.equals(scheduleRecordEntity.getScheduleDate(), dto.getScheduleDate())) {
                    // 判断号源时段有没有重合
                    if (scheduleRecordEntity.getStartTime().compareTo(dto.getEndTime()) < 0
                            && scheduleRecordEntity.getEndTime().compareTo(dto.getStartTime()) > 0
                    ) {
                        return BaseResponse.error("设置的号源时段和已存在的号源时段有重合");
                    }
                }
            }
            ScheduleRecordEntity entity = new ScheduleRecordEntity();
            // Copies the matching fields from the request item. The organisation id comes from the
            // outer request, and a new slot starts fully available, with available equal to total.
            BeanUtils.copyProperties(dto, entity);
            entity.setOrganId(scheduleRecordDTO.getOrganId());
            entity.setAvailableCount(dto.getTotalCount());
            list.add(entity);
            // 同一请求内的号源时段也不能重合
            scheduleRecordEntityList.add(entity);
        }

        // All rows are inserted in one call, only after every slot has passed validation.
        baseMapper.insertBatchScheduleRecord(list);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse createBatchSchedule(CreateBatchScheduleRecordDTO scheduleBatchRecordDTO) {
        CreateScheduleRecordDTO scheduleRecordDTO = new CreateScheduleRecordDTO();
        scheduleRecordDTO.setOrganId(scheduleBatchRecordDTO.getOrganId());

        List<CreateScheduleRecordVDTO> scheduleRecordList = new ArrayList<>();

        Date curr = scheduleBatchRecordDTO.getStartDate();
        // The loop runs through every day from the start date to the end date, both included. For
        // each day it copies every template slot, so three days with two slots gives six records.
        while (curr.getTime() <= scheduleBatchRecordDTO.getEndDate().getTime()) {
            for (CreateBatchScheduleRecordVDTO batchScheduleRecordVDTO : scheduleBatchRecordDTO.getScheduleRecordList()) {
                CreateScheduleRecordVDTO recordVDTO = new CreateScheduleRecordVDTO();
                recordVDTO.setScheduleDate(curr);
                recordVDTO.setStartTime(batchScheduleRecordVDTO.getStartTime());
                recordVDTO.setEndTime(batchScheduleRecordVDTO.getEndTime());
                recordVDTO.setTotalCount(batchScheduleRecordVDTO.getTotalCount());
                scheduleRecordList.add(recordVDTO);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curr);
            // Adding 1 to DAY_OF_WEEK moves the Calendar forward by one day, crossing month and
            // year boundaries, while keeping the time of day from the start date.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            curr = calendar.getTime();
        }
        scheduleRecordDTO.setScheduleRecordList(scheduleRecordList);
        // Hands the expanded list to createSchedule, so batch records get the same null, time
        // order and overlap checks and are saved in one insert.
        return this.createSchedule(scheduleRecordDTO);
    }

    @Override
    public BaseResponse editAvailableCount(EditAvailableCountDTO editAvailableCountDTO) {

        // A negative value is rejected, while zero is allowed and closes the slot for booking.
        if (editAvailableCountDTO.getAvailableCount() < 0) return BaseResponse.error("参数错误");

        ScheduleRecordEntity entity = this.getById(editAvailableCountDTO.getId());
        if (entity == null) return BaseResponse.error("号源不存在");
        // Keeps the number already booked fixed and rebuilds the total around the new available
        // count. With total 20 and available 5, used is 15, and setting available to 8 makes the
        // total 23.
        int used = entity.getTotalCount() - entity.getAvailableCount();
        int totalCount = used + editAvailableCountDTO.getAvailableCount();
        entity.setTotalCount(totalCount);
        entity.setAvailableCount(editAvailableCountDTO.getAvailableCount());
        this.updateById(entity);
        return BaseResponse.success(entity);
    }

    @Override
    public BaseResponse queryForManager(Long organId, String startTime, String endTime) {
        if (Objects.isNull(organId) || StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
            return BaseResponse.error("参数错误");
        }
        List<ScheduleRecordEntity> scheduleRecordEntityList = baseMapper.queryScheduleRecordList(organId, startTime, endTime);

        return BaseResponse.success(organizeData(scheduleRecordEntityList));
    }

    /**
     * 按日期分组排班记录
     */
    private List<Map<String, Object>> organizeData(List<ScheduleRecordEntity> scheduleRecordEntityList) {
        // A TreeMap groups the rows by schedule date and keeps the dates in ascending order, so
        // the result lists days in date order.
        Map<Date, List<ScheduleRecordEntity>> value = scheduleRecordEntityList.stream()
                .collect(Collectors.groupingBy(ScheduleRecordEntity::getScheduleDate, TreeMap::new, Collectors.toList()));
        Set<Date> set = value.keySet();

        List<Map<String, Object>> result = new ArrayList<>();

        for (Date key : set) {
            // Each entry holds the formatted day under "day" and that day's rows under "val".
            Map map = new HashMap();
            map.put("day", DateUtils.dateToString(key, "yyyy-MM-dd"));
            map.put("val", value.get(key));
            result.add(map);
        }
        return result;
    }

    @Override
    public BaseResponse queryForApplet(Long organId, Integer days) {
        if (Objects.isNull(organId) || Objects.isNull(days)) {
            return BaseResponse.error("参数错误");
        }
        Date startTime = DateUtils.getDayStartTime(2);

        // Subtracting one makes the window exactly `days` days long with both ends included. For
        // days = 7 the end is the start plus six days, giving seven entries. For days = 0 or less
        // the end falls before the start and the result is empty.
        Date endTime = DateUtils.dateAddDays(startTime, days - 1);

        List<ScheduleRecordDaysVO> scheduleRecordDaysVOList = baseMapper.queryScheduleRecordListByDays(organId, DateUtils.dateToString(startTime, "yyyy-MM-dd"),
                DateUtils.dateToString(endTime, "yyyy-MM-dd"));


        // The loop starts again from the same start date used for the query.
        Date curr = DateUtils.getDayStartTime(2);

        List<ScheduleRecordDaysVO> result = new ArrayList<>();
        // 逐日展示days天内的号源信息，无号源的日子计为0
        while (curr.getTime() <= endTime.getTime()) {
            ScheduleRecordDaysVO currVo = new ScheduleRecordDaysVO();
            currVo.setScheduleDate(curr);

            boolean hasValue = false;
            for (ScheduleRecordDaysVO svo : scheduleRecordDaysVOList) {
                // A day matches only if the row's date equals curr to the millisecond, so the rows
                // must carry the same time of day as curr.
                if (Objects.equals(svo.getScheduleDate(), curr)) {
                    currVo.setAvailableCount(svo.getAvailableCount());
                    currVo.setTotalCount(svo.getTotalCount());
                    hasValue = true;
                    break;
                }
            }
            // Days with no matching row are still listed, with zero available and zero total, so
            // the applet gets one entry for every day in the window.
            if (!hasValue) {
                currVo.setAvailableCount(0);
                currVo.setTotalCount(0);
            }
            result.add(currVo);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curr);
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            curr = calendar.getTime();
        }

        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse queryForAppletByDay(Long organId, String day) {
        if (Objects.isNull(organId) || StringUtils.isEmpty(day)) {
            return BaseResponse.error("参数错误");
        }

        // Passing the same day as both start and end limits the query to that one date.
        List<ScheduleRecordEntity> scheduleRecordEntityList = baseMapper.queryScheduleRecordList(organId, day, day);

        return BaseResponse.success(scheduleRecordEntityList);
    }
}
