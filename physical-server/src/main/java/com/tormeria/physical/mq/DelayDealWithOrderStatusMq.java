/*
 * Consumes JSON messages from the delayed order queue and moves an order to a later status
 * according to the message type. Type "1" expires orders still in WAIT_SUBMIT_PAY or WAIT_PAY,
 * releasing the schedule slot for WAIT_PAY ones first. Type "2" sets orders in VISITS or
 * VISITS_END to MASKED. Each branch loads the order by id, checks its current status and writes it
 * back with updateById, so a repeated or late message finds the status already changed and leaves
 * the order alone.
 */
package com.tormeria.physical.mq;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.physical.config.RabbitMqConfig;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.enums.OrderStatusEnum;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.mapper.ScheduleRecordMapper;
import com.tormeria.physical.vo.DelayMqEntity;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.Transactional;

@Configuration
public class DelayDealWithOrderStatusMq {
    private static final Logger log = LoggerFactory.getLogger(DelayDealWithOrderStatusMq.class);


    @Autowired
    OrderMapper orderMapper;

    @Autowired
    ScheduleRecordMapper scheduleRecordMapper;

    /**
     * 自动取消订单
     * @param strDelayMqEntity
     */
    @RabbitListener(queues = RabbitMqConfig.DELAYED_DEAL_WITH_ORDER_QUEUE_NAME)
    @RabbitHandler
    @Transactional(rollbackFor = Exception.class)
    public void updateOrderStatus(String strDelayMqEntity) {
        try {
            // The message body is a plain JSON string, not a converted object, so it is parsed
            // into DelayMqEntity by hand.
            DelayMqEntity delayMqEntity = JSON.parseObject(strDelayMqEntity, DelayMqEntity.class);
            log.info("updateOrderStatus->{}", JSON.toJSONString(delayMqEntity));
            // The type is compared as a string. If the type is null, the call throws a
            // NullPointerException that the outer catch only logs, and no order changes.
            if (delayMqEntity.getType().equals("1")) {
                QueryWrapper<OrderEntity> queryWrapper = new QueryWrapper<OrderEntity>().eq("id", delayMqEntity.getOrderId());
                OrderEntity order = orderMapper.selectOne(queryWrapper);

                if (Objects.nonNull(order)) {
                    log.info("需要修改的订单信息{}",order);

                    // Only orders still waiting to submit or to pay can expire. For example, an
                    // order paid before the delay ran out has a different status, so it is neither
                    // expired nor given a released slot.
                    if (Objects.equals(order.getOrderStatus(),OrderStatusEnum.WAIT_SUBMIT_PAY.getCode()) ||
                            Objects.equals(order.getOrderStatus(),OrderStatusEnum.WAIT_PAY.getCode())){
                        /**
                         * 状态变为已过期的逻辑
                         */
                        if (Objects.equals(order.getOrderStatus(),OrderStatusEnum.WAIT_PAY.getCode())){
                            //待支付才需要加回之前减少的号源数
                            scheduleRecordMapper.releaseSchedule(order.getScheduleRecordId().longValue());
                            log.info("号源释放的ID{}",order.getScheduleRecordId());
                        }
                        // The new status is set on the loaded entity, and updateById then writes
                        // it by primary key.
                        order.setOrderStatus(OrderStatusEnum.EXPIRY.getCode());
                        log.info("消费后更新消息的状态{}",order);
                        orderMapper.updateById(order);
                    }
                }
            }
            // This is a separate if rather than an else, but the type values are distinct strings,
            // so at most one branch runs for a message.
            if (delayMqEntity.getType().equals("2")) {
                QueryWrapper<OrderEntity> queryWrapper = new QueryWrapper<OrderEntity>().eq("id", delayMqEntity.getOrderId());
                OrderEntity order = orderMapper.selectOne(queryWrapper);
                // Stops when no order matches the id from the message, since there is nothing to
                // update.
                if (BeanUtil.isEmpty(order)) {
                    log.error("查询当前订单为空");
                    return;
                }
                // Only orders in VISITS or VISITS_END are masked. Any other status leaves the
                // order untouched.
                if (!Objects.equals(order.getOrderStatus(),OrderStatusEnum.VISITS.getCode()) &&
                        !Objects.equals(order.getOrderStatus(),OrderStatusEnum.VISITS_END.getCode())){
                    return;
                }
                order.setOrderStatus(OrderStatusEnum.MASKED.getCode());
                orderMapper.updateById(order);

            }
            if (delayMqEntity.getType().equals("3")) {
            }
        } catch (Exception e) {
            // Every exception is caught and logged here, so the listener method always returns
            // normally to the container.
            log.error("mq出现严重错误->{}", e);
        }
    }
}
