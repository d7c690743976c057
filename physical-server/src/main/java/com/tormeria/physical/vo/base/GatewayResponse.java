/*
 * Generic envelope for HIS gateway replies; code carries the outcome, msg and errCode describe it,
 * and data holds the payload.
 */
package com.tormeria.physical.vo.base;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * HIS网关响应
 */
@Data
public class GatewayResponse<T> {

    @ApiModelProperty(value = "1成功")
    private String code;

    @ApiModelProperty(value = "信息")
    private String msg;

    @ApiModelProperty(value = "错误码")
    private String errCode;

    @ApiModelProperty(value = "响应数据")
    private T data;
}
