package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CombinationDTO;
import com.tormeria.physical.dto.CombinationDetailsDTO;
import com.tormeria.physical.entity.CombinationEntity;
import com.tormeria.physical.vo.CombinationOnlineVO;
import com.tormeria.physical.vo.CombinationProjectVO;
import com.tormeria.physical.vo.CombinationVO;

import java.util.List;

/**
 * 套餐 服务类
 */
public interface CombinationService extends IService<CombinationEntity> {

    /**
     * 套餐列表查询
     *
     * @param combinationVO 套餐查询条件
     * @return CombinationDTO
     */
    CombinationDTO getCombinationList(CombinationVO combinationVO);

    /**
     * 添加修改套餐
     * @param combinationEntity 套餐实体
     * @return BaseResponse
     */
    BaseResponse<CombinationEntity> saveOrUpdateCombination(CombinationEntity combinationEntity);

    /**
     * 套餐上下架
     * @param vo 入参
     */
    void onlineStatusCombination(CombinationOnlineVO vo);

    /**
     * 添加套餐时添加项目集合
     * @param combinationProjectVO 入参
     */
    void addProjectToCombination(CombinationProjectVO combinationProjectVO);

    /**
     * 根据id获取套餐详情
     * @param entity 入参
     * @return CombinationDetailsDTO
     */
    CombinationDetailsDTO getCombinationDetails(CombinationEntity entity);

    /**
     * 删除套餐
     * @param combinationEntityList 入参
     */
    void delCombination(List<CombinationEntity> combinationEntityList);

    /**
     * 根据项目id获取包含该项目的组合
     * @param vo
     * @return
     */
    CombinationDTO getCombinationByProjectId(CombinationVO vo);
}
