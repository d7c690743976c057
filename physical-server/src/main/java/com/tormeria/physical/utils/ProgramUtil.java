/*
 * Sends a mini-program subscribe-message request by posting it as JSON to the URL taken from
 * ComponentConstant. The reply body is parsed into a BaseResponse and returned. Any exception
 * along the way is logged and turns into a null result.
 */
package com.tormeria.physical.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.constant.ComponentConstant;
import com.tormeria.physical.vo.req.PushSubscribeMessageReqVO;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 小程序推送
 */
@Component
public class ProgramUtil {

    private static final Logger log = LoggerFactory.getLogger(ProgramUtil.class);

    @Resource
    private ComponentConstant componentConstant;


    /**
     * 推送小程序订阅消息
     *
     * @param pushSubscribeMessageReqVO 请求参数
     * @return 结果，失败时返回 null
     */
    public BaseResponse<String> pushSubscribeMessage(PushSubscribeMessageReqVO pushSubscribeMessageReqVO) {
        BaseResponse<String> baseResponse;
        log.info("小程序订阅推送请求: " + JSON.toJSONString(pushSubscribeMessageReqVO));
        try {
            String body = HttpUtils.jsonPost(componentConstant.getPUSH_URL_PROGRAM(), JSON.toJSONString(pushSubscribeMessageReqVO));
            // Parsed against the raw BaseResponse class, so the data field holds whatever fastjson
            // builds for it, with no String conversion applied.
            baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("小程序订阅推送返回值baseResponse: " + baseResponse.toString());
        } catch (Exception e) {
            log.error("小程序订阅推送失败" + e.getMessage());
            // Callers must check for null; only the exception message is logged, without the stack
            // trace.
            return null;
        }
        return baseResponse;
    }
}
