/*
 * Holds a refund result with every field as a plain String, so refundFee and successTime are not
 * parsed here.
 */
package com.tormeria.physical.dto.pay;

import lombok.Data;

@Data
public class RefundResultDTO {
    
    private String outRefundNo;

    private String outTradeNo;

    private String refundRequestSource;

    private String refundFee;

    private String refundId;

    private String refundRecvAccout;

    private String refundStatus;

    private String successTime;

    private String transactionId;
}
