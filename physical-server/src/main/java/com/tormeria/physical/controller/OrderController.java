/*
 * Handles orders under /order: creating, paged listing, auditing, audit details and reading a
 * user's questionnaire answers, each through one OrderService call. The detail endpoint accepts
 * its order id in several body shapes and returns an error response when the service finds no
 * order. Create and audit return success once the service call completes without throwing.
 */
package com.tormeria.physical.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONValidator;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.dto.AuditDetailDTO;
import com.tormeria.physical.entity.OrderEntity;
import com.tormeria.physical.entity.OrderQuestionEntity;
import com.tormeria.physical.service.OrderService;
import com.tormeria.physical.utils.PageUtils;
import com.tormeria.physical.vo.CreateOrderVO;
import com.tormeria.physical.vo.OrderListVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/order")
@Api(tags = "订单")
public class OrderController {

    @Autowired
    OrderService orderService;

    @ApiOperation("创建订单")
    @PostMapping("/create")
    public BaseResponse createOrder(@RequestBody CreateOrderVO vo){
        // Creation returns no order data; the client gets only the success marker.
        orderService.createOrder(vo);
        return BaseResponse.success();
    }
    @ApiOperation("订单列表")
    @PostMapping("/list")
    public BaseResponse<PageUtils> orderList(@RequestBody OrderListVO vo){
        // The page and filter fields come from the posted OrderListVO; PageUtils carries the
        // resulting page.
        PageUtils page = orderService.orderPage(vo);
        return BaseResponse.success(page);
    }
    @ApiOperation("审核订单")
    @PostMapping("/audit")
    public BaseResponse auditOrder(@RequestBody OrderEntity orderEntity){
        // The posted entity carries both the order to audit and the audit fields the service
        // applies.
        orderService.auditOrder(orderEntity);
        return BaseResponse.success();
    }
    @ApiOperation("审核详情")
    @PostMapping("/detail")
    public BaseResponse<AuditDetailDTO>  auditDetail(@RequestBody String orderId){
        // A JSON string ("id") or object ({"id":"id"}) carries the order id; any other body is the id itself.
        Object body = orderId.trim().matches("(?s)[\"{].*") && JSONValidator.from(orderId).validate() ? JSON.parse(orderId) : orderId;
        // Examples: body {"id":"42"} parses to a JSONObject and yields 42; body "42" with quotes
        // parses to the string 42; body 42 without quotes does not start with a quote or brace and
        // is used raw. An object without an id field yields null, and a body starting with a brace
        // that is not valid JSON is used as raw text.
        AuditDetailDTO detailDTO = orderService.auditDetail(body instanceof JSONObject ? ((JSONObject) body).getString("id") : String.valueOf(body));
        // A null result means no order matched the id, so an error response is sent instead of
        // success with empty data.
        if (detailDTO == null) {
            return BaseResponse.error("订单不存在");
        }
        return BaseResponse.success(detailDTO);
    }

    @ApiOperation("查看用户的调查问卷")
    @PostMapping("/question")
    public BaseResponse<List<OrderQuestionEntity>> getUserQuestionnaire(@RequestBody OrderEntity orderEntity){
        // Only the id of the posted order is used.
        List<OrderQuestionEntity> questionnaires = orderService.getUserQuestionnaire(orderEntity.getId());
        return BaseResponse.success(questionnaires);
    }
}
