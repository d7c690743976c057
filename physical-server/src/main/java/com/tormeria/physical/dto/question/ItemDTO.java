/*
 * Describes one examination project by id, name, price and description; the price is a BigDecimal
 * so amounts keep an exact decimal scale.
 */
package com.tormeria.physical.dto.question;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 体检项
 */
@Data
public class ItemDTO {

    @ApiModelProperty(value = "项目ID")
    private Integer projectId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目价格")
    private BigDecimal projectPrice;

    @ApiModelProperty(value = "项目描述")
    private String projectDesc;
}
