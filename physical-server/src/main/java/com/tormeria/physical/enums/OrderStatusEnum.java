/*
 * Defines the fixed set of order states, each pairing a numeric code with a display message that
 * callers read through the two getters. No lookup from a code back to its constant exists here.
 */
package com.tormeria.physical.enums;

/**
 * Description: 订单状态枚举
 **/
public enum OrderStatusEnum {

    /**
     * 待审核
     */
    WAIT_AUDIT(10, "待审核"),

    /**
     * 待支付
     */
    WAIT_PAY(20, "待支付"),

    /**
     * 待提交支付
     */
    WAIT_SUBMIT_PAY(21, "待提交支付"),

    /**
     * 待接诊
     */
    WAIT_ACCEPTS(25, "待接诊"),

    /**
     * 问诊中
     */
    VISITS(26, "问诊中"),

    /**
     * 问诊结束
     */
    VISITS_END(27, "已完成"),

    /**
     * 待使用
     */
    WAIT_USING(30, "待使用"),

    /**
     * 已失效
     */
    EXPIRY(40, "已失效"),

    /**
     * 已完成
     */
    DONE(50, "已完成"),

    /**
     * 已屏蔽
     */
    MASKED(-1, "已屏蔽"),

    /**
     * 已退款
     */
    REFUND(60, "已退款"),

    /**
     * 部分退款
     */
    PARTIAL_REFUND(70, "部分退款");

    /**
     * Each constant has a distinct code; MASKED alone uses a negative value (-1).
     */
    private Integer code;
    /**
     * Messages are not unique: VISITS_END and DONE share the same text, so a message alone cannot
     * identify a state.
     */
    private String msg;

    OrderStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
