/*
 * Exposes AnswerService as a MyBatis-Plus service over AnswerMapper, so AnswerEntity rows get the
 * inherited CRUD methods with no extra code.
 */
package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.physical.entity.AnswerEntity;
import com.tormeria.physical.mapper.AnswerMapper;
import com.tormeria.physical.service.AnswerService;

import org.springframework.stereotype.Service;

@Service("answerService")
public class AnswerServiceImpl extends ServiceImpl<AnswerMapper, AnswerEntity> implements AnswerService {

}
