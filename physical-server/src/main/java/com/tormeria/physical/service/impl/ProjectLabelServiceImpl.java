/*
 * Generic MyBatis-Plus service for project-label link rows with no methods of its own;
 * ProjectItemServiceImpl uses its saveBatch to store each item's labels.
 */
package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.physical.entity.ProjectLabelEntity;
import com.tormeria.physical.mapper.ProjectLabelMapper;
import com.tormeria.physical.service.ProjectLabelService;

import org.springframework.stereotype.Service;

@Service
public class ProjectLabelServiceImpl extends ServiceImpl<ProjectLabelMapper, ProjectLabelEntity>implements ProjectLabelService {

}
