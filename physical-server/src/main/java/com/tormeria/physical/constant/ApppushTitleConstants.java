package com.tormeria.physical.constant;

/**
 * <p>推送平台标题常量</p>
 */
public class ApppushTitleConstants {
    /**
     * IOS终端
     */
    public static final String DEVICE_TYPE_IOS = "IOS";
    /**
     * Android终端
     */
    public static final String DEVICE_TYPE_ANDROID = "Android";
    /**
     * 友盟推送
     */
    public static final String YOUMENG_PUSH_TYPE = "youmengPush";
    /**
     * 微信小程序推送
     */
    public static final String WX_PUSH_TYPE = "weChatApplets";
    /**
     * 短信推送
     */
    public static final String SMS_PUSH_TYPE = "sms";
    /**
     * 医生类型
     */
    public static final String DOCTOR_TYPE = "doctor";
    /**
     * 患者类型
     */
    public static final String PATIENT_TYPE = "patient";
}
