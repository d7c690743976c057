package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.OrderQuestionEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用户问卷mapper
 *
 */
@Mapper
public interface OrderQuestionMapper extends BaseMapper<OrderQuestionEntity> {


}
