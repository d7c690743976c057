package com.tormeria.physical.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.physical.dto.AuditDetailDTO;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.entity.OrderQuestionEntity;
import com.tormeria.physical.utils.PageUtils;
import com.tormeria.physical.vo.CreateOrderVO;
import com.tormeria.physical.vo.OrderListVO;

import java.util.List;

/**
 * 订单 服务接口
 */
public interface OrderService extends IService<OrderEntity> {

    /**
     * 下单
     * @param createOrderVO 入参
     */
    void createOrder(CreateOrderVO createOrderVO);

    /**
     * 审核
     *
     * @param order 订单
     */
    void auditOrder(OrderEntity order);

    /**
     * 分页查询
     *
     * @param orderListVO 查询条件
     * @return PageUtils
     */
    PageUtils orderPage(OrderListVO orderListVO);

    /**
     * 审核弹框详情
     *
     * @param orderNo 订单编码
     * @return AuditDetailDTO
     */
    AuditDetailDTO auditDetail(String orderNo);

    /**
     * 查询用户填写的问卷
     * @param orderId
     * @return
     */
    List<OrderQuestionEntity> getUserQuestionnaire(String orderId);
}
