/*
 * One page of orders for the app's patient request list, carrying the paging totals alongside the
 * order entities of that page.
 */
package com.tormeria.physical.dto.question;

import com.tormeria.physical.entity.OrderEntity;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * APP体检患者申请分页
 */
@Data
public class AppPatientPage {

    /**
     * The paging fields are primitives, so an unset value reads as 0 rather than null.
     */
    @ApiModelProperty(value = "总页数")
    private long pages;

    @ApiModelProperty(value = "当前页")
    private long current;

    @ApiModelProperty(value = "每页条数")
    private long size;

    @ApiModelProperty(value = "总条数")
    private long total;

    @ApiModelProperty(value = "订单集合")
    private List<OrderEntity> orderEntities;
}
