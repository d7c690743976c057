/*
 * Maps t_combination_tag rows that name tags; status is a plain column without @TableLogic, so
 * MyBatis-Plus queries do not filter out removed tags by themselves.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 套餐标签(TCombinationTag)
 */
@Data
@TableName("t_combination_tag")
public class CombinationTagEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    @ApiModelProperty(value = "标签名称")
    private String tagName;

    @ApiModelProperty(value = "状态 1有效 2删除")
    private Integer status;
}
