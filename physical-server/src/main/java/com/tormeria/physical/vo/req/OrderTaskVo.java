/*
 * Serializable with a fixed serialVersionUID, so sender and receiver must share this class for
 * Java deserialization to succeed.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单推送任务，作为Java对象经消息队列传递
 */
@Data
public class OrderTaskVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "订单ID")
    private String id;

    @ApiModelProperty(value = "1体检到检提醒 2支付提醒")
    private Integer type;
}
