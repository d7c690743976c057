/*
 * A generic envelope for IM custom messages; the type parameter sets the type of data, so
 * Message<ImEndInterrogationVo> carries that class as its payload.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * IM自定义消息
 */
@Data
public class Message<T> {

    @ApiModelProperty(value = "消息类型")
    private Integer messageType;

    @ApiModelProperty(value = "业务编码")
    private String businessCode;

    @ApiModelProperty(value = "就诊ID")
    private String admissionId;

    @ApiModelProperty(value = "应用编码")
    private String applicationCode;

    @ApiModelProperty(value = "就诊ID")
    private String admId;

    @ApiModelProperty(value = "消息数据")
    private T data;
}
