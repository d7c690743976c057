/*
 * Holds the filters for listing projects: type id, name and base flag, with accessors generated by
 * Lombok @Data.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ProjectQueryListVO {

    @ApiModelProperty(value = "项目类型id")
    private Integer projectTypeId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "基础体检项")
    private Integer base;

}
