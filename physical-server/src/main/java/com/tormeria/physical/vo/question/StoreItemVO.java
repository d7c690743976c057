/*
 * Holds the examination projects a user picked for an order, with the item list, a count of the
 * items and their total amount.
 */
package com.tormeria.physical.vo.question;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 缓存中用户所选的体检项
 */
@Data
public class StoreItemVO {

    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    @ApiModelProperty(value = "体检项集合")
    private List<Item> items;

    /**
     * The count is a String while the amount is a BigDecimal, and nothing here ties either to
     * items; a caller sets them, so three items at 30.00 each give "3" and 90.00.
     */
    @ApiModelProperty(value = "体检项数")
    private String itemsCount;

    @ApiModelProperty(value = "体检项总金额")
    private BigDecimal itemsAmount;

    /**
     * Has the same four fields as ItemDTO but is a separate nested type.
     */
    @Data
    public static class Item {

        @ApiModelProperty(value = "项目ID")
        private Integer projectId;

        @ApiModelProperty(value = "项目名称")
        private String projectName;

        @ApiModelProperty(value = "项目价格")
        private BigDecimal projectPrice;

        @ApiModelProperty(value = "项目描述")
        private String projectDesc;
    }
}
