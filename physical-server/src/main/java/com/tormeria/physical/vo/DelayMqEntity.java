/*
 * A message for a delayed queue naming an order and a type code, with the type held as a String.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 延时队列消息
 */
@Data
public class DelayMqEntity {

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "类型 1未支付订单失效 2问诊订单屏蔽")
    private String type;
}
