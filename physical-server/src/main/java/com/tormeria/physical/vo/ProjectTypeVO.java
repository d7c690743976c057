/*
 * Holds a project type's id, name, description and project count; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ProjectTypeVO {


    private Integer id;

    @ApiModelProperty(value = "类型名称")
    private String typeName;

    @ApiModelProperty(value = "类型描述")
    private String typeDesc;

    @ApiModelProperty(value = "项目数")
    private Integer projectCount;


}
