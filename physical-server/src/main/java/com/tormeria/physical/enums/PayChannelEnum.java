/*
 * Lists the payment channels an order can use, each pairing a string code with a Chinese label,
 * read through getValue and getDesc.
 */
package com.tormeria.physical.enums;

/**
 * <p>
 * 支付渠道
 * </p>
 */
public enum PayChannelEnum {

    APP("APP","APP支付渠道"),
    WX_XCX("WX_XCX","微信小程序支付"),
    ZFB_XCX("ZFB_XCX","支付宝小程序支付"),
    WX_H5("WX_H5 ","微信H5支付"),

    ;

    private String value;
    private String desc;

    /**
     * Both fields are set only here, with no setters.
     */
    PayChannelEnum(String value, String desc) {
         this.value = value;
         this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
