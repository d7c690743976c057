/*
 * A reply that carries a WeChat openId in data.wxOpenid; data stays null when the reply has no
 * data, so callers check it before reading the id.
 */
package com.tormeria.physical.vo.res;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 获取微信openId响应
 */
@Data
public class WxOpenIdResponse {

    @ApiModelProperty(value = "1成功")
    private String code;

    @ApiModelProperty(value = "信息")
    private String msg;

    @ApiModelProperty(value = "数据")
    private WxOpenId data;

    @Data
    public static class WxOpenId {

        @ApiModelProperty(value = "微信openId")
        private String wxOpenid;
    }
}
