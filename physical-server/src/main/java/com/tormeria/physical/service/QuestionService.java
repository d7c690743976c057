package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.physical.entity.QuestionEntity;

/**
 * 中医体质调查问卷(Question)表服务接口
 *
 */
public interface QuestionService extends IService<QuestionEntity> {

}
