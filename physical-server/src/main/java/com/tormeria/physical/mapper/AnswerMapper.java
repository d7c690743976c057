package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.AnswerEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 答案(TAnswer)表数据库访问层
 *
 */
@Mapper
public interface AnswerMapper extends BaseMapper<AnswerEntity> {


}
