/** Stand-in for the maker's IM forward client library: a member of an IM session. */
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class IMSessionMemberVO {

    private String appCode;
    private String doctorId;
    private String patientId;
    private String userId;
}
