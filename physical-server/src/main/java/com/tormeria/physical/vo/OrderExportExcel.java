/*
 * Holds one order as a flat row for spreadsheet export: EasyPOI turns each field marked with
 * @Excel into a column headed by its name and 23 units wide. Lombok generates the getters,
 * setters, equals, hashCode and toString. Every value is taken as already prepared, with times and
 * the sale price held as strings.
 */
package com.tormeria.physical.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

@Data
@ToString
@EqualsAndHashCode
public class OrderExportExcel {


    /**
     * Every exported column has the same orderNum of 4, so this setting gives no column precedence
     * over another.
     */
    @Excel(name = "用户名字", orderNum = "4", width = 23)
    @ApiModelProperty(value = "患者名称")
    private String patientName;

    @ApiModelProperty(value = "性别")
    @Excel(name = "性别", orderNum = "4", width = 23)
    private String sexCode;

    @Excel(name = "证件号", orderNum = "4", width = 23)
    @ApiModelProperty(value = "证件号")
    private String credNo;

    @Excel(name = "联系电话", orderNum = "4", width = 23)
    @ApiModelProperty(value = "电话")
    private String tel;

    @ApiModelProperty(value = "婚姻状态")
    @Excel(name = "婚姻情况", orderNum = "4", width = 23)
    private String isMarried;


    @Excel(name = "体检套餐", orderNum = "4", width = 23)
    @ApiModelProperty(value = "套餐名称")
    private String combinationName;

    @ApiModelProperty(value = "医院名称")
    @Excel(name = "医院", orderNum = "4", width = 23)
    private String organName;

    @Excel(name = "订单编号", orderNum = "4", width = 23)
    private String id;


    @Excel(name = "下单时间", orderNum = "4", width = 23)
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @Excel(name = "预约日期", orderNum = "4", width = 23)
    @ApiModelProperty(value = "预约日期")
    private String appointmentDate;

    @Excel(name = "预约时间", orderNum = "4", width = 23)
    @ApiModelProperty(value = "预约时间段")
    private String appointmentTime;

    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    @Excel(name = "状态", orderNum = "4", width = 23)
    @ApiModelProperty(value = "订单状态")
    private String status;

    @Excel(name = "支付流水号", orderNum = "4", width = 23)
    @ApiModelProperty(value = "银行流水号")
    private String bankTradeNo;

    /**
     * exist = false tells MyBatis-Plus that this field has no table column, so its generated
     * statements neither read nor write it; relAmount and refundRemarks are marked the same way.
     */
    @Excel(name = "套餐金额", orderNum = "4", width = 23)
    @ApiModelProperty(value = "销售价格")
    @TableField(exist = false)
    private String salePrice;

    /**
     * Money amounts use BigDecimal so that decimal values stay exact, while salePrice above is
     * written as text.
     */
    @Excel(name = "支付金额", orderNum = "4", width = 23)
    @ApiModelProperty(value = "支付金额")
    private BigDecimal payAmount;

    @Excel(name = "实付金额", orderNum = "4", width = 23)
    @ApiModelProperty(value = "实付金额")
    @TableField(exist = false)
    private BigDecimal relAmount;

    @Excel(name = "退款金额", orderNum = "4", width = 23)
    @ApiModelProperty(value = "退款金额")
    private BigDecimal refundAmount;

    @Excel(name = "退款原因", orderNum = "4", width = 23)
    @ApiModelProperty(value = "退款原因")
    @TableField(exist = false)
    private String refundRemarks;



}
