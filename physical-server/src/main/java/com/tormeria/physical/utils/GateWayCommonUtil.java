/*
 * Sends a gateway request as JSON to the given HIS URL, logs the raw reply and parses it into a
 * GatewayResponse; callers get null instead of an exception.
 */
package com.tormeria.physical.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tormeria.physical.vo.base.GatewayRequest;
import com.tormeria.physical.vo.base.GatewayResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HIS网关请求
 */
public class GateWayCommonUtil {

    private static final Logger log = LoggerFactory.getLogger(GateWayCommonUtil.class);

    /**
     * 向HIS网关发送请求，无响应或请求失败时返回null
     *
     * @param token     令牌
     * @param organCode 机构编码
     * @param method    接口名
     * @param request   请求
     * @param url       地址
     */
    public GatewayResponse<Object> requestHis(String token, String organCode, String method, GatewayRequest<?> request, String url) {
        try {
            // Fastjson serializes the whole request, so body, channel, organCode and transactionId
            // all travel in the JSON body, not in headers.
            String result = HttpUtils.jsonPost(url, JSON.toJSONString(request));
            log.info("his {} 机构 {} 返回:{}", method, organCode, result);
            // The anonymous TypeReference keeps the generic type, so the data field is parsed as
            // Object, which for nested JSON is a fastjson JSONObject or JSONArray.
            return JSON.parseObject(result, new TypeReference<GatewayResponse<Object>>() {});
        } catch (Exception e) {
            // Any failure, including a timeout or a reply that isn't valid JSON, ends here with
            // null, so callers check for null before reading code.
            log.error("his {} 请求失败", method, e);
            return null;
        }
    }
}
