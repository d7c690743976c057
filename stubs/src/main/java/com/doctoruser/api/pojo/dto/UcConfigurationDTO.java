/** Stand-in for the maker's doctor-user client library: query of a user-centre configuration. */
package com.doctoruser.api.pojo.dto;

import lombok.Data;

@Data
public class UcConfigurationDTO {

    private String type;
    private String appCode;
}
