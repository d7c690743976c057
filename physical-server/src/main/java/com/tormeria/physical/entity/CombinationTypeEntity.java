/*
 * Maps psy_combination_type rows, each a named category of combinations with a home-page display
 * flag and a creation time.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 套餐分类
 */
@Data
@TableName("psy_combination_type")
public class CombinationTypeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * Logical-delete column: MyBatis-Plus deletes set it instead of removing the row, and
     * generated selects exclude the deleted rows.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "分类名称")
    private String combinationName;

    @ApiModelProperty(value = "是否首页展示，0不展示1展示")
    private Integer showIndex;

    /**
     * Serialized to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's default time zone
     * is.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
}
