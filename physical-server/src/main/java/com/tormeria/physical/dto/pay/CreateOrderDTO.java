/*
 * Carries one payment order request, holding channel, merchant, the business order number, both
 * amounts and the signing fields, as a mutable Lombok bean with no checks of its own.
 */
package com.tormeria.physical.dto.pay;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 支付请求
 */
@Data
public class CreateOrderDTO {

    /**
     * 支付渠道编码
     */
    private String payChannel;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 商户号
     */
    private String mchCode;

    /**
     * 业务（服务）code
     */
    private String serviceCode;

    /**
     * 用户标记
     */
    private String userSign;

    /**
     * 业务系统订单号
     */
    private String outTradeNo;

    /**
     * 订单金额
     */
    private BigDecimal totalAmount;

    /**
     * 实际支付金额
     */
    private BigDecimal actuallyAmount;

    /**
     * 商品信息
     */
    private String productInfo;


    @ApiModelProperty("openId")
    private String openId;

    /**
     * This and the discount field may be left null.
     */
    @ApiModelProperty(name = "用户付款码, 非必传")
    private String authCode;

    @ApiModelProperty(name = "优惠信息, 非必传")
    private String discountVo;

    /**
     * Nothing here computes or checks the signature; it travels as supplied, alongside the random
     * string.
     */
    @ApiModelProperty(name = "签名")
    private String sign;

    @ApiModelProperty(name = "随机字符串")
    private String nonceStr;

    @ApiModelProperty(name = "退款回调地址")
    private String payNotifyUrl;

    @ApiModelProperty(name = "应用Code")
    private String applyCode;
}
