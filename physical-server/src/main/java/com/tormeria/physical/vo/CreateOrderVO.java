/*
 * Wraps an order entity together with a flag telling whether the order needs an audit, with
 * accessors supplied by Lombok @Data.
 */
package com.tormeria.physical.vo;

import com.tormeria.physical.entity.OrderEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreateOrderVO {

    @ApiModelProperty(value = "审核标志0，无需审核， 1需要审核")
    private Integer auditFlag;

    @ApiModelProperty(value = "订单实体信息")
    private OrderEntity orderEntity;

}
