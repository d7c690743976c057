/*
 * MyBatis-Plus entity for the psy_project_item table, one checkup item with its type, name, price,
 * description and base flag. Lombok generates the accessors, toString, equals and hashCode, and
 * status is the logical-delete column.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 体检项目
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("psy_project_item")
public class ProjectItemEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId
	private Integer id;

	/**
	 * For a logical delete, MyBatis-Plus updates this field instead of removing the row, and its
	 * queries skip rows marked as deleted.
	 */
	@TableLogic
	private Integer status;

	@ApiModelProperty(value = "项目类型ID")
	private Integer projectTypeId;

	@ApiModelProperty(value = "项目名称")
	private String projectName;

	/**
	 * Held as BigDecimal for exact amounts; the generated equals compares scale too, so 5.0 and
	 * 5.00 differ.
	 */
	@ApiModelProperty(value = "项目价格")
	private BigDecimal projectPrice;

	@ApiModelProperty(value = "项目描述")
	private String projectDesc;

	@ApiModelProperty(value = "是否基础体检项，0非， 1是")
	private Integer base;


}
