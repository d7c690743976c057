/*
 * Request to set the available count of one schedule record by its id; both fields are required,
 * but no range is enforced, so zero or negative counts pass validation.
 */
package com.tormeria.physical.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 编辑号源余量
 */
@Data
public class EditAvailableCountDTO {

    @ApiModelProperty(value = "号源ID")
    @NotNull(message="号源ID不能为空")
    private Long id;

    @ApiModelProperty(value = "可用号源数")
    @NotNull(message="可用号源数不能为空")
    private Integer availableCount;
}
