/** Stand-in for the maker's IM forward client library: a message target account. */
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class AccountVO {

    private String appCode;
    private String userId;
}
