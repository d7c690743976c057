/** Stand-in for the maker's IM forward client library: the message push contract. */
package com.tormeria.imforward.client.interfaces;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;

public interface IMPushMsgApi {

    @PostMapping("/im/pushSingleMsg")
    BaseResponse<?> pushSingleMsg(@RequestBody PushSingleMsgReqVO reqVO);
}
