/*
 * Generic envelope for HIS gateway requests; body holds the call-specific payload, while the other
 * fields identify the channel, the organization and the transaction.
 */
package com.tormeria.physical.vo.base;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * HIS网关请求
 */
@Data
public class GatewayRequest<T> {

    @ApiModelProperty(value = "请求体")
    private T body;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "渠道")
    private String channel;

    @ApiModelProperty(value = "机构编码")
    private String organCode;

    @ApiModelProperty(value = "交易流水号")
    private String transactionId;
}
