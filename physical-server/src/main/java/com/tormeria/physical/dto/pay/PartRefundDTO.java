/*
 * Carries a refund request for an order; @NotNull rejects a null orderId, oprationUser, refundFlag
 * or refundAmount, while refundRemarks may be omitted.
 */
package com.tormeria.physical.dto.pay;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PartRefundDTO {

    @NotNull(message = "订单id不能为空")
    @ApiModelProperty("订单id")
    private String orderId;

    @NotNull(message = "操作者不能为空")
    @ApiModelProperty("操作者")
    private String oprationUser;

    @NotNull(message = "退款类型不能为空")
    @ApiModelProperty("退款类型， 1整单退款 2部分退款")
    private Integer refundFlag;

    @ApiModelProperty("退款备注")
    private String refundRemarks;

    @ApiModelProperty("退款金额")
    @NotNull(message = "退款金额不能为空")
    private BigDecimal refundAmount;
}
