/*
 * Request object carrying a list of integer tag IDs; bean validation rejects the list when null or
 * empty.
 */
package com.tormeria.physical.vo.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
public class DelTagReq {
    /**
     * Duplicate IDs are not rejected.
     */
    @ApiModelProperty(value = "标签Id集合", example = "[1,2,3]")
    @NotEmpty(message = "标签Id不能为空")
    private List<Integer> tagIds;
}
