/*
 * Exposes two instant-messaging endpoints under /imapi: one creates a chat room session and one
 * pushes a single message, both handled by ImService. Each catches any exception, logs it at info
 * level and returns an error response made from the exception's string form.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.tormeria.physical.service.ImService;
import com.tormeria.physical.vo.req.SaveNewImSessionReq;
import com.tormeria.physical.vo.res.SaveNewImSessionRes;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 在线聊天
 */
@RestController
@RequestMapping("/imapi")
@Api(tags = "在线聊天")
public class ImController {
    private static final Logger log = LoggerFactory.getLogger(ImController.class);

    @Autowired
    ImService imService;

    @ApiOperation("创建房间")
    @PostMapping("/saveNewImSession")
    public BaseResponse<SaveNewImSessionRes> saveNewImSession(@RequestBody SaveNewImSessionReq saveNewImSessionReq){
        try {
            // The room is created or looked up by getImSession, and its result is wrapped in a
            // success response here.
            return BaseResponse.success(imService.getImSession(saveNewImSessionReq));

        }catch (Exception e){
            log.info("创建im房间出现严重错误->{}",e);
          return   BaseResponse.error(e.toString());
        }


    }

    @ApiOperation("im推送消息")
    @PostMapping("/pushImMessage")
    public BaseResponse<?>  pushImMessage(@RequestBody PushSingleMsgReqVO reqVO){
        try {
            // The service builds the BaseResponse itself, so whether this call succeeds or fails,
            // the response shape comes from ImService and not from this controller.
            return imService.pushImMessage(reqVO);

        }catch (Exception e){
            log.info("pushImMessage出现严重错误->{}",e);
            return BaseResponse.error(e.toString());
        }




    }

}
