/*
 * Maps rows of t_answer, each an answer option that belongs to one question and can carry a
 * matched label id.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 答案(TAnswer)
 */
@Data
@TableName("t_answer")
public class AnswerEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Integer id;

    /**
     * MyBatis-Plus logical-delete flag: deletes through the framework update this column instead
     * of removing the row, and generated queries skip rows marked deleted.
     */
    @TableLogic
    private Integer status;

    @ApiModelProperty(value = "问题ID")
    private Integer questionId;

    @ApiModelProperty(value = "答案")
    private String answer;

    @ApiModelProperty(value = "匹配的标签ID，0不匹配")
    private Integer matchingLabelId;
}
