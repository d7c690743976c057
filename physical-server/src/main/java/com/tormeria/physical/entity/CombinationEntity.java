/*
 * MyBatis-Plus entity for the psy_combination table, one checkup package row with its pricing,
 * sale count, shelf state and audit flag. Lombok generates the accessors, toString, equals and
 * hashCode, and the extra projectCount field is carried on the object without being mapped to a
 * column.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableField;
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
 * 体检套餐
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("psy_combination")
public class CombinationEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId
	private Integer id;

	@ApiModelProperty(value="套餐名称")
	private String combinationName;

	@ApiModelProperty(value="所属套餐分类ID")
	private Integer combinationTypeId;

	@ApiModelProperty(value="封面图URL")
	private String coverImgUrl;

	@ApiModelProperty(value = "introduceImgUrl")
	private String introduceImgUrl;

	@ApiModelProperty(value = "套餐简介/描述")
	private String combinationDesc;

	/**
	 * BigDecimal.equals counts scale, so in the generated equals 100.0 and 100.00 are different
	 * prices.
	 */
	@ApiModelProperty(value="总计价格")
	private BigDecimal totalPrice;

	@ApiModelProperty(value="销售价格")
	private BigDecimal salePrice;

	@ApiModelProperty(value="销量")
	private Integer saleCount;

	@ApiModelProperty(value="上架状态0：下架，1：上架")
	private Integer onlineStatus;

	@ApiModelProperty(value="是否需要审核，0无需，1需，默认0")
	private Integer auditFlag;

	/**
	 * MyBatis-Plus logical-delete column: deletes through the mapper update this value instead of
	 * removing the row, and generated queries filter on it.
	 */
	@TableLogic
	private Integer status;

	/**
	 * Not a table column, so MyBatis-Plus leaves it out of generated SQL; it stays null unless set
	 * by the caller, yet it still takes part in the generated equals and hashCode.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value="项目数")
	private Integer projectCount;



}
