/*
 * Holds a question with its sex code and its answers as id and text pairs. Answers compare by
 * answerId, so sorting a list puts ids 3, 1, 2 in the order 1, 2, 3.
 */
package com.tormeria.physical.dto.question;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 调查问卷问题及其答案
 */
@Data
public class QuestionDTO {

    @ApiModelProperty(value = "问题ID")
    private Integer id;

    @ApiModelProperty(value = "性别 0通用 1男 2女")
    private Integer sexCode;

    @ApiModelProperty(value = "问题")
    private String question;

    @ApiModelProperty(value = "答案集合")
    private List<Answer> answer;

    @Data
    public static class Answer implements Comparable<Answer> {

        @ApiModelProperty(value = "答案ID")
        private Integer answerId;

        @ApiModelProperty(value = "答案")
        private String answer;

        @Override
        public int compareTo(Answer other) {
            // Both answerIds must be non-null, otherwise Integer.compareTo throws
            // NullPointerException.
            return answerId.compareTo(other.answerId);
        }
    }
}
