package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.CombinationEntity;
import com.tormeria.physical.vo.CombinationVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 套餐mapper
 *
 */
@Mapper
public interface CombinationMapper extends BaseMapper<CombinationEntity> {

    /**
     * 根据项目id获取组合id
     * @param projectId
     * @return
     */
    List<Integer> getCombinationIdsByProjectId(@Param("projectId") Integer projectId);

    /**
     * 套餐列表查询
     * @param vo
     * @return
     */
    List<CombinationEntity> selectCombination(@Param("vo") CombinationVO vo);

    // 按套餐id查询各套餐的项目数量
    List<CombinationEntity> getProjectCount(@Param("ids") List<Integer> ids);
}
