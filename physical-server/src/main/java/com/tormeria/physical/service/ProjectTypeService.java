package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.entity.ProjectTypeEntity;
import com.tormeria.physical.vo.ProjectTypeVO;

import java.util.List;

/**
 * 检查项目分类Service
 *
 */
public interface ProjectTypeService extends IService<ProjectTypeEntity> {

    /**
     * 添加修改检查项目类型
     * @param typeEntity 入参
     * @return BaseResponse
     */
    BaseResponse saveProjectType(ProjectTypeEntity typeEntity);

    /**
     * 获取检查项目分类列表
     * @return List<ProjectTypeVO>
     */
    List<ProjectTypeVO> queryProjectTypeList();
}
