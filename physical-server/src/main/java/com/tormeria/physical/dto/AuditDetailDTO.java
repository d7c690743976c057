/*
 * Carries one registration review for display: patient details, the package name, the submit time
 * and the order items, with Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.tormeria.physical.dto;

import com.tormeria.physical.entity.OrderItemEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 注册审核的数据展示
 */
@Data
public class AuditDetailDTO {

    @ApiModelProperty("患者名称")
    private String patientName;

    @ApiModelProperty("性别1男2女")
    private  Integer sexCode;

    @ApiModelProperty("年龄")
    private Integer age;

    @ApiModelProperty("套餐名称")
    private String combinationName;

    /**
     * A plain string, so its format is whatever the filling code writes.
     */
    @ApiModelProperty("提交时间")
    private String submitTime;

    @ApiModelProperty("检查项目数目")
    private Integer projectCount;

    @ApiModelProperty("项目集合")
    private List<OrderItemEntity> orderItemEntities;
}
