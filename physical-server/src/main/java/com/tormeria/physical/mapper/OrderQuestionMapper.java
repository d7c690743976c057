package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.dto.question.OrderQuestionDTO;
import com.tormeria.physical.entity.OrderQuestionEntity;
import com.tormeria.physical.vo.question.SearchQuestionVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户问卷mapper
 *
 */
@Mapper
public interface OrderQuestionMapper extends BaseMapper<OrderQuestionEntity> {

    /**
     * 订单的问题及所选答案
     */
    List<OrderQuestionDTO> getUserQuestion(@Param("vo") SearchQuestionVO vo);

}
