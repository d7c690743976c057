/*
 * Carries an online-status flag together with a list of combination entities, and Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.tormeria.physical.vo;

import com.tormeria.physical.entity.CombinationEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 套餐信息
 *
 */
@Data
public class CombinationOnlineVO {

    @ApiModelProperty(value = "上线状态0，不上， 1上")
    private Integer onlineStatus;

    @ApiModelProperty(value = "套餐集合")
    private List<CombinationEntity> combinationList;

}
