/*
 * Request body for adding a tag; bean validation rejects a null, empty or whitespace-only tagName.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 描述： 添加标签的请求req对象
 *
 */
@Data
public class SaveTagReq {

    @ApiModelProperty(value = "【必填】标签名称",example = "标签001")
    @NotBlank(message = "标签名称不能为空")
    private String tagName;
}
