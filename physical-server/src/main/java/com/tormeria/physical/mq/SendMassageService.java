/*
 * Listens on the delayed push queue and sends reminder messages for an order through
 * ProgramPushService. Type 1 messages send the exam-day notice, but only while the order is still
 * WAIT_USING. Type 2 messages send a payment reminder, but only while the order is still WAIT_PAY.
 * The order is re-read from the database when the message arrives, so the reminder follows the
 * order's current status rather than its status when the message was queued.
 */
package com.tormeria.physical.mq;

import com.tormeria.physical.config.RabbitMqConfig;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.enums.OrderStatusEnum;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.service.ProgramPushService;
import com.tormeria.physical.vo.req.OrderTaskVo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

@Component
public class SendMassageService {
    private static final Logger log = LoggerFactory.getLogger(SendMassageService.class);
    @Resource
    private ProgramPushService programPushService;

    @Autowired
    OrderMapper orderMapper;
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * 预约体检成功消息推送,待核销订单走体检时间提醒
     */
    @RabbitListener(queues = RabbitMqConfig.DELAYED_DEAL_PUSH_SEND_QUEUE_NAME)
    public void orderDelayQueue(@Payload OrderTaskVo orderTaskVo) {
        // This outer try swallows any failure, including a NullPointerException when no order is
        // found, so a bad message never leaves the method with an exception.
        try{
            // Type 1 is the exam-day reminder that goes to orders waiting to be used.
            if (orderTaskVo.getType() == 1) {
                OrderEntity orderEntity = orderMapper.getOrderByOrderId(orderTaskVo.getId());
                // An order that has moved on from WAIT_USING, for example one already used, gets
                // no notice.
                if(orderEntity.getOrderStatus() != OrderStatusEnum.WAIT_USING.getCode()){
                    //订单已不是待核销状态
                    return;
                }

                // A push failure is logged on its own, so it is not mixed with lookup errors that
                // the outer catch absorbs.
                try {
                    //发送服务消息——通知体检
                    programPushService.arriveOnTimeNotify(orderEntity);
                } catch (Exception e) {
                  log.error("体检到检消息推送出错",e);
                }
            }

            // Type 2 is the payment reminder. Orders in any status other than WAIT_PAY are skipped
            // without logging.
            if (orderTaskVo.getType() == 2) {
                OrderEntity orderEntity = orderMapper.getOrderByOrderId(orderTaskVo.getId());
                if(orderEntity.getOrderStatus() == OrderStatusEnum.WAIT_PAY.getCode()){
                    //待支付状态，发送支付提醒
                    try {
                        programPushService.paymentReminder(orderEntity);
                    } catch (Exception e) {
                        log.error("支付消息推送出错",e);
                    }
                }
            }
        } catch (Exception e) {
        }


    }
}
