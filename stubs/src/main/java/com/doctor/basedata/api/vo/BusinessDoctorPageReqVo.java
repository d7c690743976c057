/** Stand-in for the maker's doctor base-data client library: query of a page of doctors offering a service. */
package com.doctor.basedata.api.vo;

import lombok.Data;

@Data
public class BusinessDoctorPageReqVo {

    private String appCode;
    private Long organId;
    private String serviceCode;
    private Integer seq;
    private Integer pageNum;
    private Integer pageSize;
    private Integer status;
}
