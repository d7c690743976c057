/*
 * MyBatis-Plus mapper for questionnaire questions. Besides the CRUD inherited from BaseMapper, it
 * declares three custom statements that MyBatis binds by method name: a filtered question lookup,
 * a batch save of submitted answers and a project item listing.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.dto.question.AddProjectDTO;
import com.tormeria.physical.entity.QuestionEntity;
import com.tormeria.physical.vo.question.QuestionVO;
import com.tormeria.physical.vo.question.SaveQuestionVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 中医体质调查问卷(Question)表数据库访问层
 *
 */
@Mapper
public interface QuestionMapper extends BaseMapper<QuestionEntity> {

    List<QuestionEntity>  selectQuestionBySexCode(@Param("vo") QuestionVO questionVO);

    /**
     * The whole list goes in one call and is visible to the statement as saveList. Nothing is
     * returned, so callers get no row count.
     */
    void saveQuestionAndAnswer(@Param("saveList") List<SaveQuestionVO> saveList);

    /**
     * Takes no parameters, so any filtering is fixed inside the statement itself.
     */
    List<AddProjectDTO> getProjectItemList();
}
