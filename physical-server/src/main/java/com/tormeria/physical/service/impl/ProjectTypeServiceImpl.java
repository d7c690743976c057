/*
 * Saves project types while keeping type names unique, and lists types through a mapper query. A
 * save with no id creates a type, and a save with an id updates that type. Only the name check
 * stands between the request and the write, and the saved entity is returned as the response data.
 */
package com.tormeria.physical.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.entity.ProjectTypeEntity;
import com.tormeria.physical.mapper.ProjectTypeMapper;
import com.tormeria.physical.service.ProjectTypeService;
import com.tormeria.physical.vo.ProjectTypeVO;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ProjectTypeServiceImpl extends ServiceImpl<ProjectTypeMapper, ProjectTypeEntity> implements ProjectTypeService {
    private static final Logger log = LoggerFactory.getLogger(ProjectTypeServiceImpl.class);
    @Override
    public BaseResponse saveProjectType(ProjectTypeEntity projectTypeEntity) {
        log.info("保存项目分类,入参:{}", JSON.toJSONString(projectTypeEntity));
        QueryWrapper queryWrapper=new QueryWrapper();
        // Names must match exactly; when an id is present that row is left out, so renaming a type
        // to its own current name passes.
        queryWrapper.eq("type_name",projectTypeEntity.getTypeName());
        if (Objects.nonNull(projectTypeEntity.getId()))
            queryWrapper.ne("id",projectTypeEntity.getId());
        // Any other row with this name rejects the save before anything is written.
        ProjectTypeEntity p=getOne(queryWrapper);
        if (Objects.nonNull(p)){
            return BaseResponse.error("类型名称已存在");
        }
        // The entity passed in is saved directly, so the success response below carries its id
        // after the write.
        saveOrUpdate(projectTypeEntity);
        return BaseResponse.success(projectTypeEntity);
    }

    @Override
    public List<ProjectTypeVO> queryProjectTypeList() {
        // The list comes straight from the mapper with no filtering or paging here.
        List<ProjectTypeVO> list=baseMapper.queryProjectTypeList();
        log.info("查询项目分类列表,返回:{}",JSON.toJSONString(list));
        return list;
    }
}
