/*
 * Holds one appointment order row of the od_order table for MyBatis-Plus, and the same object
 * serves as the JSON shape sent to and read from web clients. Lombok's @Data supplies the getters,
 * equals, hashCode and toString, while the hand-written setters each return this so calls can be
 * chained, as @Accessors(chain = true) would also give. Persisted columns follow MyBatis-Plus's
 * default camel-case to underscore naming. Fields marked exist = false are never read from or
 * written to the table, so they are only filled by code that builds the object. Every Date field
 * is written by Jackson in the GMT+8 zone and parsed from request parameters by Spring with a
 * matching pattern.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("od_order")
public class OrderEntity implements Serializable {


    /**
     * Keeping this fixed at 1 means adding or removing fields does not by itself make earlier
     * serialized instances unreadable; Java serialization fills any new fields with their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单id
     */
    @TableId(type = IdType.INPUT)
    private String id;

    /**
     * 逻辑删除状态
     */
    @TableLogic
    private Integer status;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 预约日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "预约日期")
    private Date appointmentDate;

    /**
     * 婚姻状态
     */
    @ApiModelProperty(value = "婚姻状态")
    private Integer isMarried;

    /**
     * 预约时间段
     */
    @ApiModelProperty(value = "预约时间段")
    private String appointmentTime;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    /**
     * 套餐ID
     */
    @ApiModelProperty(value = "套餐ID")
    private Integer combinationId;

    /**
     * 套餐名称
     */
    @ApiModelProperty(value = "套餐名称")
    private String combinationName;

    /**
     * 医院ID
     */
    @ApiModelProperty(value = "医院ID")
    private Integer organId;

    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String organName;

    /**
     * 提交的用户ID
     */
    @ApiModelProperty(value = "提交的用户ID")
    private String userId;

    /**
     * 患者名称
     */
    @ApiModelProperty(value = "患者名称")
    private String patientName;

    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    private Integer sexCode;

    /**
     * 年龄
     */
    @ApiModelProperty(value = "年龄")
    private Integer age;

    /**
     * 证件号
     */
    @ApiModelProperty(value = "证件号")
    private String credNo;

    /**
     * his患者id
     */
    @ApiModelProperty(value = "his患者id")
    private String cardNo;

    /**
     * 电话
     */
    @ApiModelProperty(value = "电话")
    private String tel;

    /**
     * 核销人
     */
    @ApiModelProperty(value = "核销人")
    private String verificUser;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String refundRemarks;

    /**
     * 核销时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "核销时间")
    private Date verificTime;

    /**
     * 核销码
     */
    @ApiModelProperty(value = "核销码")
    private String verificCode;

    /**
     * 审核时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "审核时间")
    private Date auditTime;

    /**
     * 审核员
     */
    @ApiModelProperty(value = "审核员")
    private String auditUser;

    /**
     * 审核意见
     */
    @ApiModelProperty(value = "审核意见")
    private String auditOpinion;

    /**
     * 支付系统单号
     */
    @ApiModelProperty(value = "支付系统单号")
    private String dealSeq;

    /**
     * 银行流水号
     */
    @ApiModelProperty(value = "银行流水号")
    private String bankTradeNo;

    /**
     * 医生账号
     */
    @ApiModelProperty(value = "医生账号")
    @TableField("doctor_id")
    private String doctorId;

    /**
     * 支付时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "支付时间")
    private Date payTime;

    /**
     * 号源ID
     */
    @ApiModelProperty(value = "号源ID")
    private Long scheduleRecordId;

    /**
     * 支付金额
     */
    @ApiModelProperty(value = "支付金额")
    private BigDecimal payAmount;

    /**
     * 退款金额
     */
    @ApiModelProperty(value = "退款金额")
    private BigDecimal refundAmount;

    /**
     * 退款时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "退款时间")
    private Date refundTime;

    /**
     * 退款处理人
     */
    @ApiModelProperty(value = "退款处理人")
    private String refundUser;

    /**
     * 退款第三方流水号
     */
    @ApiModelProperty(value = "退款第三方流水号")
    private String refundNo;

    /**
     * 退款标识，0管理员，1用户
     */
    @ApiModelProperty(value = "退款标识，0管理员，1用户")
    private Integer refundFlag;

    /**
     * 退款类型，1整单退款，2部分退款
     */
    @ApiModelProperty(value = "退款类型，1整单退款，2部分退款")
    private Integer refundType;

    /**
     * 订单失效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单失效时间")
    private Date loseTime;

    /**
     * 套餐头像
     */
    @ApiModelProperty(value = "套餐头像")
    private String coverImgUrl;

    /**
     * 订单修改时间
     */
    @ApiModelProperty(value = "订单修改时间")
    private String updateTime;

    /**
     * WECHAT/ALIPAY
     */
    @ApiModelProperty(value = "WECHAT/ALIPAY")
    private String payType;

    /**
     * 是否开具发票0否/1是
     */
    @ApiModelProperty(value = "是否开具发票0否/1是")
    private Integer isInvoice;

    /**
     * 体检项目数
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "体检项目数")
    private Integer itemCount;

    /**
     * 医院地址
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "医院地址")
    private String address;

    /**
     * 销售价格
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "销售价格")
    private String salePrice;

    /**
     * 审核标识，0无需审核1需要审核
     */
    @ApiModelProperty(value = "审核标识，0无需审核1需要审核")
    private Integer auditFlag;

    /**
     * 预约时间+时间段
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "预约时间+时间段")
    private String appointment;

    /**
     * 0元标识，0表示0元，1表示非0元
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "0元标识，0表示0元，1表示非0元")
    private Integer zeroFlag;

    /**
     * 实付金额
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "实付金额")
    private BigDecimal relAmount;

    /**
     * The key uses IdType.INPUT, so MyBatis-Plus generates nothing and the caller must set the id
     * before an insert.
     */
    public OrderEntity setId(String id) {
        this.id = id;
        return this;
    }

    public OrderEntity setStatus(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * Written as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 17:00 UTC appears as 01:00 with
     * the following day's date.
     */
    public OrderEntity setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Only the date part reaches JSON, formatted in GMT+8, but the Date object still carries a
     * time. A value at 20:00 UTC is therefore shown as the next day, so comparisons should be made
     * in the same zone.
     */
    public OrderEntity setAppointmentDate(Date appointmentDate) {
        this.appointmentDate = appointmentDate;
        return this;
    }

    public OrderEntity setIsMarried(Integer isMarried) {
        this.isMarried = isMarried;
        return this;
    }

    /**
     * The slot is free text and nothing here parses it; the non-persisted appointment field is
     * described as date plus slot and must be combined by other code.
     */
    public OrderEntity setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
        return this;
    }

    /**
     * orderStatus is a separate column from the logical-delete status, so changing it never hides
     * the row from queries.
     */
    public OrderEntity setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public OrderEntity setCombinationId(Integer combinationId) {
        this.combinationId = combinationId;
        return this;
    }

    public OrderEntity setCombinationName(String combinationName) {
        this.combinationName = combinationName;
        return this;
    }

    public OrderEntity setOrganId(Integer organId) {
        this.organId = organId;
        return this;
    }

    public OrderEntity setOrganName(String organName) {
        this.organName = organName;
        return this;
    }

    public OrderEntity setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public OrderEntity setPatientName(String patientName) {
        this.patientName = patientName;
        return this;
    }

    public OrderEntity setSexCode(Integer sexCode) {
        this.sexCode = sexCode;
        return this;
    }

    public OrderEntity setAge(Integer age) {
        this.age = age;
        return this;
    }

    /**
     * credNo and cardNo are independent strings; the field comments mark cardNo as the hospital
     * system's patient id, not an identity document number.
     */
    public OrderEntity setCredNo(String credNo) {
        this.credNo = credNo;
        return this;
    }

    public OrderEntity setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public OrderEntity setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public OrderEntity setVerificUser(String verificUser) {
        this.verificUser = verificUser;
        return this;
    }

    public OrderEntity setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
        return this;
    }

    public OrderEntity setVerificTime(Date verificTime) {
        this.verificTime = verificTime;
        return this;
    }

    public OrderEntity setVerificCode(String verificCode) {
        this.verificCode = verificCode;
        return this;
    }

    public OrderEntity setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
        return this;
    }

    public OrderEntity setAuditUser(String auditUser) {
        this.auditUser = auditUser;
        return this;
    }

    public OrderEntity setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
        return this;
    }

    public OrderEntity setDealSeq(String dealSeq) {
        this.dealSeq = dealSeq;
        return this;
    }

    public OrderEntity setBankTradeNo(String bankTradeNo) {
        this.bankTradeNo = bankTradeNo;
        return this;
    }

    /**
     * doctorId is the only field with an explicit column name, doctor_id, and the default naming
     * would produce that same name.
     */
    public OrderEntity setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public OrderEntity setPayTime(Date payTime) {
        this.payTime = payTime;
        return this;
    }

    /**
     * The schedule record id is a Long while the other foreign ids here are Integer or String, so
     * callers must not narrow it.
     */
    public OrderEntity setScheduleRecordId(Long scheduleRecordId) {
        this.scheduleRecordId = scheduleRecordId;
        return this;
    }

    /**
     * BigDecimal keeps amounts exact. Compare them with compareTo, because equals also checks
     * scale, which makes 10.0 and 10.00 unequal.
     */
    public OrderEntity setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    /**
     * Nothing in this class ties the refund amount to payAmount or refundType; any check that a
     * refund does not exceed the payment must happen elsewhere.
     */
    public OrderEntity setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
        return this;
    }

    public OrderEntity setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
        return this;
    }

    public OrderEntity setRefundUser(String refundUser) {
        this.refundUser = refundUser;
        return this;
    }

    public OrderEntity setRefundNo(String refundNo) {
        this.refundNo = refundNo;
        return this;
    }

    /**
     * Per its description, 0 marks a refund started by an administrator and 1 one started by the
     * user. No value is checked here, so null or any other Integer is accepted.
     */
    public OrderEntity setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
        return this;
    }

    /**
     * Per its description, 1 is a whole-order refund and 2 a partial one; like the other flags, it
     * is stored as given.
     */
    public OrderEntity setRefundType(Integer refundType) {
        this.refundType = refundType;
        return this;
    }

    /**
     * loseTime is formatted like the other full timestamps, and this setter does nothing to make
     * an order expire.
     */
    public OrderEntity setLoseTime(Date loseTime) {
        this.loseTime = loseTime;
        return this;
    }

    public OrderEntity setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
        return this;
    }

    /**
     * Unlike the other timestamps, this is a String with no format annotation, so Jackson and
     * Spring pass it through unchanged and its format depends on whoever sets it.
     */
    public OrderEntity setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    /**
     * The field description lists WECHAT and ALIPAY, but any string is stored as given.
     */
    public OrderEntity setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    /**
     * Per its description, 0 means no invoice and 1 means one is issued.
     */
    public OrderEntity setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
        return this;
    }

    /**
     * itemCount, address, salePrice, appointment, zeroFlag and relAmount are exist = false.
     * MyBatis-Plus leaves them out of inserts, updates and selects, so they stay null unless code
     * fills them before the object is serialized.
     */
    public OrderEntity setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
        return this;
    }

    public OrderEntity setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * salePrice is a String rather than a BigDecimal like the other amounts, so any arithmetic on
     * it needs parsing first.
     */
    public OrderEntity setSalePrice(String salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    /**
     * auditFlag is persisted, unlike the display fields around it. Per its description, 0 means no
     * audit is needed and 1 means one is required.
     */
    public OrderEntity setAuditFlag(Integer auditFlag) {
        this.auditFlag = auditFlag;
        return this;
    }

    public OrderEntity setAppointment(String appointment) {
        this.appointment = appointment;
        return this;
    }

    /**
     * Per its description, 0 marks a zero-amount order and 1 a non-zero one, so 0 does not mean
     * false here.
     */
    public OrderEntity setZeroFlag(Integer zeroFlag) {
        this.zeroFlag = zeroFlag;
        return this;
    }

    /**
     * relAmount, the amount actually paid, is not stored, so any code returning it must compute
     * and set it itself.
     */
    public OrderEntity setRelAmount(BigDecimal relAmount) {
        this.relAmount = relAmount;
        return this;
    }
}
