/*
 * Maps order payment status codes to their Chinese display text, each constant holding an integer
 * code and a label. A static block indexes every constant by its code in a map, while the static
 * getDisplay lookup scans the constants directly.
 */
package com.tormeria.physical.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 订单支付状态码及显示文字
 */
public enum  PayCodeEnum {

    WAIT_AUDIT(10,"待审核"),
    WAIT_PAY(20, "待支付"),
    WAIT_SUBMIT_PAY(21, "待提交支付"),
    WAIT_ACCEPTS(25, "待接诊"),
    VISITS(26, "问诊中"),
    VISITS_END(27, "已完成"),
    WAIT_USING(30, "待使用"),
    EXPIRY(40, "已失效"),
    DONE(50, "已完成"),
    MASKED(-1, "已屏蔽"),
    REFUND(60, "已退款"),

    ;

    private static Map<Integer, PayCodeEnum> valueMap = new HashMap<>();
    static {
        for (PayCodeEnum status : PayCodeEnum.values()) {
            valueMap.put(status.value, status);
        }
    }
    PayCodeEnum(Integer value ,String display) {
        this.value = value;
        this.display = display;
    }
    private Integer value;
    private String display;
    public Integer getValue() {
        return value;
    }
    public String getDisplay() {
        return display;
    }
    public static String getDisplay(Integer value){
        for(PayCodeEnum payCodeEnum : PayCodeEnum.values()){
            // A null argument matches nothing, so null and unknown codes such as 99 fall through
            // to return null; getDisplay(26) returns "问诊中".
            if(payCodeEnum.value.equals(value)){
                return payCodeEnum.display;
            }
        }
        return null;
    }
}
