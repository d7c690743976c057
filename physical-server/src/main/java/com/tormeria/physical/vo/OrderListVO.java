/*
 * Order list filters that extend MyBatis-Plus Page, so one object carries both the filters and the
 * paging fields current and size inherited from Page.
 */
package com.tormeria.physical.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.tormeria.physical.entity.OrderEntity;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单列表查询条件，本身即分页参数（current、size）
 */
@Getter
@Setter
public class OrderListVO extends Page<OrderEntity> {

    @ApiModelProperty(value = "医院ID")
    private Integer organId;

    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    /**
     * The dates are plain yyyy-MM-dd strings, not Date objects, so binding neither parses nor
     * checks them.
     */
    @ApiModelProperty(value = "下单开始日期 yyyy-MM-dd")
    private String startTime;

    @ApiModelProperty(value = "下单结束日期 yyyy-MM-dd")
    private String endTime;
}
