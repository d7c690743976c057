/*
 * Maintains package categories: saving with a duplicate-name check, deleting a category together
 * with its packages in one transaction, toggling its home-page flag, and listing categories with
 * how many packages each holds. It also totals the count and price across all packages. Package
 * rows are reached through the injected package service, and categories and packages are tied only
 * by the combination_type_id column.
 */
package com.tormeria.physical.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CombinationCountDTO;
import com.tormeria.physical.dto.CombinationTypeDTO;
import com.tormeria.physical.entity.CombinationEntity;
import com.tormeria.physical.entity.CombinationTypeEntity;
import com.tormeria.physical.mapper.CombinationTypeMapper;
import com.tormeria.physical.service.CombinationService;
import com.tormeria.physical.service.CombinationTypeService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CombinationTypeServiceImpl extends ServiceImpl<CombinationTypeMapper, CombinationTypeEntity> implements CombinationTypeService {

	private static final Logger log = LoggerFactory.getLogger(CombinationTypeServiceImpl.class);

	@Autowired
	CombinationService combinationService;

	@Override
	public BaseResponse saveOrUpdateCombinationType(CombinationTypeEntity combinationTypeEntity) {
		log.info("保存或更新套餐类型,入参:{}", JSON.toJSONString( combinationTypeEntity ));
		if ( Objects.isNull(combinationTypeEntity.getId()) ) {
			CombinationTypeEntity typeEntity = this.getOne(new QueryWrapper<CombinationTypeEntity>().eq("combination_name", combinationTypeEntity.getCombinationName()));
			if ( Objects.isNull(typeEntity )) {
				this.save(combinationTypeEntity);
			} else if ( !Objects.equals(combinationTypeEntity.getId(), typeEntity.getId()) ) {
				return BaseResponse.error("分类名称已存在，不可重复创建");
			}
		} else {
			this.updateById(combinationTypeEntity);
		}
		return BaseResponse.success();
	}

	/*组合多个事务*/
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void delCombinationType(CombinationTypeEntity combinationTypeEntity) {
		log.info("删除套餐类型,入参:{}", JSON.toJSONString( combinationTypeEntity ));
		this.removeById(combinationTypeEntity.getId());
		combinationService.remove(new QueryWrapper<CombinationEntity>().eq("combination_type_id", combinationTypeEntity.getId()));
	}

	@Override
	public void updateIsShowIndex(CombinationTypeEntity combinationTypeEntity) {
		log.info("更新首页状态,入参:{}", JSON.toJSONString( combinationTypeEntity ));
		CombinationTypeEntity typeEntity = this.getById( combinationTypeEntity );
		if( Objects.equals(typeEntity.getShowIndex() , 0)) {
			typeEntity.setShowIndex( 1 );
		} else {
			typeEntity.setShowIndex( 0 );
		}
		this.updateById( typeEntity );
	}

	@Override
	public CombinationCountDTO getCountData() {
		CombinationCountDTO countDTO = new CombinationCountDTO();
		BigDecimal totalPrice = new BigDecimal("0");
		List<CombinationEntity> combinationEntities = combinationService.list();
		for (CombinationEntity c : combinationEntities) {
			totalPrice = totalPrice.add(c.getTotalPrice());
		}
		countDTO.setCount( combinationEntities.size() );
		countDTO.setTotalPrice( totalPrice.toString() );
		log.info("获得体检套餐总数和总金额,返回:{}",JSON.toJSONString(countDTO));
		return countDTO;
	}

	@Override
	public List<CombinationTypeDTO> typeList() {
		List<CombinationTypeEntity> list = this.list(new QueryWrapper<CombinationTypeEntity>().orderByDesc("create_time"));
		List<CombinationTypeDTO> typeDTOList = list.stream().map(
				item -> {
					int count = combinationService.count(new QueryWrapper<CombinationEntity>().
							eq("combination_type_id",item.getId()).orderByDesc("create_time"));
					CombinationTypeDTO typeDTO = new CombinationTypeDTO();
					typeDTO.setCombinationType( item );
					typeDTO.setCount( count );
					return typeDTO;
				}
		).collect(Collectors.toList());
		log.info("套餐类型列表, 返回{}",typeDTOList);
		return typeDTOList;
	}
}
