/*
 * Maps t_combination_tag_rel, linking one combination to one tag by their ids.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 套餐标签关联(TCombinationTagRel)
 */
@Data
@TableName("t_combination_tag_rel")
public class CombinationTagRelEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    @ApiModelProperty(value = "套餐ID")
    private Integer combinationId;

    @ApiModelProperty(value = "标签ID")
    private Integer tagId;

    @ApiModelProperty(value = "状态 1有效 2删除")
    private Integer status;
}
