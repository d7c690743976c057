/** Stand-in for the maker's doctor base-data client library: the doctor working-service contract. */
package com.doctor.basedata.api;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import com.doctor.basedata.api.vo.BusinessDoctorPageReqVo;
import com.doctor.basedata.api.vo.DoctorBasicRespVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

public interface DoctorWorkingServiceApi {

    @PostMapping("/doctor/working/getBusinessDoctorBaseInfoPage")
    BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorBaseInfoPage(@RequestBody BusinessDoctorPageReqVo reqVo);
}
