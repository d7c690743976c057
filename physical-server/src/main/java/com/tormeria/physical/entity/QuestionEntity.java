/*
 * Maps the question table, where each question belongs to an organ id and carries a sex code.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 中医体质调查问卷(Question)
 */
@Data
@TableName("question")
public class QuestionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * Logical-delete column; generated queries skip questions marked deleted.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "医院ID")
    private Integer organId;

    @ApiModelProperty(value = "性别 0通用 1男 2女")
    private Integer sexCode;

    @ApiModelProperty(value = "问题")
    private String question;

    /**
     * Neither this field nor answer is a column, so MyBatis-Plus leaves both out of inserts,
     * updates and generated selects, and they stay null unless a custom query or code fills them.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "答案ID，逗号分隔")
    private String answerId;

    @TableField(exist = false)
    @ApiModelProperty(value = "答案，逗号分隔")
    private String answer;
}
