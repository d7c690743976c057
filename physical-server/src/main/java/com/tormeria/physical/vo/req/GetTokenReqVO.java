/*
 * Request body carrying only the client code needed to obtain a token; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 描述：健康管理平台 获取token的请求参数实体
 *
 */
@Data
public class GetTokenReqVO {
    @ApiModelProperty(" 【必填】客户端编码，例：WX_DZ_70008")
    private String clientCode;

    public GetTokenReqVO(String clientCode) {
        this.clientCode = clientCode;
    }
    public GetTokenReqVO() {
    }
}
