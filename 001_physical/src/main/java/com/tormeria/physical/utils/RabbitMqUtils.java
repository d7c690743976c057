package com.tormeria.physical.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessagePostProcessor;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class RabbitMqUtils {

    private static final Logger log = LoggerFactory.getLogger(RabbitMqUtils.class);

    public static final int ONE_THOUSAND = 1000;

    private static final String X_DEALY = "x-delay";

    private static final String SEND = "send message to rabbitmq: ";

    /**
     * The x-delay header is read by a delayed-message exchange, which holds the message for that
     * many milliseconds before routing it.
     */
    public static void senderDelayedLogisticsOrder(RabbitTemplate rabbitTemplate, String logisticsOrderSeq , Integer orderExpireTime){
        rabbitTemplate.convertAndSend("logistics.delayed_exchange", "logistics.delayed_order_routing_key", logisticsOrderSeq, new MessagePostProcessor() {
            @Override
            public Message postProcessMessage(Message message) {
                //给消息设置延迟毫秒值
                message.getMessageProperties().setHeader(X_DEALY, orderExpireTime * ONE_THOUSAND);
                log.info(SEND+logisticsOrderSeq);
                return message;
            }
        });
    }

    public static void senderDelayedPrescriptionOrder(RabbitTemplate rabbitTemplate,String mainId , Integer orderExpireTime){
        // Shares the logistics delayed exchange but routes by the prescription key, so a separate
        // consumer receives it.
        rabbitTemplate.convertAndSend("logistics.delayed_exchange", "prescription.delayed_order_routing_key", mainId, new MessagePostProcessor() {
            @Override
            public Message postProcessMessage(Message message) {
                //给消息设置延迟毫秒值
                message.getMessageProperties().setHeader(X_DEALY, orderExpireTime * ONE_THOUSAND);
                log.info(SEND+mainId);
                return message;
            }
        });
    }

    public static void senderRegistryPrescriptionOrder(RabbitTemplate rabbitTemplate,String info , Integer orderExpireTime){
        // Logged before sending, so this line appears even when the send fails.
        log.info("订单进入延迟取消队列，key为：{}",info);
        // Same delay rule as the other senders, on the prescription repeat routing key.
        rabbitTemplate.convertAndSend("logistics.delayed_exchange", "prescription.add_order_repeat_routing_key", info, new MessagePostProcessor() {
            @Override
            public Message postProcessMessage(Message message) {
                //给消息设置延迟毫秒值
                message.getMessageProperties().setHeader(X_DEALY, orderExpireTime * ONE_THOUSAND);
                log.info(SEND+info);
                return message;
            }
        });
    }

}
