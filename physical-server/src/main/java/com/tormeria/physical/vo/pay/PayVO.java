/*
 * Carries one payment request, holding payment-method details, order, hospital, user, credential
 * number and amount, with Lombok generating the accessors.
 */
package com.tormeria.physical.vo.pay;

import com.tormeria.physical.dto.pay.PayOrderDTO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PayVO {
    @ApiModelProperty(value = "支付方式信息")
    private PayOrderDTO payOrderDTO;

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @NotNull
    @ApiModelProperty(value = "医院ID")
    private Integer organId;

    @ApiModelProperty(value = "提交的用户ID")
    private String userId;

    @ApiModelProperty(value = "证件号")
    private String credNo;

    /**
     * BigDecimal keeps the amount exact.
     */
    @ApiModelProperty(value = "支付金额")
    private BigDecimal payAmount;

}
