/*
 * Declares order-based notifications that each take only an OrderEntity. SendMassageService calls
 * arriveOnTimeNotify for WAIT_USING orders and paymentReminder for WAIT_PAY orders, and it catches
 * exceptions from each call, so a failing implementation does not stop the listener.
 */
package com.tormeria.physical.service;

import com.tormeria.physical.entity.OrderEntity;

public interface ProgramPushService {

    /**
     * 回访提醒
     */
    void returnVisitNotify(OrderEntity orderEntity);

    /**
     * 准时到达体检当天通知-通知体检-发送公众号服务消息
     * @param orderEntity
     */
    void arriveOnTimeNotify(OrderEntity orderEntity);

    /**
     * 消息模板-支付提醒——发送公众号服务消息
     * @param orderEntity
     */
    void paymentReminder(OrderEntity orderEntity);
}
