/*
 * Service over ProjectItemEntity built on MyBatis-Plus IService that saves, lists, details, sets
 * base projects and deletes check items. The methods that change data return a BaseResponse
 * instead of void.
 */
package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.vo.ProjectItemVO;
import com.tormeria.physical.vo.ProjectQueryListVO;
import com.tormeria.physical.vo.SaveProjectItemVO;
import com.tormeria.physical.vo.SetBaseProjectVO;

import java.util.List;

/**
 * 检查项目Service
 *
 */
public interface ProjectItemService extends IService<ProjectItemEntity> {

    /**
     * 添加修改检查项目
     * @param saveProjectItemVO 入参
     * @return BaseResponse
     */
    BaseResponse saveProject(SaveProjectItemVO saveProjectItemVO);

    /**
     * 检查项目列表
     * @param vo 入参
     * @return List<ProjectItemVO>
     */
    List<ProjectItemVO> queryProjectItemList(ProjectQueryListVO vo);

    /**
     * 根据项目ID获取项目详情
     * @param projectItemEntity 入参
     * @return ProjectItemVO
     */
    ProjectItemVO getProjectItemDetails(ProjectItemEntity projectItemEntity);

    /**
     * Takes the same SetBaseProjectVO that ProjectItemMapper.setBaseProject accepts.
     */
    BaseResponse setBaseProject(SetBaseProjectVO vo);

    /**
     * Takes a list, so one call can cover several items.
     */
    BaseResponse delProject(List<ProjectItemEntity> projectItemEntityList);
}
