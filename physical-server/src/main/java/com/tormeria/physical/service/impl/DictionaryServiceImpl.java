/*
 * Reads dictionary data: questionnaire questions with their answer choices, the entries for a type
 * code, and the organisation list. The last two are passed straight through from the mapper.
 */
package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.physical.constant.DicConstant;
import com.tormeria.physical.dto.QuestionnaireDTO;
import com.tormeria.physical.dto.pay.MerchantDTO;
import com.tormeria.physical.entity.DictionaryEntity;
import com.tormeria.physical.entity.DictionaryTypeEntity;
import com.tormeria.physical.mapper.DictionaryMapper;
import com.tormeria.physical.service.DictionaryService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 *   字典
 * </p>
 *
 */
@Service
public class DictionaryServiceImpl extends ServiceImpl<DictionaryMapper, DictionaryEntity> implements DictionaryService {

	@Override
	public List<QuestionnaireDTO> getQuestionnaire() {
		List<DictionaryEntity> questionnaire = this.list(new QueryWrapper<DictionaryEntity>().eq("parent_code", DicConstant.QUESTIONNAIRE));
		return questionnaire.stream().map(
				item -> {
					QuestionnaireDTO dto = new QuestionnaireDTO();
					String[] dicDesc = item.getDicDesc().split(",");
					dto.setQuestion(item.getDicName());
					dto.setAnswer(Arrays.asList(dicDesc));
					return dto;
				}
		).collect(Collectors.toList());
	}

	@Override
	public List<DictionaryEntity> getByCode(DictionaryTypeEntity typeEntity) {
		return baseMapper.getDicByCode( typeEntity.getTypeCode() );
	}

	@Override
	public List<MerchantDTO> getAllOrgan() {
		return baseMapper.getAllOrgan();
	}

}
