/*
 * Maps psy_project_label, linking an examination project to a label whose id refers to a
 * dictionary entry.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 检查项目标签关联
 */
@Data
@TableName("psy_project_label")
public class ProjectLabelEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    @ApiModelProperty(value = "项目ID")
    private Integer projectId;

    @ApiModelProperty(value = "标签ID（字典项）")
    private Integer labelId;
}
