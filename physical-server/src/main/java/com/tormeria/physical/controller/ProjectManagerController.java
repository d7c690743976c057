/*
 * Manages project categories and items under /project through ProjectTypeService and
 * ProjectItemService, with one service call per request. Category save, delete and listing go to
 * ProjectTypeService; item save, delete, listing, details and base-item setting go to
 * ProjectItemService.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.entity.ProjectTypeEntity;
import com.tormeria.physical.service.ProjectItemService;
import com.tormeria.physical.service.ProjectTypeService;
import com.tormeria.physical.vo.ProjectItemVO;
import com.tormeria.physical.vo.ProjectQueryListVO;
import com.tormeria.physical.vo.ProjectTypeVO;
import com.tormeria.physical.vo.SaveProjectItemVO;
import com.tormeria.physical.vo.SetBaseProjectVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Project types and items; saves, item deletion and base-item setting return the service
 * response directly, so a refusal keeps its error code; other calls wrap the result in success.
 */
@RestController
@RequestMapping("/project")
@Api(tags = "项目管理")
public class ProjectManagerController {

    @Autowired
    ProjectTypeService projectTypeService;

    @Autowired
    ProjectItemService projectItemService;


    @PostMapping("/type/save")
    @ApiOperation("项目分类保存或更新接口")
    public BaseResponse save(@RequestBody ProjectTypeEntity projectTypeEntity){
        // Returns the service response as built, so a refused save reaches the client with its own
        // code.
        return projectTypeService.saveProjectType(projectTypeEntity);
    }

    @PostMapping("/type/del")
    @ApiOperation("项目分类删除")
    public BaseResponse del(@RequestBody ProjectTypeEntity projectTypeEntity){
         // The whole posted entity goes to removeById; the client gets success once the call
         // returns.
         projectTypeService.removeById(projectTypeEntity);
         return BaseResponse.success();
    }


    @GetMapping("/type/list")
    @ApiOperation("项目分类列表查询")
    public BaseResponse<List<ProjectTypeVO>> queryProjectTypeList(){
        // Returns all categories as ProjectTypeVO objects, with no filter.
        return BaseResponse.success(projectTypeService.queryProjectTypeList());
    }

    /**
     * Overloads save by parameter type; each overload has its own path, so the shared name has no
     * effect on routing.
     */
    @PostMapping("/item/save")
    @ApiOperation("项目保存或更新接口")
    public BaseResponse save(@RequestBody SaveProjectItemVO saveProjectItemVO){
        return projectItemService.saveProject(saveProjectItemVO);
    }


    /**
     * Overloads del like save; the list lets several items be deleted in one request.
     */
    @PostMapping("/item/del")
    @ApiOperation("项目删除")
    public BaseResponse del(@RequestBody List<ProjectItemEntity> projectItemList){
        return projectItemService.delProject(projectItemList);
    }




    @PostMapping("/item/list")
    @ApiOperation("项目列表查询")
    public BaseResponse<List<ProjectItemVO>> queryProjectItemList(@RequestBody ProjectQueryListVO projectQueryListVO){
        // Filtering is driven by the posted ProjectQueryListVO and applied in the service.
        return BaseResponse.success(projectItemService.queryProjectItemList(projectQueryListVO));
    }

    @PostMapping("/item/details")
    @ApiOperation("项目详情查询")
    public BaseResponse<ProjectItemVO> getProjectItemDetails(@RequestBody ProjectItemEntity projectItemEntity){
        // The posted entity identifies the item; the service builds the ProjectItemVO returned.
        return BaseResponse.success(projectItemService.getProjectItemDetails(projectItemEntity));
    }

    @PostMapping("/item/setBase")
    @ApiOperation("设置基础体检项")
    public BaseResponse setBaseProject(@RequestBody SetBaseProjectVO setBaseProjectVO){
        // The posted VO goes to the service whole, and its response, success or refusal, is
        // returned unchanged.
        return projectItemService.setBaseProject(setBaseProjectVO);
    }

}
