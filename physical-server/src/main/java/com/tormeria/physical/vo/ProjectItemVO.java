/*
 * Describes one project item with its type, name, price, description, base flag and attached
 * dictionary label entities, and Lombok @Data generates the accessors.
 */
package com.tormeria.physical.vo;

import com.tormeria.physical.entity.DictionaryEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ProjectItemVO {

    private Integer id;

    @ApiModelProperty(value = "项目类型ID")
    private Integer projectTypeId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    /**
     * BigDecimal keeps the price exact instead of using binary floating point.
     */
    @ApiModelProperty(value = "项目价格")
    private BigDecimal projectPrice;

    @ApiModelProperty(value = "项目描述")
    private String projectDesc;

    @ApiModelProperty(value = "是否基础项目")
    private Integer base;

    @ApiModelProperty(value = "标签集合")
    private List<DictionaryEntity> labelList;

}
