/*
 * Manages examination packages: listing them with per-package project counts, creating them with a
 * name check or updating them, switching their online status, replacing a package's project links,
 * and building a detail view. In that view the project count and prices are summed from the linked
 * items plus every base item. getCombinationList is the shared listing step, and
 * getCombinationByProjectId reuses it after turning a project id into a set of package ids.
 * Package rows go through the inherited base mapper, while link and project rows go through the
 * injected mappers.
 */
package com.tormeria.physical.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.CombinationDTO;
import com.tormeria.physical.dto.CombinationDetailsDTO;
import com.tormeria.physical.entity.CombinationEntity;
import com.tormeria.physical.entity.CombinationProjectEntity;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.mapper.CombinationMapper;
import com.tormeria.physical.mapper.CombinationProjectMapper;
import com.tormeria.physical.mapper.ProjectItemMapper;
import com.tormeria.physical.service.CombinationService;
import com.tormeria.physical.service.CombinationTypeService;
import com.tormeria.physical.service.ProjectItemService;
import com.tormeria.physical.vo.CombinationOnlineVO;
import com.tormeria.physical.vo.CombinationProjectVO;
import com.tormeria.physical.vo.CombinationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 体检套餐
 */
@Service
public class CombinationServiceImpl extends ServiceImpl<CombinationMapper, CombinationEntity> implements CombinationService {



	private static final Logger log = LoggerFactory.getLogger(CombinationServiceImpl.class);
	@Autowired
	CombinationTypeService combinationTypeService;

	@Autowired
	CombinationProjectMapper combinationProjectMapper;

	@Autowired
	ProjectItemMapper projectItemMapper;

	@Autowired
	ProjectItemService projectItemService;


	/**
	 * Runs the filtered package query, then a second query for project counts limited to the
	 * returned ids, and merges the two by id. A package absent from the count result gets 0:
	 * packages 3 and 5 with a count of 4 returned only for 3 come out as 3→4 and 5→0.
	 */
	@Override
	public CombinationDTO getCombinationList(CombinationVO vo) {
		log.info("查询套餐分类,入参:{}", JSON.toJSONString(vo));
		CombinationDTO result =  new CombinationDTO();
		List<CombinationEntity> combinationList = baseMapper.selectCombination(vo);
		List<Integer> ids = combinationList.stream().map(item->item.getId()).collect(Collectors.toList());
		log.info(JSON.toJSONString(ids));
		List<CombinationEntity> projectCountList = new ArrayList<>();
		// The count query is skipped when nothing matched, so an empty result returns an empty
		// list without a second query.
		if( Objects.nonNull(ids) && ids.size()>0 ) {
			 projectCountList = baseMapper.getProjectCount(ids);
		}

	    if( Objects.nonNull(combinationList) && combinationList.size()>0 && projectCountList.size()>0 ) {
			for ( CombinationEntity combination: combinationList ) {
				for ( CombinationEntity project : projectCountList ) {
					if ( Objects.equals( combination.getId(), project.getId() ) ) {
						combination.setProjectCount( project.getProjectCount());
					}
				}
			}
		}

		combinationList = combinationList.stream().map(
				item->{
					if ( Objects.isNull( item.getProjectCount() )) {
						item.setProjectCount( 0 );
						}
					return item;
				}
		).collect(Collectors.toList());


		// The total counts every package of vo's type id and ignores vo's other filters, so it can
		// differ from the list size. A null type id still produces an equality test in SQL, which
		// matches no rows and gives 0.
		int count = count(new QueryWrapper<CombinationEntity>()
				.eq("combination_type_id", vo.getCombinationTypeId()));
		result.setCombinationCount( count );
		result.setCombinationEntities(combinationList);
		log.info("查询套餐分类,返回:{}", JSON.toJSONString(result) );
		return result;
	}

	/**
	 * A new package (no id) is inserted only when no package has the same name, and a name match
	 * returns the error. An entity with an id is written by id with no name check.
	 */
	@Override
	public BaseResponse<CombinationEntity> saveOrUpdateCombination(CombinationEntity combinationEntity) {
		log.info("存储套餐,入参:{}",JSON.toJSONString(combinationEntity));
		if ( Objects.isNull(combinationEntity.getId()) ) {
			CombinationEntity combination = this.getOne(new QueryWrapper<CombinationEntity>().eq("combination_name", combinationEntity.getCombinationName()));
			if ( Objects.isNull(combination)) {
				baseMapper.insert(combinationEntity);
			} else if ( !Objects.equals(combinationEntity.getId(), combination.getId()) ) {
				return BaseResponse.error("套餐名称已存在，不可重复创建");
			}
		} else {
			this.updateById(combinationEntity);
		}
		return BaseResponse.success(combinationEntity);
	}

	@Override
	public void onlineStatusCombination(CombinationOnlineVO vo) {
		log.info("修改上架状态,入参:{}",JSON.toJSONString(vo));
		// Each listed package is loaded, given the requested status and written back in one batch;
		// ids that match no row are dropped.
		List<Integer> ids = vo.getCombinationList().stream().map(item->item.getId()).collect(Collectors.toList());
		List<CombinationEntity> combinationEntities = this.list(new QueryWrapper<CombinationEntity>().in("id", ids));
		for ( CombinationEntity combinationEntity : combinationEntities ) {
			combinationEntity.setOnlineStatus( vo.getOnlineStatus() );
		}
		this.updateBatchById(combinationEntities);
	}

