/*
 * Pairs one combination with its project items; Lombok generates the accessors, equals, hashCode
 * and toString.
 */
package com.tormeria.physical.dto;

import com.tormeria.physical.entity.CombinationEntity;
import com.tormeria.physical.entity.ProjectItemEntity;
import lombok.Data;

import java.util.List;

/**
 * @Description 套餐详情dto
 **/
@Data
public class CombinationDetailsDTO {

    private CombinationEntity combination;

    /**
     * Stays null until set, because nothing initializes it.
     */
    private List<ProjectItemEntity> projectItemList;
}
