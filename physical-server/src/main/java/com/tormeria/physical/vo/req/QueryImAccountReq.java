/*
 * Query parameters for looking up the current IM account by business code, order ID and user ID.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 描述：查询当前医生或患者的im帐号
 *
 */
@Data
public class QueryImAccountReq {

    @ApiModelProperty(value = "业务编号 tjzx")
    private String busiCode;

    @ApiModelProperty("订单编号")
    private String treatmentId;

    @ApiModelProperty("患者或医生账号")
    private String userId;
}
