package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.physical.entity.QuestionEntity;
import com.tormeria.physical.mapper.QuestionMapper;
import com.tormeria.physical.service.QuestionService;

import org.springframework.stereotype.Service;

/**
 * 调查问卷
 **/
@Service
public class QuestionServiceImpl extends ServiceImpl<QuestionMapper, QuestionEntity> implements QuestionService{

}
