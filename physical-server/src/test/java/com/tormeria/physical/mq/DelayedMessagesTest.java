/*
 * Sends messages through the RabbitTemplate of the test context and checks what the listeners do
 * to od_order, schedule_record and the pushes recorded by PushStub. Orders are seeded through the
 * inherited order helper. Each message test sends one message for an order in the expected status
 * and one for an order in another status, then asserts that only the first is acted on. Listeners
 * run on other threads, so the tests wait for the expected change and then pause briefly before
 * checking the other order. The daily task is called directly instead.
 */
package com.tormeria.physical.mq;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.physical.ApiTestSupport;
import com.tormeria.physical.config.RabbitMqConfig;
import com.tormeria.physical.test.ScheduleTask;
import com.tormeria.physical.utils.RabbitMqUtils;
import com.tormeria.physical.vo.req.OrderTaskVo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

import stubs.PushStub;

/**
 * Jobs 52-54: the delayed order listener, the push listener and the daily return-visit task,
 * through the broker stand-in and the push stand-in.
 */
class DelayedMessagesTest extends ApiTestSupport {

    @Autowired
    RabbitTemplate rabbitTemplate;

    @Autowired
    RabbitMqUtils rabbitMqUtils;

    @Autowired
    ScheduleTask scheduleTask;

    @Autowired
    PushStub pushStub;

    @BeforeEach
    void forgetPushes() {
        // Empties the recorded pushes so that the size checks in each test count only its own
        // messages.
        pushStub.getMessages().clear();
    }

    @Test
    void unpaidOrderExpiresAfterItsDelayAndGivesItsSlotBack() throws Exception {
        long slot = insert("insert into schedule_record(organ_id, schedule_date, start_time, end_time, total_count, available_count)"
                + " values (79, curdate(), '08:00', '09:00', 10, 4)");
        order("A1", 20, "u1001", "张三");
        order("A2", 30, "u1002", "李四");
        // Both orders point at the same slot, so a returned place shows as one more free count.
        jdbc.update("update od_order set schedule_record_id = ?", slot);

        RabbitMqUtils.delayedUpdateOrderStatus(rabbitTemplate, "{\"orderId\":\"A1\",\"type\":\"1\"}", 1);
        RabbitMqUtils.delayedUpdateOrderStatus(rabbitTemplate, "{\"orderId\":\"A2\",\"type\":\"1\"}", 1);
        // Half a second in, the test expects A1's delay of 1 not to have passed. A1 must still be
        // 20, which shows the message is held rather than handled at once.
        Thread.sleep(500);
        assertThat(orderStatus("A1")).isEqualTo(20);

        // Unpaid A1 in status 20 is expected to become 40 once its delay ends.
        await(() -> orderStatus("A1") == 40);
        Thread.sleep(300);
        // A2 was sent with the same delay just after A1. After the further pause, the test expects
        // A2, in status 30, to be left as it is.
        assertThat(orderStatus("A2")).isEqualTo(30);
        // Only A1 gave its place back: 4 + 1 = 5, not 6.
        assertThat(jdbc.queryForObject("select available_count from schedule_record where id = ?", Integer.class, slot))
                .isEqualTo(5);
    }

    @Test
    void orderInVisitIsMaskedOthersKeepTheirStatus() throws Exception {
        order("V1", 26, "u1001", "张三");
        order("V2", 20, "u1002", "李四");

        // Type 2 with a delay of 0. V2, in status 20, is expected to be left alone, while V1, in
        // status 26, is set to -1.
        RabbitMqUtils.delayedUpdateOrderStatus(rabbitTemplate, "{\"orderId\":\"V2\",\"type\":\"2\"}", 0);
        RabbitMqUtils.delayedUpdateOrderStatus(rabbitTemplate, "{\"orderId\":\"V1\",\"type\":\"2\"}", 0);

        await(() -> orderStatus("V1") == -1);
        assertThat(orderStatus("V2")).isEqualTo(20);
    }

