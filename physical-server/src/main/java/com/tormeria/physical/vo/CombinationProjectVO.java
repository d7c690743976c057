/*
 * Pairs one combination id with its list of project item entities, and Lombok @Data supplies the
 * accessors and equality methods.
 */
package com.tormeria.physical.vo;

import com.tormeria.physical.entity.ProjectItemEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 套餐信息
 *
 */
@Data
public class CombinationProjectVO {

    @ApiModelProperty(value = "套餐ID")
    private Integer combinationId;

    @ApiModelProperty(value = "项目集合")
    private List<ProjectItemEntity> projectItemList;

}
