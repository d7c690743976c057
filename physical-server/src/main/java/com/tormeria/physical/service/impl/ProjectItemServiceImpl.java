/*
 * Creates and edits examination project items, keeping project names unique and storing each
 * item's labels as separate link rows, and also lists, reads, flags and deletes items. Before
 * saving or deleting, any nonzero count from the combination mapper's check blocks the change. On
 * an edit, old label links are deleted, the item is saved, and the links are rebuilt from the
 * request, all within one transaction.
 */
package com.tormeria.physical.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.entity.DictionaryEntity;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.entity.ProjectLabelEntity;
import com.tormeria.physical.mapper.CombinationProjectMapper;
import com.tormeria.physical.mapper.ProjectItemMapper;
import com.tormeria.physical.mapper.ProjectLabelMapper;
import com.tormeria.physical.service.ProjectItemService;
import com.tormeria.physical.service.ProjectLabelService;
import com.tormeria.physical.vo.ProjectItemVO;
import com.tormeria.physical.vo.ProjectQueryListVO;
import com.tormeria.physical.vo.SaveProjectItemVO;
import com.tormeria.physical.vo.SetBaseProjectVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProjectItemServiceImpl extends ServiceImpl<ProjectItemMapper, ProjectItemEntity> implements ProjectItemService {
    private static final Logger log = LoggerFactory.getLogger(ProjectItemServiceImpl.class);
    @Autowired
    ProjectLabelMapper projectLabelMapper;
    @Autowired
    ProjectLabelService projectLabelService;
    @Autowired
    CombinationProjectMapper combinationProjectMapper;
    @Override
    @Transactional
    public BaseResponse saveProject(SaveProjectItemVO saveProjectItemVO){
        log.info("保存项目,入参:{}", JSON.toJSONString(saveProjectItemVO));
        // A non-null id marks an edit and a null id marks a create; saveOrUpdate below follows the
        // same split through the copied id.
        boolean editFlag= Objects.nonNull(saveProjectItemVO.getId());
        if (editFlag){
            //若在销售中的套餐就不支持修改
            List<Integer>ids=new ArrayList<>();
            ids.add(saveProjectItemVO.getId());
            // The check runs before anything is written, so a rejected edit leaves both the item
            // and its labels untouched.
            Integer count= combinationProjectMapper.checkProjectIdsInCombination(ids);
            if (count>0)
                return BaseResponse.error("所在套餐为销售状态时不可更改体检项目内容");
        }
        // The name match is exact; on an edit the item's own row is excluded, so saving id 5 under
        // its current name does not count as a duplicate.
        QueryWrapper queryWrapper=new QueryWrapper();
        queryWrapper.eq("project_name",saveProjectItemVO.getProjectName());
        if (editFlag){
            queryWrapper.ne("id",saveProjectItemVO.getId());
        }
        // Any other row with the same name rejects the save before labels are touched.
        ProjectItemEntity p= getOne(queryWrapper);
        if (Objects.nonNull(p))
            return BaseResponse.error("项目名称已存在");
        if (editFlag)
            //先删除对应的标签,再重建
            projectLabelMapper.deleteByProjectId(saveProjectItemVO.getId());
        ProjectItemEntity projectItemEntity=new ProjectItemEntity();
        // Only same-named properties are copied from the request into a fresh entity.
        BeanUtils.copyProperties(saveProjectItemVO,projectItemEntity);
        log.info("保存的实体:{}", JSON.toJSONString(projectItemEntity));
        saveOrUpdate(projectItemEntity);
        // Writing the id back means a newly created item's response carries its generated id.
        saveProjectItemVO.setId(projectItemEntity.getId());
        // With a null list no links are written, so an edited item ends up with no labels;
        // duplicate ids in the list each become their own link row.
        if (Objects.nonNull(saveProjectItemVO.getLabelIdList())){
            List<ProjectLabelEntity>projectLabelEntityList=new ArrayList<>();
            for (Integer labelId:saveProjectItemVO.getLabelIdList()){
                ProjectLabelEntity projectLabelEntity=new ProjectLabelEntity();
                projectLabelEntity.setProjectId(projectItemEntity.getId());
                projectLabelEntity.setLabelId(labelId);
                projectLabelEntityList.add(projectLabelEntity);
            }
            projectLabelService.saveBatch(projectLabelEntityList);
        }
        return BaseResponse.success(saveProjectItemVO);

    }

    @Override
    public List<ProjectItemVO> queryProjectItemList(ProjectQueryListVO projectQueryListVO) {
        log.info("查询项目列表,入参:{}",JSON.toJSONString(projectQueryListVO));
        // Filtering is left entirely to the mapper query; this method only logs and passes the
        // result through.
        List<ProjectItemVO>list=baseMapper.getProjectList(projectQueryListVO);
        log.info("查询项目列表,返回:{}",JSON.toJSONString(list));
        return list;
    }

    @Override
    public ProjectItemVO getProjectItemDetails(ProjectItemEntity projectItemEntity) {
        // Only the id of the argument is used; its other fields are ignored.
        ProjectItemEntity projectItem=baseMapper.selectById(projectItemEntity.getId());
        if (Objects.isNull(projectItem)){
            log.info("未查询到数据!");
            // A missing item yields null rather than an error response, so callers must check for
            // it.
            return null;
        }
        ProjectItemVO projectItemVO=new ProjectItemVO();
        BeanUtils.copyProperties(projectItem,projectItemVO);
        // Labels come back as dictionary entries looked up by the same id and replace the VO's
        // label list.
        List<DictionaryEntity>dictionaryEntityList= baseMapper.getLabelByProjectId(projectItemEntity.getId());
        projectItemVO.setLabelList(dictionaryEntityList);
        log.info("查询的项目详情:{}",JSON.toJSONString(projectItemVO));
        return projectItemVO;
    }

    @Override
    public BaseResponse setBaseProject(SetBaseProjectVO setBaseProjectVO) {
        log.info("设置基础体检项的项目id为:{}",JSON.toJSONString(setBaseProjectVO.getProjectIds()));
        // The mapper applies the whole update for the given ids, and success is returned without
        // checking how many rows changed.
        baseMapper.setBaseProject(setBaseProjectVO);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse delProject(List<ProjectItemEntity> projectItemList) {
        // A null or empty list is treated as success with nothing removed.
        if (Objects.nonNull(projectItemList)&& projectItemList.size()>0){
            //判断所选项目中是否有销售中状态的项目
            List<Integer>ids=projectItemList.stream().map(item->item.getId()).collect(Collectors.toList());
            Integer count= combinationProjectMapper.checkProjectIdsInCombination(ids);
            // If any selected id is in a combination, the whole batch is rejected and no item is
            // deleted.
            if (Objects.nonNull(count)&& count>0)
                return BaseResponse.error("所选项目中有销售中状态不可删除,请检查后再操作");
            removeByIds(ids);
        }
        return BaseResponse.success();
    }
}
