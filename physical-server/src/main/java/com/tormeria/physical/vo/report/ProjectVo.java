package com.tormeria.physical.vo.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 项目列表类
 * <p>
 */
@Data
public class ProjectVo {
    /**
     * 申请单号
     */
    @ApiModelProperty(value = "申请单号")
    private String sequenceNo;

    /**
     * 组合项目编码
     */
    @ApiModelProperty(value = "组合项目编码")
    private String itemCode;

    /**
     * 组合项目名称
     */
    @ApiModelProperty(value = "组合项目名称")
    private String itemName;
    /**
     * 组合项目排序
     */
    @ApiModelProperty(value = "组合项目排序")
    private String combinSort;

    /**
     * 小结
     */
    @ApiModelProperty(value = "小结")
    private String summary;

    /**
     * 检查医生
     */
    @ApiModelProperty(value = "检查医生")
    private String checkDOC;


    /**
     * 检查， 格式yyyy-MM-dd HH:mm:ss
     */
    @ApiModelProperty(value = "检查， 格式yyyy-MM-dd HH:mm:ss")
    private String checkDATE;
    /**
     * 检查科室
     */
    @ApiModelProperty(value = "检查科室")
    private String deptName;


    /**
     * 影像超声项目，该结果为描述，其他类型的项目为空对
     */
    @ApiModelProperty(value = "影像超声项目，该结果为描述，其他类型的项目为空对")
    private String description;

    /**
     * 诊断
     */
    @ApiModelProperty(value = "诊断")
    private String diagDesc;

    /**
     * 科室排序
     */
    @ApiModelProperty(value = "科室排序")
    private String deptSort;

    /**
     * 项目类型，（常规项目，检验项目，影像超声项目）
     */
    @ApiModelProperty(value = "项目类型，（常规项目，检验项目，影像超声项目）")
    private String itemType;

    /**
     * 组合项目内各项目结果，常规和检验项目会存在多个该节点 影像超声项目该节点为空
     */
    @ApiModelProperty(value = "组合项目内各项目结果，常规和检验项目会存在多个该节点 影像超声项目该节点为空")
    private List<ProjectDetailVo> item;


}
