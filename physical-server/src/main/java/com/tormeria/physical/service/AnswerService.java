package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.physical.entity.AnswerEntity;

/**
 * 答案(TAnswer)表服务接口
 *
 */
public interface AnswerService extends IService<AnswerEntity> {

}
