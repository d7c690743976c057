/*
 * Holds an audit view with a total count, one page of audit orders and a separate count; Lombok
 * generates its accessors.
 */
package com.tormeria.physical.dto;

import com.tormeria.physical.utils.PageUtils;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 审核视图
 */
@Data
public class AuditListDTO {

    @ApiModelProperty(value="审核订单总数")
    private Integer auditOrderCount;

    @ApiModelProperty(value="审核订单集合")
    private PageUtils auditOrderPage;

    @ApiModelProperty(value="审核订单的数量")
    private Integer auditCount;
}
