package com.tormeria.physical.service.client;

import com.tormeria.imforward.client.interfaces.IMPushMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * IM 消息推送接口
 * </p>
 *
 */
@FeignClient(value = "IMSYS-FORWARD")
public interface IMPushMsgFeignClient extends IMPushMsgApi {
}
