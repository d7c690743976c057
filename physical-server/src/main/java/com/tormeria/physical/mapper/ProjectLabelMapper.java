/*
 * MyBatis mapper for ProjectLabelEntity that adds one delete keyed by project id.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.ProjectLabelEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 检查项目标签mapper
 *
 */
@Mapper
public interface ProjectLabelMapper extends BaseMapper<ProjectLabelEntity> {

    /**
     * Returns void, so the deleted row count is not reported.
     */
    void deleteByProjectId(@Param("projectId") Integer projectId);
}
