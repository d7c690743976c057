package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.physical.entity.ProjectLabelEntity;

/**
 * 检查项目标签项Service
 *
 */
public interface ProjectLabelService extends IService<ProjectLabelEntity> {

}
