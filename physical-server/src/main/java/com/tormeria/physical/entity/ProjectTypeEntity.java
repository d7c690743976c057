/*
 * Maps rows of the psy_project_type table through MyBatis-Plus, with Lombok generating accessors
 * whose setters return this for chaining. Because status is the logical-delete field, deletes
 * update it and queries filter on it. Bean validation rejects a blank organId.
 */
package com.tormeria.physical.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * @Description 项目类型分类实体类
 **/
@Data
@Accessors(chain = true)
@TableName(value = "psy_project_type")
public class ProjectTypeEntity  implements Serializable {
    /**
     * Fixed explicitly so that Java serialization compatibility does not depend on a computed ID
     * that changes when fields change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    @TableId
    private Integer id;
    /**
     * 逻辑删除状态
     */
    @TableLogic
    private Integer status;
    /**
     * 项目类型名称
     */
    @ApiModelProperty(value = "项目类型名称")
    private String typeName;
    /**
     * 项目类型描述
     */
    @ApiModelProperty(value = "项目类型描述")
    private String typeDesc;
    /**
     * 医院ID
     */
    @ApiModelProperty(value = "医院ID")
    @NotBlank(message="医院ID不能为空")
    private String organId;
}
