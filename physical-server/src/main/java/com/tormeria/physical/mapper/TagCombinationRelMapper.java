package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.CombinationTagRelEntity;

import org.apache.ibatis.annotations.Mapper;

/**
* (TCombinationTagRel)表数据库访问层
*
*/
@Mapper
public interface TagCombinationRelMapper extends BaseMapper<CombinationTagRelEntity> {

}
