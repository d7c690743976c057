/*
 * Holds error strings: a generic ERROR marker plus message texts for failed lookups and invalid
 * input.
 */
package com.tormeria.physical.constant;

/**
 * @Description  错误常量
 */
public class ErrorConstant {

    /**
     * Generic marker code, kept apart from the message texts below.
     */
    public static final String ERROR = "ERROR";

    /** 请求异常*/
    /**
     * 订单编号不存在
     */
    public static final String ORDERSEQ_NOT_EXISTS = "订单编号不存在";
    /**
     * 未查询到医嘱记录
     */
    public static final String MAIN_NOT_QUERY = "未查询到医嘱记录";

    /**
     * 微信小程序openId不能为空!
     */
    public static final String WX_OPENID_NOT_EMPTY = "微信小程序openId不能为空!";

    /**
     * 字符不能转成汉语拼音
     */
    public static final String STRING_NOT_TRANSFORM_PINYIN = "字符不能转成汉语拼音";

}
