/*
 * Returns matched examination items with a count and a String total price; nothing here keeps
 * itemCount equal to the list size.
 */
package com.tormeria.physical.dto.question;

import com.tormeria.physical.entity.ProjectItemEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class MatchingItemDTO {
    @ApiModelProperty("体检项目集合")
    private List<ProjectItemEntity> itemList;
    @ApiModelProperty("体检项目数")
    private Integer itemCount;
    @ApiModelProperty("体检价格总数")
    private String itemTotalPrice;

}
