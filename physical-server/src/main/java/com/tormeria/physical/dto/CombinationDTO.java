/*
 * Pairs a list of package entities with a count, using Lombok-generated accessors.
 */
package com.tormeria.physical.dto;

import com.tormeria.physical.entity.CombinationEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 *
 *所有套餐的详情
 */
@Data
public class CombinationDTO {

    /**
     * Set apart from the list, so nothing here keeps them equal.
     */
    @ApiModelProperty("套餐数量")
    private  Integer combinationCount;

    @ApiModelProperty("套餐详情集合")
    private List<CombinationEntity> combinationEntities;
}
