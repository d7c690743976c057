package com.tormeria.physical.vo.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 项目报告
 * <p>
 */
@Data
public class ProjectDetailVo {
    /**
     * 项目编码
     */
    @ApiModelProperty(value = "项目编码")
    private String checkItemCode;
    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称")
    private String checkItemName;
    /**
     * 参考范围，字符串
     */
    @ApiModelProperty(value = "参考范围，字符串")
    private String range;
    /**
     * 单位
     */
    @ApiModelProperty(value = "单位")
    private String unit;
    /**
     * 项目顺序
     */
    @ApiModelProperty(value = "项目顺序")
    private String itemSort;
    /**
     * 检查结果
     */
    @ApiModelProperty(value = "检查结果")
    private String result;
    /**
     * 结果标志(高，低，正常，异常)
     */
    @ApiModelProperty(value = "结果标志(高，低，正常，异常)")
    private String flag;
}
