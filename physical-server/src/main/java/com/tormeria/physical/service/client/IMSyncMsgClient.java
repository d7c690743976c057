/*
 * Sends the calls declared in IMSyncMsgApi over Feign to the IMSYS-FORWARD service.
 */
package com.tormeria.physical.service.client;

import com.tormeria.imforward.client.interfaces.IMSyncMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "IMSYS-FORWARD")
public interface IMSyncMsgClient extends IMSyncMsgApi {
}
