/*
 * Handles tag management under /tag: adding a tag, listing tags for a dropdown and deleting a tag
 * by id. TagService does the work and builds each BaseResponse. Every method catches any exception
 * and returns an error response from the exception's string form, and none of them logs it.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.service.TagService;
import com.tormeria.physical.vo.req.DelTagReq;
import com.tormeria.physical.vo.req.SaveTagReq;
import com.tormeria.physical.vo.res.FindTagListRes;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tag")
@Api(tags = "标签管理")
public class TagController {
    private static final Logger log = LoggerFactory.getLogger(TagController.class);

    @Autowired
    private TagService tagService;

    @ApiOperation("新增标签")
    @PostMapping("/saveTag")
    public BaseResponse<String> saveTag(@RequestBody SaveTagReq saveTagReq){
        try {
            // The service's response, success or error, is returned as it is.
            return tagService.saveTag(saveTagReq);
        } catch (Exception e) {
            return BaseResponse.error(e.toString());
        }
    }

    @ApiOperation("获取标签-标签下拉选择框")
    @GetMapping("/getTagList")
    public BaseResponse<List<FindTagListRes>> getTagList(){
        try {
            // The list comes from the service without any request parameters, so every caller gets
            // the same dropdown contents.
            return tagService.getTagList();
        } catch (Exception e) {
            return BaseResponse.error(e.toString());
        }
    }

    @ApiOperation("根据标签id删除标签")
    @PostMapping("/delTagById")
    public BaseResponse<Object> delTagById(@RequestBody DelTagReq delTagReq){
        try {
            return tagService.delTagById(delTagReq);
        } catch (Exception e) {
            return BaseResponse.error(e.toString());
        }
    }

}
