/*
 * Handles examination orders: creation with a generated id and a copy of the package's projects as
 * order items, audit approval, paged listing, audit detail and the order's questionnaire answers.
 * Orders needing audit start waiting for audit and move to waiting for payment through auditOrder;
 * others start waiting for payment. Item rows are tied to their order by the generated id, which
 * the detail lookup uses.
 */
package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.StringUtil;
import com.tormeria.physical.dto.AuditDetailDTO;
import com.tormeria.physical.dto.pay.CreateOrderDTO;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.entity.OrderItemEntity;
import com.tormeria.physical.entity.OrderQuestionEntity;
import com.tormeria.physical.entity.ProjectItemEntity;
import com.tormeria.physical.enums.OrderStatusEnum;
import com.tormeria.physical.enums.PayChannelEnum;
import com.tormeria.physical.mapper.CombinationMapper;
import com.tormeria.physical.mapper.OrderItemMapper;
import com.tormeria.physical.mapper.OrderMapper;
import com.tormeria.physical.mapper.OrderQuestionMapper;
import com.tormeria.physical.mapper.ProjectItemMapper;
import com.tormeria.physical.service.OrderService;
import com.tormeria.physical.utils.GenSeqUtils;
import com.tormeria.physical.utils.PageUtils;
import com.tormeria.physical.vo.CreateOrderVO;
import com.tormeria.physical.vo.OrderListVO;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单表
 */
@Service
public class OrderServiceImpl extends ServiceImpl<OrderMapper, OrderEntity> implements OrderService {

	private static final Logger log = LoggerFactory.getLogger(OrderServiceImpl.class);

	@Autowired
	CombinationMapper combinationMapper;

	@Autowired
	ProjectItemMapper projectItemMapper;

	@Autowired
	OrderItemMapper orderItemMapper;

	@Autowired
	OrderQuestionMapper questionMapper;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void createOrder(CreateOrderVO vo) {
		log.info("创建订单入参, {}", vo);
		OrderEntity orderEntity = new OrderEntity();
		BeanUtils.copyProperties( vo.getOrderEntity(), orderEntity);
		String uniqueNo = GenSeqUtils.getUniqueNo();
		orderEntity.setId(uniqueNo);
		// 判断订单状态
		if ( Objects.equals(vo.getAuditFlag(), 1) ) {
			orderEntity.setOrderStatus( OrderStatusEnum.WAIT_AUDIT.getCode() );
		} else {
			orderEntity.setOrderStatus( OrderStatusEnum.WAIT_PAY.getCode() );
		}

		// 查询该套餐的所有项目,增加到他们的订单中
		List<ProjectItemEntity> itemEntityList = projectItemMapper.getItemByCombinationId( vo.getOrderEntity().getCombinationId() );
		List<OrderItemEntity> itemEntities = itemEntityList.stream().map(
				item -> {
					OrderItemEntity orderItem = new OrderItemEntity();
					// Same-named properties are copied from the project, then the project's own id
					// is stored as projectId and the new order id links the row.
					BeanUtils.copyProperties(item, orderItem);
					orderItem.setOrderId(uniqueNo);
					orderItem.setProjectId(item.getId());
					return orderItem;
				}
		).collect(Collectors.toList());
		// Items are inserted before the order row, in one transaction with it.
		orderItemMapper.batchInsertItem(itemEntities);
		this.save( orderEntity );
	}

	@Override
	public void auditOrder(OrderEntity orderEntity) {
		log.info("审核订单入参, {}", orderEntity);
		orderEntity.setAuditTime( new Date() );
		orderEntity.setOrderStatus( OrderStatusEnum.WAIT_PAY.getCode() );
		this.updateById( orderEntity );
	}

	@Override
	public PageUtils orderPage(OrderListVO vo) {
		log.info("查询订单入参, {}", vo);
		IPage<OrderEntity> page = baseMapper.orderPageInfo(vo);
		log.info("查询订单返回, {}", page);
		return new PageUtils(page);
	}

	@Override
	public AuditDetailDTO auditDetail(String orderId) {
		log.info("查询审核详情入参, {}", orderId);
		AuditDetailDTO detailDTO = new AuditDetailDTO();
		OrderEntity orderEntity = this.getById(orderId);
		if (orderEntity == null) {
			return null;
		}
		BeanUtils.copyProperties(orderEntity, detailDTO);
		// Uses Date.toString format; a missing create time throws.
		detailDTO.setSubmitTime( orderEntity.getCreateTime().toString() );
		List<OrderItemEntity> orderItemList = orderItemMapper.selectList(
				new QueryWrapper<OrderItemEntity>()
				.lambda()
						.eq(OrderItemEntity::getOrderId, orderEntity.getId())
		);
		detailDTO.setOrderItemEntities( orderItemList );
		detailDTO.setProjectCount( orderItemList.size() );
		log.info("查询审核详情返回, {}", detailDTO);
		return detailDTO;
	}

	@Override
	public List<OrderQuestionEntity> getUserQuestionnaire(String orderId) {
		return questionMapper.selectList(new QueryWrapper<OrderQuestionEntity>()
				.eq("order_id", orderId));
	}

	/**
	 * Rejects the WX_XCX channel when openId is empty, comparing the channel while ignoring case.
	 * Every other channel passes.
	 */
	private BaseResponse createTrade(CreateOrderDTO createOrderDTO) {
		if (PayChannelEnum.WX_XCX.getValue().equalsIgnoreCase(createOrderDTO.getPayChannel())
				&& StringUtil.isEmpty(createOrderDTO.getOpenId())) {
			return BaseResponse.error("微信小程序支付时openId不能为空！");
		}
		return BaseResponse.success();
	}
}
