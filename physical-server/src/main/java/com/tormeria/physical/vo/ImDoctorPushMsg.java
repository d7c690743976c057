/*
 * Card data about a patient and an order pushed to a doctor, with age and sex as strings and a
 * count of chosen items.
 */
package com.tormeria.physical.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 推送给医生的患者卡片
 */
@Data
public class ImDoctorPushMsg {

    @ApiModelProperty(value = "订单ID")
    private String orderId;

    @ApiModelProperty(value = "患者用户ID")
    private String userId;

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "年龄")
    private String age;

    @ApiModelProperty(value = "消息类型")
    private String messageType;

    /**
     * admissionId and admId carry the same description but are separate fields serialized on their
     * own, so the sender fills whichever one the receiver reads.
     */
    @ApiModelProperty(value = "就诊ID")
    private String admissionId;

    @ApiModelProperty(value = "就诊ID")
    private String admId;

    @ApiModelProperty(value = "已选项目数")
    private Integer itemsCount;
}
