/*
 * Holds fixed payment-related strings: pay mode codes, a payment title, two order notify paths, a
 * success code and a label for custom packages.
 */
package com.tormeria.physical.constant;

/**
 * @Description  业务常量
 */
public class BusinessConstant {

    /**
     * jsapi支付方式
     */
    public static final String JSAPI_PAY_TYPE = "JSAPI";

    /**
     * app支付方式
     */
    public static final String APP_PAY_TYPE = "APP";

    /**
     * 支付标题
     */
    public static final String TITLE = "互联网医疗-体检预约";

    public static final String PHYSICAL = "BYH-PHYSICAL";

    /**
     * A host-less path under /physical/order; the refund path below uses the same prefix.
     */
    public static final String CALLBACK_PAY = "/physical/order/paynotify";

    public static final String CALLBACK_REFUND = "/physical/order/refundnotify";

    public static final String RETURN_SUCCESS_CODE = "SUCCESS";

    public static final String CUSTOM_COMBINATION = "定制化体检套餐";
}
