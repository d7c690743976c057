/** Stand-in for the maker's doctor-user client library: a user-centre configuration (clientCode holds a JSON string). */
package com.doctoruser.api.pojo.vo;

import lombok.Data;

@Data
public class UcConfigurationVO {

    private String clientCode;
}
