/*
 * Pairs one package type entity with a count, using Lombok-generated accessors.
 */
package com.tormeria.physical.dto;

import com.tormeria.physical.entity.CombinationTypeEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *所有套餐类型的展示集合
 */
@Data
public class CombinationTypeDTO {

    /**
     * Set independently; nothing here derives it from the entity.
     */
    @ApiModelProperty("套餐分类数量")
    private Integer count;

    @ApiModelProperty("套餐类型")
    private CombinationTypeEntity combinationType;
}
