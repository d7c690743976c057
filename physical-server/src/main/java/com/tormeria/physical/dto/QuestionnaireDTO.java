/*
 * Pairs one question text with its answer texts as plain strings, without the answer ids that
 * QuestionDTO carries.
 */
package com.tormeria.physical.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 调查问卷（字典）
 */
@Data
public class QuestionnaireDTO {

    @ApiModelProperty(value = "问题")
    private String question;

    @ApiModelProperty(value = "答案集合")
    private List<String> answer;
}
