/*
 * Describes a project type to add, with its id, name, description and list of examination items;
 * no field carries a validation constraint.
 */
package com.tormeria.physical.dto.question;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class AddProjectDTO {

    @ApiModelProperty("项目类型ID")
    private Integer projectTypeId;

    @ApiModelProperty("项目类型名称")
    private String projectTypeName;

    @ApiModelProperty("项目类型描述")
    private String projectTypeDesc;

    @ApiModelProperty("体检项集合")
    private List<ItemDTO> items;
}
