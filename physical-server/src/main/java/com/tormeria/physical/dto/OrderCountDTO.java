/*
 * Holds order totals: order count, completed order count and the actual amount paid, kept as
 * BigDecimal for exact money values.
 */
package com.tormeria.physical.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单总览视图
 */
@Data
public class OrderCountDTO {

    @ApiModelProperty(value="订单总数")
    private Integer orderCount;

    @ApiModelProperty(value="完成订单数")
    private Integer completeOrderCount;

    @ApiModelProperty(value="实付金额")
    private BigDecimal actualPayAmount;
}
