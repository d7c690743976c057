/*
 * MyBatis mapper for CombinationProjectEntity rows. BaseMapper supplies single-row CRUD, and the
 * extra methods bind by name to statements in mapper XML.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.CombinationProjectEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 套餐项目mapper
 *
 */
@Mapper
public interface CombinationProjectMapper extends BaseMapper<CombinationProjectEntity> {

    /**
     * Returns void, so the number of inserted rows is not reported to callers.
     */
    void insertBatchCombinationProject(@Param("list") List<CombinationProjectEntity> list);

    void delBatchProjectByCombinationId(@Param("combinationId") Integer combinationId);

    // 校验前端传来的项目集合在套餐中是否有与某一套餐完全重复
    Integer checkProjectIdsInCombination(@Param("projectIds") List<Integer> projectIds);
}
