package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.physical.entity.CombinationProjectEntity;
import com.tormeria.physical.mapper.CombinationProjectMapper;
import com.tormeria.physical.service.CombinationProjectService;

import org.springframework.stereotype.Service;

/**
 * 套餐项目关联表
 */
@Service("combinationProjectService")
public class CombinationProjectServiceImpl extends ServiceImpl<CombinationProjectMapper, CombinationProjectEntity> implements CombinationProjectService {

    
}
