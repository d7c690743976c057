/*
 * Exposes combination and combination-category endpoints under /combination, delegating each one
 * to CombinationTypeService or CombinationService. The two save endpoints return the service's
 * BaseResponse unchanged, so whatever status and message the service sets reach the client.
 * Delete, show-on-index, online-status and add-project calls return a bare success once the
 * service call completes without throwing. Lookups wrap the service result in success. The
 * controller keeps no state between requests.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CombinationCountDTO;
import com.tormeria.physical.dto.CombinationDTO;
import com.tormeria.physical.dto.CombinationDetailsDTO;
import com.tormeria.physical.dto.CombinationTypeDTO;
import com.tormeria.physical.entity.CombinationEntity;
import com.tormeria.physical.entity.CombinationTypeEntity;
import com.tormeria.physical.service.CombinationService;
import com.tormeria.physical.service.CombinationTypeService;
import com.tormeria.physical.vo.CombinationOnlineVO;
import com.tormeria.physical.vo.CombinationProjectVO;
import com.tormeria.physical.vo.CombinationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/combination")
@Api(tags = "套餐管理")
public class CombinationManageController {
    /**
     * Handles category operations and also the combination totals.
     */
    @Autowired
    private CombinationTypeService combinationTypeService;
    /**
     * Handles combination listing, lookup, saving, deletion, online status, project assignment and
     * details.
     */
    @Autowired
    private CombinationService combinationService;

    @PostMapping("/type/save")
    @ApiOperation("套餐分类保存或更新接口")
    public BaseResponse saveOrUpdateCombinationType(@RequestBody CombinationTypeEntity combinationTypeEntity){
        // Returning the service response directly keeps any error code or message the service
        // chooses.
        return combinationTypeService.saveOrUpdateCombinationType(combinationTypeEntity);
    }
    @PostMapping("/type/del")
    @ApiOperation("删除套餐分类")
    public BaseResponse delCombinationType(@RequestBody CombinationTypeEntity combinationTypeEntity) {
         // The service returns nothing, so the client gets success whenever this call completes
         // without throwing.
         combinationTypeService.delCombinationType(combinationTypeEntity);
        return BaseResponse.success();
    }

    @ApiOperation("套餐列表")
    @PostMapping("/combination/list")
    public BaseResponse<CombinationDTO> listCombination(@RequestBody CombinationVO vo) {
        // Filtering and paging rules come from the posted CombinationVO and are applied inside the
        // service.
        CombinationDTO combinationDTO = combinationService.getCombinationList(vo);
        return BaseResponse.success(combinationDTO);
    }

    @ApiOperation("根据项目反查套餐")
    @PostMapping("/combination/search")
    public BaseResponse<CombinationDTO> getCombinationByProjectId(@RequestBody CombinationVO vo) {
        // Takes the same CombinationVO as the list endpoint but goes through the project-based
        // lookup instead.
        CombinationDTO combinationDTO = combinationService.getCombinationByProjectId(vo);
        return BaseResponse.success(combinationDTO);
    }
    @ApiOperation("套餐分类列表")
    @GetMapping("/type/list")
    public BaseResponse<List<CombinationTypeDTO>> listCombinationType(){
        List<CombinationTypeDTO> list = combinationTypeService.typeList();
        return BaseResponse.success(list);
    }

    @ApiOperation("套餐分类是否展示在首页，0不展示1展示")
    @PostMapping("/type/showindex")
    public BaseResponse setShowIndex(@RequestBody CombinationTypeEntity combinationTypeEntity){
        // The whole posted entity goes to the service; the response carries no data back.
        combinationTypeService.updateIsShowIndex(combinationTypeEntity);
        return BaseResponse.success();
    }

    @ApiOperation("套餐的保存或者更新")
    @PostMapping("/combination/save")
    public BaseResponse<CombinationEntity> saveOrUpdateCombination(@RequestBody CombinationEntity combinationEntity) {
        // The save result is returned as the service built it, including the saved entity or an
        // error.
        return combinationService.saveOrUpdateCombination(combinationEntity);
    }

    @ApiOperation("套餐删除")
    @PostMapping("/combination/del")
    public BaseResponse delCombination(@RequestBody List<CombinationEntity> combinationList) {
        combinationService.delCombination(combinationList);
        return BaseResponse.success();
    }

    @ApiOperation("套餐上架、下架")
    @PostMapping("/combination/online")
    public BaseResponse onlineStatusCombination(@RequestBody CombinationOnlineVO vo) {
        combinationService.onlineStatusCombination(vo);
        return BaseResponse.success();
    }

    @ApiOperation("获得体检套餐总数和总金额")
    @PostMapping("/combination/count")
    public BaseResponse<CombinationCountDTO> getCountData() {
        CombinationCountDTO combinationCountDTO = combinationTypeService.getCountData();
        return BaseResponse.success(combinationCountDTO);
    }

    @ApiOperation("向套餐中添加项目")
    @PostMapping("/combination/project")
    public BaseResponse addProjectToCombination(@RequestBody CombinationProjectVO vo) {
        // The VO says which projects go into which combination; the response is a bare success.
        combinationService.addProjectToCombination(vo);
        return BaseResponse.success();
    }
    @ApiOperation("套餐详情")
    @PostMapping("/combination/details")
    public BaseResponse<CombinationDetailsDTO> getCombinationDetails(@RequestBody CombinationEntity combination){
        // A CombinationEntity is reused as the request body to identify the combination whose
        // details are built.
        CombinationDetailsDTO details = combinationService.getCombinationDetails(combination);
        return BaseResponse.success(details);
    }
}
