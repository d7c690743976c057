package com.tormeria.physical.vo.question;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 问诊接口返参
 * <p>
 */
@Data
public class QuestionVO {
    /**
     * 医院id
     */
    @ApiModelProperty(value = "医院ID")
    private Integer organId;

    /**
     * 性别1:男 2:女
     */
    @ApiModelProperty(value = "性别1:男 2:女")
    private Integer sexCode;

}
