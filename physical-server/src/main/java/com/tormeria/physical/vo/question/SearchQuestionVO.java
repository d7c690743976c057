/*
 * Looks up a user's questionnaire by the id of the order it belongs to.
 */
package com.tormeria.physical.vo.question;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 查看用户问卷
 */
@Data
public class SearchQuestionVO {

    @ApiModelProperty(value = "订单ID")
    private String orderId;
}
