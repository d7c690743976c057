/*
 * Request to push a mini-program subscription message to one openId, using a template and a target
 * page.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;

/**
 * 小程序订阅消息推送请求
 */
@Data
public class PushSubscribeMessageReqVO {

    @ApiModelProperty(value = "openId")
    private String openId;

    @ApiModelProperty(value = "模板编码")
    private String templateCode;

    @ApiModelProperty(value = "跳转页面")
    private String page;

    /**
     * A two-level map: each outer key names a template field, and its inner map holds that field's
     * properties.
     */
    @ApiModelProperty(value = "模板数据")
    private Map<String, Map<String, Object>> data;

    @ApiModelProperty(value = "获取token参数")
    private GetTokenReqVO getTokenReqVO;

    @ApiModelProperty(value = "客户端编码")
    private String clientCode;
}
