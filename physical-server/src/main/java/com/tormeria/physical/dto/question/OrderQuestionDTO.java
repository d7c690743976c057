/*
 * One answered question of a user's questionnaire, carrying the question text and the chosen
 * answers joined by commas into a single string.
 */
package com.tormeria.physical.dto.question;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户填写的问卷
 */
@Data
public class OrderQuestionDTO {

    @ApiModelProperty(value = "问题ID")
    private Integer questionId;

    @ApiModelProperty(value = "问题")
    private String question;

    @ApiModelProperty(value = "所选答案，逗号分隔")
    private String answer;
}
