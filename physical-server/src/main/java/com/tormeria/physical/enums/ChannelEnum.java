/*
 * Lists the channels a request to the HIS gateway can name, each with a code and a description;
 * the one constant, USER_APPLETS, has a code equal to its name.
 */
package com.tormeria.physical.enums;

/**
 * <p>
 * 请求HIS网关的渠道
 * </p>
 */
public enum ChannelEnum {

    USER_APPLETS("USER_APPLETS", "用户小程序"),

    ;

    private String value;
    private String desc;

    ChannelEnum(String value, String desc) {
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
