/*
 * Maps od_order_item rows, each a project attached to an order, with the project's name, price and
 * description stored on the row next to its projectId.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单项目
 */
@Data
@TableName("od_order_item")
public class OrderItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * Logical-delete column; framework deletes mark the row and generated selects skip it.
     */
    @TableLogic
    private Integer status;

    /**
     * A String, unlike the Integer ids of the other tables here, matching the String order ids
     * used across the order request and message classes.
     */
    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "项目ID")
    private Integer projectId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目价格")
    private BigDecimal projectPrice;

    @ApiModelProperty(value = "项目描述")
    private String projectDesc;
}
