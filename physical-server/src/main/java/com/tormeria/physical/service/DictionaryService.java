/*
 * Service over DictionaryEntity built on MyBatis-Plus IService, exposing a questionnaire list, a
 * lookup by dictionary type and a merchant list.
 */
package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.physical.dto.QuestionnaireDTO;
import com.tormeria.physical.dto.pay.MerchantDTO;
import com.tormeria.physical.entity.DictionaryEntity;
import com.tormeria.physical.entity.DictionaryTypeEntity;

import java.util.List;

/**
 * 字典service
 *
 */
public interface DictionaryService extends IService<DictionaryEntity> {

    List<QuestionnaireDTO> getQuestionnaire();


    /**
     * Takes a whole DictionaryTypeEntity, whereas DictionaryMapper.getDicByCode takes only a type
     * code string.
     */
    List<DictionaryEntity> getByCode(DictionaryTypeEntity dictionaryTypeEntity);

    List<MerchantDTO> getAllOrgan();
}
