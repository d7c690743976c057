/*
 * Sends the calls declared in UserApi over Feign to the base URL in cloudDoctorUserUrl.
 */
package com.tormeria.physical.service.client;

import com.doctoruser.api.UserApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "doctoruser-service-api",url = "${cloudDoctorUserUrl}")
public interface UserApiFeignClient extends UserApi {

}
