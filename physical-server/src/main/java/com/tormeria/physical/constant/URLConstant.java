package com.tormeria.physical.constant;

/**
 * @Description : 三方接口变量
 */

public class URLConstant {

    /**
     * 支付创建订单
     */
    public static final String PAY_CREATE_ORDER="/trade/create-order";

    /**
     * 支付退款
     */
    public static final String PAY_REFUND="/trade/refund";

    /**
     * 支付的接口
     */
    public static final String CDFY_PAY="/payment/paycall";

    /**
     * 退款的接口
     */
    public static final String CDFY_REFUND="/payment/refund";

    /**
     * ptService短信推送模板url
     */
    public static final String SMS_PUSH_URL="cloud/push/alismsapi/sendAuthCodeWithPhone";

    /**
     * ptService安卓推送模板url
     */
    public static final String ANDROID_PUSH_URL="cloud/push/umapi/pushandroidunicast";

    /**
     * ptService苹果推送模板url
     */
    public static final String IOS_PUSH_URL="cloud/push/umapi/pushiosunicast";

    /**
     * ptService微信推送模板url
     */
    public static final String WECHAT_PUSH_URL="cloud/push/wechat_message/subscribe_push";

    /**
     * ptService GoEasy推送url
     */
    public static final String GO_EASY_URL="cloud/push/goeasy/pushgoeasyuserid";

    /**
     * 获取微信授权openId请求接口 usercenter-service
     */
    public static final String GET_WECHAT_OPENID_URL="/usercenter/node/account/getWxAuth";
}
