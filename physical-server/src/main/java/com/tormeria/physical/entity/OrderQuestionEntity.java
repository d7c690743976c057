/*
 * Maps od_order_question, one row per answered question of an order.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户问卷
 */
@Data
@TableName("od_order_question")
public class OrderQuestionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * Logical-delete column, so removed answers stay in the table but drop out of generated
     * queries.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "问题ID")
    private Integer questionId;

    /**
     * Several chosen answers share one row as comma-separated ids, e.g. "2,5" for answers 2 and 5,
     * instead of one row per answer.
     */
    @ApiModelProperty(value = "答案ID，多个逗号分隔")
    private String answerId;
}
