/*
 * Groups push and IM constants: account codes, provider type numbers, the push center's success
 * code, two Short codes and one flag applied to all business pushes.
 */
package com.tormeria.physical.constant;

/**
 * @Description : 推送常量
 */
public class ImConstants {

    /**
     * 代表跳转到线上医院咨询模块
     */
    public static final String IM_QUERY_ACCOUNT_CODE="zxzx";

    /**
     * 代表跳转到线下医院医生用户账号
     */
    public static final String IM_DOC_ACCOUNT_NUM="EHOS_DOCTOR";

    /**
     * 代表跳转到线下医院患者用户账号
     */
    public static final String IM_PAT_ACCOUNT_NUM="EHOS_PATIENT";

    /**
     * Cloopen 类型
     */
    public static final short IM_QUERY_TYPE_CLOOPEN=1;

    /**
     * 腾讯云 类型
     */
    public static final short IM_QUERY_TYPE_TENCENT=2;

    /**
     * 推送中心调用成功响应
     */
    public static final String PUSH_CENTER_SUCCESS_CODE = "1";

    /**
     * Declared as boxed Short, unlike the primitive short types above; its value 0 is paired with
     * the next code's 1.
     */
    public static final Short PUSH_CENTER_DZ_CODE = 0;

    public static final Short PUSH_CENTER_YS_CODE = 1;
    /**
     * 此配置用于所有业务推送 （是否通知服务端角色 ）
     */
    public static final boolean INFORM_SERVER_OF_PERSON = false;
}
