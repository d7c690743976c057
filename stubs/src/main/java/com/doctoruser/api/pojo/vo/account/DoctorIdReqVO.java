/** Stand-in for the maker's doctor-user client library: query of a doctor by id. */
package com.doctoruser.api.pojo.vo.account;

import lombok.Data;

@Data
public class DoctorIdReqVO {

    private String doctorId;
    private String hospitalId;
    private String channelCode;
}
