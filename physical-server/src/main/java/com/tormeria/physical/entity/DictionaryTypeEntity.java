/*
 * Maps psy_dictionary_type rows, each pairing a type code with a display name; DictionaryEntity
 * has a typeCode field of the same name.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典类型
 */
@Data
@TableName("psy_dictionary_type")
public class DictionaryTypeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * Logical-delete column, so deleting a type through MyBatis-Plus hides it from generated
     * queries without removing the row.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "类型编码")
    private String typeCode;

    @ApiModelProperty(value = "类型名称")
    private String typeName;
}
