/*
 * MyBatis mapper for OrderItemEntity that adds one batch insert on top of BaseMapper's per-row
 * methods.
 */
package com.tormeria.physical.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.physical.entity.OrderItemEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrderItemMapper extends BaseMapper<OrderItemEntity> {
    /**
     * 批量插入
     *
     * @param orderItemList 订单项目信息
     */
    void batchInsertItem(@Param("orderItemList") List<OrderItemEntity> orderItemList);
}
