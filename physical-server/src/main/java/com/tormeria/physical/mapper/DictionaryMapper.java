/*
 * MyBatis mapper for DictionaryEntity that adds a lookup by type code and a query whose rows map
 * to MerchantDTO instead of entities.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.dto.pay.MerchantDTO;
import com.tormeria.physical.entity.DictionaryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 字典mapper
 *
 */
@Mapper
public interface DictionaryMapper extends BaseMapper<DictionaryEntity> {

    List<DictionaryEntity> getDicByCode(@Param("typeCode")String typeCode);

    /**
     * Takes no parameters, so caller input never filters the result.
     */
    List<MerchantDTO> getAllOrgan();
}
