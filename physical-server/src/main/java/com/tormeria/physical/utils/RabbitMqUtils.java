/*
 * Publishes delayed messages to RabbitMQ by setting the "x-delay" header in milliseconds, which
 * the broker's delayed-message exchange uses to hold each message before routing it. The static
 * helpers take a caller's RabbitTemplate, a payload and a delay in seconds, which they multiply by
 * ONE_THOUSAND. sendDelay uses the injected template and picks its delay by task type: type 1
 * waits until twelve hours before the order's appointment, computed by buildDelayMillis from the
 * order mapper, and type 2 waits a fixed twenty minutes. Only sendDelay marks messages persistent.
 */
package com.tormeria.physical.utils;

import com.alibaba.fastjson.JSON;
import com.tormeria.physical.config.RabbitMqConfig;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.vo.req.OrderTaskVo;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageDeliveryMode;
import org.springframework.amqp.core.MessagePostProcessor;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RabbitMqUtils {

    private static final Logger log = LoggerFactory.getLogger(RabbitMqUtils.class);

    @Autowired
    OrderMapper orderMapper;

    /**
     * AmqpTemplate
     */
    @Autowired
    private AmqpTemplate rabbitTemplate;
    /**
     * 一千放大倍数
     */
    public static final int ONE_THOUSAND = 1000;


    /**
     * 12小时
     */
    public static final int TWELVE_HOURS = 43200000;
    /**
     * 20分钟
     */
    public static final int TWENTY_MIN = 1200000;
    /**
     * x-delay
     */
    private static final String X_DELAY = "x-delay";

    /**
     * 发送至RabbitMQ的消息
     */
    private static final String SEND = "send message to rabbitmq: ";


    /**
     * 发送延迟消息
     *
     * @param rabbitTemplate    消息队列
     * @param delayMqEntity     延时队列实体类
     * @param orderExpireTime   过期时间
     */
    public static void delayedUpdateOrderStatus(RabbitTemplate rabbitTemplate,
                                                String delayMqEntity, Integer orderExpireTime) {
        // The delay is given in seconds: orderExpireTime 30 becomes an x-delay of 30,000 ms. The
        // product is int arithmetic, so orderExpireTime must stay at or below 2,147,483 seconds to
        // fit. The post-processor runs after the string payload is converted, just before
        // publishing.
        rabbitTemplate.convertAndSend(RabbitMqConfig.EXCHANGE_NAME,
                RabbitMqConfig.DELAYED_DEAL_WITH_ORDER_QUEUE_KEY,
                delayMqEntity, message -> {
                    // 设置延迟消息
                    message.getMessageProperties().setHeader(X_DELAY, orderExpireTime * ONE_THOUSAND);
                    log.info("延迟消费的时间{}", orderExpireTime * ONE_THOUSAND);
                    // 发送至RabbitMQ的消息
                    log.info("发送至RabbitMQ的消息{}", SEND + JSON.toJSONString(delayMqEntity));
                    return message;
                });
    }


    /**
     * Only task types 1 and 2 publish anything; any other type returns without sending. Both types
     * go to the same exchange and routing key.
     */
    public void sendDelay(OrderTaskVo orderTaskVo) {
        //预约前12小时任务处理
        if (orderTaskVo.getType() == 1) {
            rabbitTemplate.convertAndSend(RabbitMqConfig.EXCHANGE_NAME, RabbitMqConfig.DELAYED_DEAL_PUSH_SEND_QUEUE_KEY, orderTaskVo, message -> {
                // The delay is computed inside the post-processor, so the order lookup happens at
                // send time, and the header carries a long.
                long delayMillis = buildDelayMillis(orderTaskVo);
                  // 设置延迟消息
                message.getMessageProperties().setHeader(X_DELAY, delayMillis);
                // 控制消息是否持久化:Delivery_mode 1 不持久化  2 持久化
                message.getMessageProperties().setDeliveryMode(MessageDeliveryMode.PERSISTENT);
                return message;
            });
        }

        //20分钟任务处理
        if (orderTaskVo.getType() == 2) {
            // TWENTY_MIN is 20 × 60 × 1000 = 1,200,000 ms, independent of the order's data.
            rabbitTemplate.convertAndSend(RabbitMqConfig.EXCHANGE_NAME,
                    RabbitMqConfig.DELAYED_DEAL_PUSH_SEND_QUEUE_KEY, orderTaskVo, message -> {
                        // 设置延迟消息
                        message.getMessageProperties().setHeader(X_DELAY, TWENTY_MIN);
                        // 控制消息是否持久化:Delivery_mode 1 不持久化  2 持久化
                        message.getMessageProperties().setDeliveryMode(MessageDeliveryMode.PERSISTENT);
                        return message;
                    });
        }
    }

    private long buildDelayMillis(OrderTaskVo orderTaskVo) {
        // The order must exist and have both an appointment date and an appointment time of at
        // least five characters. Otherwise the lookups or substring below throw.
        OrderEntity orderEntity = orderMapper.getOrderByOrderId(orderTaskVo.getId());
        //预约时间
        Date scheduleDate = orderEntity.getAppointmentDate();
        //现在时间
        String nowDateTimeStr=DateUtils.getCurrentDateToString();
        //预约过期时间
        String scheduleDateStr = DateUtils.dateToSimpleString(scheduleDate) + " " + orderEntity.getAppointmentTime().substring(0,5) + ":00";
        //预约过期时间
        Date expirationDateTime=DateUtils.stringToFullDate(scheduleDateStr);
        //现在时间
        Date nowDateTime=DateUtils.stringToFullDate(nowDateTimeStr);
        // The appointment time keeps only its "HH:mm" prefix, so "09:30:45" becomes "09:30:00". If
        // secondsBetween reports 129,600 seconds (36 hours), the delay is 129,600,000 − 43,200,000
        // = 86,400,000 ms, or 24 hours. For an appointment less than twelve hours away, the result
        // is negative.
        return DateUtils.secondsBetween(nowDateTime,expirationDateTime) * ONE_THOUSAND - TWELVE_HOURS;

    }

    public static void senderDelayedLogisticsOrder(RabbitTemplate rabbitTemplate, String logisticsOrderSeq , Integer orderExpireTime){
        // The three static senders share the "logistics.delayed_exchange" exchange and differ only
        // in routing key. Each sends the raw string as the payload.
        rabbitTemplate.convertAndSend("logistics.delayed_exchange", "logistics.delayed_order_routing_key", logisticsOrderSeq, new MessagePostProcessor() {
            @Override
            public Message postProcessMessage(Message message) {
                //给消息设置延迟毫秒值
                message.getMessageProperties().setHeader(X_DELAY, orderExpireTime * ONE_THOUSAND);
                // This log line runs inside the post-processor, so it records the payload only
                // once the message is actually being built.
                log.info(SEND+logisticsOrderSeq);
                return message;
            }
        });
    }

    public static void senderDelayedPrescriptionOrder(RabbitTemplate rabbitTemplate,String mainId , Integer orderExpireTime){
        // This is the same delayed-send pattern, routed to the prescription delayed-order key with
        // the main id as payload.
        rabbitTemplate.convertAndSend("logistics.delayed_exchange", "prescription.delayed_order_routing_key", mainId, new MessagePostProcessor() {
            @Override
            public Message postProcessMessage(Message message) {
                //给消息设置延迟毫秒值
                message.getMessageProperties().setHeader(X_DELAY, orderExpireTime * ONE_THOUSAND);
                log.info(SEND+mainId);
                return message;
            }
        });
    }

    public static void senderRegistryPrescriptionOrder(RabbitTemplate rabbitTemplate,String info , Integer orderExpireTime){
        // The key is logged before publishing as well as inside the post-processor, so a failed
        // send still leaves a trace of the attempt.
        log.info("订单进入延迟取消队列，key为：{}",info);
        // This routing key is separate from the delayed-order key above. The info string is sent
        // unchanged, and its delay is again seconds × 1000.
        rabbitTemplate.convertAndSend("logistics.delayed_exchange", "prescription.add_order_repeat_routing_key", info, new MessagePostProcessor() {
            @Override
            public Message postProcessMessage(Message message) {
                //给消息设置延迟毫秒值
                message.getMessageProperties().setHeader(X_DELAY, orderExpireTime * ONE_THOUSAND);
                log.info(SEND+info);
                return message;
            }
        });
    }

}
