/*
 * Combines one page of orders with the same totals as the order overview: order count, completed
 * count and amount paid.
 */
package com.tormeria.physical.dto;

import com.tormeria.physical.utils.PageUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单列表视图
 */
@Data
public class OrderListDTO {

    @ApiModelProperty(value="订单分页")
    PageUtils orderPage;

    @ApiModelProperty(value="订单总数")
    private Integer orderCount;

    @ApiModelProperty(value="完成订单数")
    private Integer completeOrderCount;

    @ApiModelProperty(value="实付金额")
    private BigDecimal actualPayAmount;
}
