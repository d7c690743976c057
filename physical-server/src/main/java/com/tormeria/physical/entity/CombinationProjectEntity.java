/*
 * Maps psy_combination_project, a link table pairing a combination id with a project id; a
 * combination linked to three projects has three rows that share its combinationId.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 套餐项目关联
 */
@Data
@TableName("psy_combination_project")
public class CombinationProjectEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    @ApiModelProperty(value = "套餐ID")
    private Integer combinationId;

    @ApiModelProperty(value = "项目ID")
    private Integer projectId;
}
