/** Stand-in for the maker's IM forward client library: request to push messages. */
package com.tormeria.imforward.client.vo;

import java.util.List;

import lombok.Data;

@Data
public class PushSingleMsgReqVO {

    private String busiCode;
    private String uniqueId;
    private List<PushSingleMsgDataVO> msgData;
}
