/*
 * One tag option for a dropdown; the all-arguments constructor takes id and then tagName, in field
 * order.
 */
package com.tormeria.physical.vo.res;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 标签下拉项
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FindTagListRes {

    @ApiModelProperty(value = "标签ID")
    private Integer id;

    @ApiModelProperty(value = "标签名称")
    private String tagName;
}
