/*
 * Carries a count of combinations and their summed price, with the price held as a String rather
 * than a number.
 */
package com.tormeria.physical.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 体检套餐总数和总金额
 */
@Data
public class CombinationCountDTO {

    @ApiModelProperty(value = "套餐总数")
    private Integer count;

    @ApiModelProperty(value = "套餐总金额")
    private String totalPrice;
}