    @Test
    void examDayNoticeGoesToAnOrderWaitingToBeUsed() throws Exception {
        // an appointment less than twelve hours away is due at once
        LocalDateTime soon = LocalDateTime.now().plusHours(1);
        order("P1", 30, "u1001", "张三");
        order("P2", 20, "u1002", "李四");
        // The time is stored as start-end text, for example 15:05-23:59 when the clock reads
        // 14:05. Taking the date from soon as well keeps it right when the added hour crosses
        // midnight.
        jdbc.update("update od_order set appointment_date = ?, appointment_time = ?", soon.toLocalDate(),
                soon.format(DateTimeFormatter.ofPattern("HH:mm")) + "-23:59");

        // P2, in status 20, goes first; only P1, in status 30, is expected to get the notice.
        rabbitMqUtils.sendDelay(task("P2", 1));
        rabbitMqUtils.sendDelay(task("P1", 1));

        await(() -> pushStub.getMessages().size() == 1);
        // The pause gives P2's message time to be handled, so that a wrong second push would show
        // up in the size check.
        Thread.sleep(300);
        Map<String, Object> message = pushStub.getMessages().get(0);
        // The push is addressed to P1's user and links to P1's detail page.
        assertThat(message).containsEntry("openId", "oWx_u1001_openid").containsEntry("clientCode", "WX_DZ_70008")
                .containsEntry("templateCode", "tpl-arrive-on-time")
                .containsEntry("page", "pages/order/detail?orderId=P1");
        assertThat(pushStub.getMessages()).hasSize(1);
    }

    @Test
    void paymentReminderGoesToAnOrderWaitingForPayment() throws Exception {
        order("R1", 20, "u1002", "李四");
        order("R2", 40, "u1001", "张三");

        // Sent without delay; R2, in status 40, is expected to get no reminder.
        send(task("R2", 2));
        send(task("R1", 2));

        await(() -> pushStub.getMessages().size() == 1);
        Thread.sleep(300);
        List<Map<String, Object>> messages = pushStub.getMessages();
        assertThat(messages).hasSize(1);
        assertThat(messages.get(0)).containsEntry("openId", "oWx_u1002_openid")
                .containsEntry("templateCode", "tpl-payment-reminder");
        assertThat(messages.get(0).get("data").toString()).contains("90.00");
    }

    @Test
    void dailyTaskRemindsOrdersMade335DaysAgo() {
        order("Y1", 50, "u1001", "张三");
        order("Y2", 50, "u1002", "李四");
        // Only Y1 is at the 335-day age; Y2, one day younger, must not be reminded.
        jdbc.update("update od_order set create_time = date_sub(now(), interval 335 day) where id = 'Y1'");
        jdbc.update("update od_order set create_time = date_sub(now(), interval 334 day) where id = 'Y2'");

        // Run directly rather than on its schedule; the test checks the pushes as soon as it
        // returns, with no wait.
        scheduleTask.topicCustomerTask();

        assertThat(pushStub.getMessages()).hasSize(1);
        assertThat(pushStub.getMessages().get(0)).containsEntry("openId", "oWx_u1001_openid")
                .containsEntry("templateCode", "tpl-re-inspection");
    }

    /**
     * Builds the body the push listener reads: the order id and the kind of task. In these tests
     * kind 1 gives the exam-day notice and kind 2 the payment reminder.
     */
    private static OrderTaskVo task(String orderId, int type) {
        OrderTaskVo vo = new OrderTaskVo();
        vo.setId(orderId);
        vo.setType(type);
        return vo;
    }

    /** Without the twenty minutes' delay of RabbitMqUtils.sendDelay. */
    private void send(OrderTaskVo vo) {
        // Uses the exchange and routing key that reach the push listener; the template's converter
        // turns the object into the message.
        rabbitTemplate.convertAndSend(RabbitMqConfig.EXCHANGE_NAME, RabbitMqConfig.DELAYED_DEAL_PUSH_SEND_QUEUE_KEY, vo);
    }
}
