/*
 * MyBatis mapper for ProjectItemEntity that adds reads by combination and project id, a VO list
 * query and a void statement driven by SetBaseProjectVO.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.DictionaryEntity;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.vo.ProjectItemVO;
import com.tormeria.physical.vo.ProjectQueryListVO;
import com.tormeria.physical.vo.SetBaseProjectVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 检查项目mapper
 *
 */
@Mapper
public interface ProjectItemMapper extends BaseMapper<ProjectItemEntity> {


    void setBaseProject(SetBaseProjectVO vo);

    List<ProjectItemVO> getProjectList(ProjectQueryListVO vo);

    List<ProjectItemEntity> getItemByCombinationId(@Param("combinationId") Integer combinationId);

    /**
     * Rows map to DictionaryEntity, not to a label entity.
     */
    List<DictionaryEntity> getLabelByProjectId(@Param("id") Integer id);

    /**
     * 按项目id查询匹配的体检项目
     */
    List<ProjectItemEntity> selectMatchingProject(@Param("projectIds") List<Integer> projectIds);
}
