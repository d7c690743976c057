/*
 * Message payload for ending a consultation, carrying only a text.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 结束问诊消息内容
 */
@Data
public class ImEndInterrogationVo {

    @ApiModelProperty(value = "消息文本")
    private String text;
}
