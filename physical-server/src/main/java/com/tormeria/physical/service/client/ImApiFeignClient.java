/*
 * Calls the IMSYS-FORWARD service over Feign, inheriting every call declared in IMClientApi and
 * adding one POST that creates the attributes of a new one-to-one chat session.
 */
package com.tormeria.physical.service.client;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.interfaces.IMClientApi;
import com.tormeria.imforward.client.vo.IMSaveSessionReqVO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 *
 * IM BEAN 接口
 * @className: ImApiFeignClient
 */
@FeignClient(value = "IMSYS-FORWARD")
public interface ImApiFeignClient extends IMClientApi {

    /**
     * Feign turns this method into a POST to /saveNewImsession and sends reqVO as the request
     * body; the Swagger annotations only document the call and do not change the request.
     */
    @RequestMapping(value = "/saveNewImsession",method = RequestMethod.POST)
    @ApiOperation(value = "创建新单聊会话属性",httpMethod = "POST",notes = "创建新单聊会话属性")
    @ApiImplicitParam(name = "reqVO", value = "创建新单聊会话属性", required = true, dataType = "IMSaveSessionReqVO")
    BaseResponse<?> saveNewImsession(@RequestBody IMSaveSessionReqVO reqVO);
}
