/*
 * Declares the RabbitMQ setup for delayed processing. One delayed-message exchange feeds two
 * queues, each bound under its own routing key, so a message sent with a key reaches the matching
 * queue after its delay. The converter bean limits which serialized classes may be read back.
 */
package com.tormeria.physical.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.CustomExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.support.converter.SimpleMessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMqConfig {
    //定义一个订单队列
    public static final String DELAYED_DEAL_WITH_ORDER_QUEUE_NAME = "physical.delayed.order.test";
    //定义一个消息推送队列
    public static final String DELAYED_DEAL_PUSH_SEND_QUEUE_NAME = "physical.delayed.order.push.name";


    // 交换机
    public static final String EXCHANGE_NAME = "physical.delayed_exchange";
    // 路由键
    public static final String DELAYED_DEAL_WITH_ORDER_QUEUE_KEY = "physical.delayed_order_routing_key";

    // 路由键
    public static final String DELAYED_DEAL_PUSH_SEND_QUEUE_KEY = "physical.delayed.order.push.key";

    /**
     * OrderTaskVo travels as a serialized Java object; only the project's classes may be read back.
     */
    @Bean
    public SimpleMessageConverter messageConverter() {
        SimpleMessageConverter converter = new SimpleMessageConverter();
        converter.addAllowedListPatterns("com.tormeria.physical.*");
        return converter;
    }

    /**
     * The single-name constructor makes a durable, non-exclusive queue that is not auto-deleted.
     */
    @Bean
    public Queue queue() {
        return new Queue(DELAYED_DEAL_WITH_ORDER_QUEUE_NAME);
    }
    @Bean
    public Queue sendQueue() {
        return new Queue(DELAYED_DEAL_PUSH_SEND_QUEUE_NAME);
    }

    @Bean
    CustomExchange customExchange() {
        Map<String, Object> args = new HashMap<>(1);
        // 延迟交换机内部按 direct 方式路由
        args.put("x-delayed-type", "direct");
        // Durable and not auto-deleted; the "x-delayed-message" type needs the broker's
        // delayed-message plugin, which holds each message until its delay ends and then routes it
        // by exact key.
        return new CustomExchange(EXCHANGE_NAME,"x-delayed-message", true, false, args);
    }
    @Bean
    Binding bindingOrder() {
        // In a @Configuration class, calling queue() and customExchange() here returns the shared
        // singleton beans, so both bindings use the same exchange.
        return BindingBuilder
                .bind(queue())
                .to(customExchange())
                .with(DELAYED_DEAL_WITH_ORDER_QUEUE_KEY)
                .noargs();
    }

    @Bean
    Binding bindingSend() {
        return BindingBuilder
                .bind(sendQueue())
                .to(customExchange())
                .with(DELAYED_DEAL_PUSH_SEND_QUEUE_KEY)
                .noargs();
    }
}
