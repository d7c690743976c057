/** Stand-in for the maker's IM forward client library: one message to push. */
package com.tormeria.imforward.client.vo;

import lombok.Data;

@Data
public class PushSingleMsgDataVO {

    private String actionType;
    private String message;
    private AccountVO toAccount;
}
