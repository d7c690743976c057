/*
 * Once a day, loads the orders recorded on the day 335 days before the run and sends a
 * notification for each through ProgramPushService. The scheduling itself is switched on by the
 * annotation on this same component.
 */
package com.tormeria.physical.test;

import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.service.ProgramPushService;
import com.tormeria.physical.utils.DateUtils;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 复购消息推送
 */


@Component
@EnableScheduling
public class ScheduleTask {


    private static final Logger log = LoggerFactory.getLogger(ScheduleTask.class);


    /**
     * Supplies the day's orders; the query gets only the day text built below.
     */
    @Autowired
    OrderMapper orderMapper;


    @Resource
    private ProgramPushService programPushService;
    /**
     * 每天23:59执行，推送335天前的订单
     */
    @Scheduled(cron = "0 59 23 * * ?")
    public void topicCustomerTask() {
        Date dateBefore = DateUtils.getDateBefore(new Date(), 335);

        // Formatting to year-month-day passes a whole day to the query, so the time of day of the
        // run does not matter.
        String date = DateUtils.dateToString(dateBefore, "yyyy-MM-dd");
        List<OrderEntity> orderList = orderMapper.queryOrderByDate(date);
        // Each push has its own try, so one failed push does not stop the remaining orders of that
        // day.
        for(OrderEntity order : orderList){
            try {
                programPushService.returnVisitNotify(order);
            }catch(Exception e){
                log.error("复购消息推送出错",e);
            }
        }



    }
}
