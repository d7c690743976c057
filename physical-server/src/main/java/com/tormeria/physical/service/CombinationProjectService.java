package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.physical.entity.CombinationProjectEntity;

/**
 * 套餐项目service
 *
 */
public interface CombinationProjectService extends IService<CombinationProjectEntity> {

}
