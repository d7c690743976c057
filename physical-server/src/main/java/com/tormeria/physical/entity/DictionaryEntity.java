/*
 * Maps psy_dictionary rows. Each entry is grouped under a type code, can sit under a parent code,
 * and is identified by dicCode with a display name and a description.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典项（体检须知、标签、问卷等）
 */
@Data
@TableName("psy_dictionary")
public class DictionaryEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * Logical-delete column; generated queries skip entries marked deleted, while the rows stay in
     * the table.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "字典类型编码")
    private String typeCode;

    @ApiModelProperty(value = "上级编码")
    private String parentCode;

    @ApiModelProperty(value = "字典编码")
    private String dicCode;

    @ApiModelProperty(value = "字典名称")
    private String dicName;

    @ApiModelProperty(value = "字典描述")
    private String dicDesc;
}
