/** Stand-in for the maker's doctor-user client library: the user contract. */
package com.doctoruser.api;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import com.doctoruser.api.pojo.vo.account.DoctorIdReqVO;
import com.doctoruser.api.pojo.vo.account.DoctorInfoRespVO;
import com.tormeria.framework.response.BaseResponse;

public interface UserApi {

    @PostMapping("/user/queryDoctorByDoctorId")
    BaseResponse<DoctorInfoRespVO> queryDoctorByDoctorId(@RequestBody DoctorIdReqVO reqVO);
}
