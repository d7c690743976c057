/*
 * Declares the instant messaging operations. One call returns session information for a
 * SaveNewImSessionReq, and the other sends a single message built as the imforward client's
 * PushSingleMsgReqVO.
 */
package com.tormeria.physical.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.tormeria.physical.vo.req.SaveNewImSessionReq;
import com.tormeria.physical.vo.res.SaveNewImSessionRes;

public interface ImService {
    /**
     * 保存用户im会话信息
     * @param req
     * @return
     */
    SaveNewImSessionRes getImSession(SaveNewImSessionReq req);

    /**
     * The wildcard BaseResponse fixes no payload type, so callers can rely only on the response's
     * status fields.
     */
    BaseResponse<?> pushImMessage(PushSingleMsgReqVO req);
}
