/*
 * Holds a project item's type id, name, price, description and label ids; Lombok @Data generates
 * its accessors.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class SaveProjectItemVO {

    private Integer id;

    @ApiModelProperty(value = "项目类型ID")
    private Integer projectTypeId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    /**
     * BigDecimal keeps the price as an exact decimal, avoiding binary floating-point rounding.
     */
    @ApiModelProperty(value = "项目价格")
    private BigDecimal projectPrice;

    @ApiModelProperty(value = "项目描述")
    private String projectDesc;

    @ApiModelProperty(value = "标签ID集合")
    private List<Integer> labelIdList;
}
