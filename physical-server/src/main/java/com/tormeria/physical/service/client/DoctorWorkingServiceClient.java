package com.tormeria.physical.service.client;

import com.doctor.basedata.api.DoctorWorkingServiceApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @description: 医生排班项目
 */
@FeignClient(value = "doctoruser-service-api",url = "${cloudDoctorUrl}")
public interface DoctorWorkingServiceClient extends DoctorWorkingServiceApi {
}
