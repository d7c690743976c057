/*
 * Builds identifier strings for deals, bills, orders, pay lists, customers, card accreditations,
 * payments and query requests. Most generators join a type prefix, an optional caller-supplied
 * segment, four random digits from genRandomSeq and a timestamp from DateUtils.getDate(SIMPLE), so
 * ids of one kind share their leading characters. genCCBQRCodeDealSeq instead appends twelve
 * characters, taken from a UUID hash and random digits, to a merchant id. All methods are static
 * and keep no state between calls.
 */
package com.tormeria.physical.utils;

import java.util.UUID;

public class GenSeqUtils {
    /**
     * Type prefixes that lead each generated id; the numeric ones are two characters long, the
     * letter ones one or two.
     */
    public final static String PREFIX_DEAL = "01";
    public final static String PREFIX_BILL = "02";
    public final static String PREFIX_ORDER = "03";
    public final static String PREFIX_PAYLIST = "04";
    public final static String PREFIX_CUSTOMER = "05";
    public final static String PREFIX_BANKCARD_ACCREDIT = "06";
    public final static String PREFIX_AUTHID = "a";
    public final static String PREFIX_CCBPAY_QUERY = "cq";
    public final static String PREFIX_PAYMENT = "pm";
    public final static int DEFAULT_LEN = 4;
    /**
     * Pattern handed to DateUtils.getDate, running from two-digit year down to milliseconds, which
     * is fifteen characters when read as a date pattern.
     */
    public final static String SIMPLE = "yyMMddHHmmssSSS";

    /**
     * generate random sequence with designative digits
     *
     * @param len random digits , should in intervals [1,n). if len less than 1 , the default len is 4
     * @return
     */
    public static String genRandomSeq(int len) {
        // Any len below 1 falls back to DEFAULT_LEN.
        len = len < 1 ? DEFAULT_LEN : len;
        // Since 1.0 + random lies in [1, 2), for len 4 the value lies in [10000, 20000); a random
        // value of 0.2345678 gives 12345.678.
        double dd = (1.0 + Math.random()) * Math.pow(10, len);
        // The leading character is always 1 and is skipped, so the next len characters are the
        // random digits, here "2345".
        return String.valueOf(dd).substring(1, len + 1);
    }

    public static String genRandomSeq() {
        // Same as genRandomSeq(DEFAULT_LEN), written out; yields four digits.
        double dd = (1.0 + Math.random()) * Math.pow(10, DEFAULT_LEN);
        return String.valueOf(dd).substring(1, DEFAULT_LEN + 1);
    }


    public static String genCcbPayQuery() {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_CCBPAY_QUERY+seq+dateStr;
    }


    public static String genCustomerSeq(String bizSysOrderSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_CUSTOMER + bizSysOrderSeq + seq + dateStr;
    }


    public static String genPaylistSeq(String bizSysOrderSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_PAYLIST + bizSysOrderSeq + seq + dateStr;
    }

    /**
     * 生成业务系统编号
     *
     * @param bizSysOrderSeq
     * @return
     */
    public static String genDealSeq(String bizSysOrderSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        // With bizSysOrderSeq "X" the result is "01" + "X" + four random digits + the timestamp.
        return PREFIX_DEAL + bizSysOrderSeq + seq + dateStr;
    }

    public static String genCCBQRCodeDealSeq(String merchantId) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        StringBuilder bizSysSeq = new StringBuilder();
        String uid = UUID.randomUUID().toString();
        // 生成hashCode值
        int  hashCode = Math.abs(uid.hashCode());
        // The hash is padded to 10 digits, so with the 4 random ones there are always 14 characters
        // to cut 12 from.
        bizSysSeq.append(String.format("%010d", hashCode)).append(seq);

        // The twelve characters kept are the ten hash digits plus the first two random digits, and
        // the other two random digits are dropped.
        return merchantId + bizSysSeq.toString().substring(0, 12);
    }

    public static String genBillSeq(String bizSysOrderSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_BILL + bizSysOrderSeq + seq + dateStr;
    }

    public static String genOrderSeq(String bizSysOrderSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_ORDER + bizSysOrderSeq + seq + dateStr;
    }

    public static String genAccreditSeq(String bizSysOrderSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_BANKCARD_ACCREDIT + bizSysOrderSeq + seq + dateStr;
    }

    public static String genAuthId(String bizSysSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_AUTHID + seq + dateStr;
    }


    public static String genPaymentSeq(String merchantSeq) {
        String seq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String dateStr = DateUtils.getDate(SIMPLE);
        return PREFIX_PAYMENT + merchantSeq + seq + dateStr;
    }

    public static String getUniqueNo() {
        // An empty segment leaves only the deal prefix, four random digits and the timestamp.
        return genDealSeq("");
    }
}
