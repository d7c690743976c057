/*
 * Carries a user's questionnaire answers for one order.
 */
package com.tormeria.physical.vo.question;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 用户回答的问卷
 */
@Data
public class SaveQuestionVO {

    @ApiModelProperty(value = "用户ID")
    private String userId;

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    @ApiModelProperty(value = "问题ID")
    private Integer questionId;

    @ApiModelProperty(value = "答案ID，多个逗号分隔")
    private String answerId;

    /**
     * Nested entries reuse this class, so each can carry its own questionId and comma-separated
     * answerId, letting one request hold many answered questions.
     */
    @ApiModelProperty(value = "回答集合")
    private List<SaveQuestionVO> saveList;
}
