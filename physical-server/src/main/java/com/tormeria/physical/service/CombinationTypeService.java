package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CombinationCountDTO;
import com.tormeria.physical.dto.CombinationTypeDTO;
import com.tormeria.physical.entity.CombinationTypeEntity;

import java.util.List;

/**
 * 套餐分类service
 *
 */
public interface CombinationTypeService extends IService<CombinationTypeEntity> {

    /**
     * 添加修改套餐分类
     * @param combinationTypeEntity 套餐分类实体
     * @return BaseResponse
     */
    BaseResponse saveOrUpdateCombinationType(CombinationTypeEntity combinationTypeEntity);

    /**
     * 删除套餐分类
     * @param combinationTypeEntity 套餐分类实体类
     */
    void delCombinationType(CombinationTypeEntity combinationTypeEntity);

    /**
     * 设置是否首页展示
     * @param combinationTypeEntity 套餐分类实体
     */
    void updateIsShowIndex(CombinationTypeEntity combinationTypeEntity);

    /**
     * 获取套餐分类剩余数量
     * @return CombinationCountDTO
     */
    CombinationCountDTO getCountData();

    /**
     * 套餐分类列表
     * @return List<CombinationTypeDTO>
     */
    List<CombinationTypeDTO> typeList();
}
