/** Stand-in for the maker's doctor-user client library: a doctor's account (userId is numeric text). */
package com.doctoruser.api.pojo.vo.account;

import lombok.Data;

@Data
public class DoctorInfoRespVO {

    private String userId;
}
