/*
 * MyBatis mapper for OrderEntity that adds a paged list query, a query for a single date and a
 * lookup by order id string.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.vo.OrderListVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrderMapper extends BaseMapper<OrderEntity> {
    /**
     * 分页查询
     *
     * @param vo vo
     * @return IPage
     */
    IPage<OrderEntity> orderPageInfo(@Param("vo") OrderListVO vo);

    /**
     * 某一天下的订单
     *
     * @param date yyyy-MM-dd
     */
    List<OrderEntity> queryOrderByDate(@Param("date") String date);

    /**
     * Returns a single entity, so MyBatis runs it as a one-row select: it yields null when nothing
     * matches and throws TooManyResultsException when several rows match.
     */
    OrderEntity getOrderByOrderId(@Param("orderId") String orderId);
}
