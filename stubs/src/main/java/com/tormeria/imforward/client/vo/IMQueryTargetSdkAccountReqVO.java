/** Stand-in for the maker's IM forward client library: query of a member's sdk account in a session. */
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class IMQueryTargetSdkAccountReqVO {

    private String busiCode;
    private String treatmentId;
    private String appCode;
    private String userId;
}
