/*
 * MyBatis mapper for ProjectTypeEntity that adds one parameterless list query whose rows map to
 * ProjectTypeVO.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.ProjectTypeEntity;
import com.tormeria.physical.vo.ProjectTypeVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 检查项目分类mapper
 *
 */
@Mapper
public interface ProjectTypeMapper extends BaseMapper<ProjectTypeEntity> {

    List<ProjectTypeVO> queryProjectTypeList();
}
