package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.CombinationTagEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * (TCombinationTag)表数据库访问层
 *
 */
@Mapper
public interface TagMapper extends BaseMapper<CombinationTagEntity> {


}
