/*
 * Sends the calls declared in IMGroupApi over Feign to the service registered as IMSYS-FORWARD.
 */
package com.tormeria.physical.service.client;

import com.tormeria.imforward.client.interfaces.IMGroupApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "IMSYS-FORWARD")
public interface IMGroupApiFeignClient extends IMGroupApi {
}
