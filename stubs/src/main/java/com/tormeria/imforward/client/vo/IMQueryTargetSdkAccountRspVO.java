/** Stand-in for the maker's IM forward client library: a member's sdk account in a session. */
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class IMQueryTargetSdkAccountRspVO {

    private String userId;
    private Long roomNum;
    private String sdkAccount;
}
