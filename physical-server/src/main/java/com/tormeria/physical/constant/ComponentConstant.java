/*
 * Binds settings under the configs prefix into a Spring component, so the app code, domain, push
 * jump URLs, push titles and lookup endpoints come from configuration rather than from
 * compile-time constants.
 */
package com.tormeria.physical.constant;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "configs")
@Data
public class ComponentConstant {

    /**
     * 应用编码
     */
    public String appCode;

    /**
     * host域名
     */
    public String domain;

    /**
     * 提醒服务推送地址
     */
    public String REMINDER_PUSH_JUMPURL;

    /**
     * 复诊提醒推送
     */
    public String RE_INSPECTION_REMINDER;

    /**
     * 缴费提醒推送
     */
    public String PAYMENT_REMINDER;

    /**
     * 准时到院推送地址
     */
    public String ARRIVE_ONTIME_PUSH_JUMPURL;

    /**
     * 准时到院推送标题
     */
    public String ARRIVE_ONTIME_FOR_INSPECTION;

    /**
     * 查询推送配置实体类(用于推送展示名称)
     */
    public String URL_GETCONFIGDETAIL;

    /**
     * ptService微信推送模板url
     */
    public String PUSH_URL_PROGRAM;

    /**
     * 用于请求获取openId的接口
     */
    public String URL_GETOPENID;

}
