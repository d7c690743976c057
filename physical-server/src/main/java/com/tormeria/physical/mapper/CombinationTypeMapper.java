package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.CombinationTypeEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 套餐分类mapper
 *
 */
@Mapper
public interface CombinationTypeMapper extends BaseMapper<CombinationTypeEntity> {

}
