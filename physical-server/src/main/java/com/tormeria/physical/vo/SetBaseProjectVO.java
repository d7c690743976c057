/*
 * Carries a list of project ids, with Swagger documentation and Lombok-generated accessors.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SetBaseProjectVO {
    /**
     * NotNull rejects only a missing list; an empty list or null elements still pass.
     */
    @NotNull(message = "项目id不能为空")
    @ApiModelProperty("项目id")
    private List<Integer> projectIds;

}