	@Override
	public void addProjectToCombination(CombinationProjectVO vo) {
		log.info("套餐中增加项目,入参:{}",JSON.toJSONString(vo));
		// Builds one link row per submitted project, so a project listed twice yields two rows.
		List<CombinationProjectEntity> combinationProjectEntities = vo.getProjectItemList().stream().map(
				item->{
					CombinationProjectEntity combinationProject = new CombinationProjectEntity();
					combinationProject.setCombinationId( vo.getCombinationId() );
					combinationProject.setProjectId( item.getId() );
					return combinationProject;
				}
		).collect(Collectors.toList());
		// 先删除再增加
		combinationProjectMapper.delBatchProjectByCombinationId(vo.getCombinationId());

		// Existing links were deleted first, so the submitted list replaces the package's whole
		// project set, and an empty list leaves it with none.
		if( Objects.nonNull(combinationProjectEntities) && combinationProjectEntities.size()>0 ) {
			combinationProjectEntities.stream().forEach(
					item->{
						combinationProjectMapper.insert( item );
					}
			);
		}
	}

	/**
	 * Computes the figures for one package: the projects linked to it plus all items flagged base
	 * = 1, de-duplicated by project id, with their prices summed. For example, linked projects 2
	 * and 5 and base items 5 and 7 give {2, 5, 7}, so projectCount is 3 and the total is the sum
	 * of those three prices.
	 */
	@Override
	public CombinationDetailsDTO getCombinationDetails(CombinationEntity combination) {
		log.info("套餐详细信息,入参:{}",JSON.toJSONString(combination));
		CombinationDetailsDTO detailsDTO = new CombinationDetailsDTO();

		// 价格求和
		BigDecimal totalPrice = new BigDecimal("0");
		List<Integer> projectIds = combinationProjectMapper.selectList(
				new QueryWrapper<CombinationProjectEntity>().eq("combination_id", combination.getId()))
				.stream().map(item->item.getProjectId()).collect(Collectors.toList());
		List<ProjectItemEntity> itemEntities = new ArrayList<>();
		// The item query is skipped when no projects are linked, so a package with no links still
		// gets the base items.
		if( Objects.nonNull(projectIds) && projectIds.size()>0 ) {
			itemEntities =  projectItemMapper.selectList(new QueryWrapper<ProjectItemEntity>().in("id", projectIds));
		}

		List<ProjectItemEntity> baseItem =  projectItemMapper.selectList(new QueryWrapper<ProjectItemEntity>().eq("base", 1));
		itemEntities.addAll( baseItem );

		// map主键过滤重复项目
		Map<Integer, ProjectItemEntity> map = new HashMap<>();
		// A later row with the same id replaces the earlier one, so each project is priced once.
		itemEntities.stream().forEach(
				item->{
					map.put(item.getId(), item);
				}
		);

		for ( Map.Entry<Integer, ProjectItemEntity> entry :  map.entrySet() ) {
			totalPrice = totalPrice.add( entry.getValue().getProjectPrice() );
		}
		// The computed count and prices are set on the loaded entity for the response only, since
		// no update is issued here. Total and sale price get the same value.
		CombinationEntity combinationEntity = this.getById(combination);
		combinationEntity.setProjectCount( map.size() );
		combinationEntity.setTotalPrice( totalPrice );
		combinationEntity.setSalePrice( totalPrice );
		// The returned project list is fetched by a separate mapper query, not taken from the map
		// used for the count and price.
		detailsDTO.setProjectItemList( projectItemMapper.getItemByCombinationId(combination.getId()));
		detailsDTO.setCombination(combinationEntity);
		log.info("套餐详细信息,返回:{}",JSON.toJSONString(detailsDTO));
		return detailsDTO;
	}

	@Override
	public void delCombination(List<CombinationEntity> combinationList) {
		log.info("删除套餐,入参:{}",JSON.toJSONString(combinationList));
		// A null or empty list does nothing; otherwise packages are removed by their ids in one
		// call.
		if( Objects.nonNull(combinationList) && combinationList.size()>0 ) {
			List<Integer> ids = combinationList.stream().map(item -> item.getId()).collect(Collectors.toList());
			this.removeByIds(ids);
		}
	}

	/**
	 * A project with base = 0 is resolved to the packages linking it, and those are listed by id.
	 * Any other base value sends the caller's vo straight to the list query. The project must
	 * exist, because its base flag is read without a null check.
	 */
	@Override
	public CombinationDTO getCombinationByProjectId(CombinationVO vo) {
		log.info("项目反查套餐,入参:{}",vo);
		CombinationDTO combinationDTO = new CombinationDTO();
		ProjectItemEntity projectItemEntity = projectItemService.getById(vo.getProjectId());
		// 不为基础项目
		if ( Objects.equals( 0 , projectItemEntity.getBase() ) ) {
			List<Integer> combinationIds = baseMapper.getCombinationIdsByProjectId( vo.getProjectId() );
			// When no package links the project, the empty DTO is returned with neither list nor
			// count set.
			if ( Objects.nonNull( combinationIds ) && combinationIds.size() >0 ) {
				vo = new CombinationVO();
				vo.setCombinationIds(combinationIds);
				combinationDTO = this.getCombinationList(vo);
			}
		} else {
			combinationDTO = this.getCombinationList( vo );
		}
		log.info("项目反查套餐,结果:{}",combinationDTO.getCombinationEntities());
		return combinationDTO;
	}


}
