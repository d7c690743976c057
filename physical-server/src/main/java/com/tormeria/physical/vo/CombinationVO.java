/*
 * Holds the filters for querying combinations: type id, a search key, a project id and a list of
 * combination ids.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 套餐信息
 *
 */
@Data
public class CombinationVO {

    @ApiModelProperty(value = "套餐类型ID")
    private Integer combinationTypeId;

    @ApiModelProperty(value = "查询条件")
    private String key;

    @ApiModelProperty(value = "项目ID")
    private Integer projectId;

    List<Integer> combinationIds;

}
