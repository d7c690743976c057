/*
 * Filters and paging for the app's patient request list; orderStatus takes several statuses at
 * once, and search holds a patient name.
 */
package com.tormeria.physical.vo.question;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * APP体检患者申请列表查询条件
 */
@Data
public class AppPatientVO {

    @ApiModelProperty(value = "订单状态集合")
    private List<Integer> orderStatus;

    @ApiModelProperty(value = "医院ID")
    private String organId;

    @ApiModelProperty(value = "医生ID")
    private String doctorId;

    @ApiModelProperty(value = "患者名称")
    private String search;

    /**
     * Boxed Longs, so paging values the client leaves out arrive as null rather than 0.
     */
    @ApiModelProperty(value = "当前页")
    private Long currPage;

    @ApiModelProperty(value = "每页条数")
    private Long pageSize;
}
