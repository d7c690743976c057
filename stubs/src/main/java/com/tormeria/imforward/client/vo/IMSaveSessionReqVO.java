/** Stand-in for the maker's IM forward client library: request to create an IM session. */
package com.tormeria.imforward.client.vo;

import java.util.List;

import lombok.Data;

@Data
public class IMSaveSessionReqVO {

    private String busiCode;
    private String treatmentId;
    private String busiNodeCode;
    private boolean saveType;
    private List<IMSessionMemberVO> memberList;
}
