package com.tormeria.physical.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.vo.req.DelTagReq;
import com.tormeria.physical.vo.req.SaveTagReq;
import com.tormeria.physical.vo.res.FindTagListRes;

import java.util.List;

/**
 * Tags and their links to combinations.
 */
public interface TagService {

    /**
     * 新增标签
     * @param saveTagReq
     * @return
     */
    BaseResponse<String> saveTag(SaveTagReq saveTagReq);

    /**
     * 查询已关联标签列表
     * @param combinationId
     * @return
     */
    List<FindTagListRes> getTagListByCombinationId(Integer combinationId);

    /**
     * 查询标签列表
     * @return
     */
    BaseResponse<List<FindTagListRes>> getTagList();

    /**
     * 增加套餐与标签关系
     * @param tagIds
     * @param combinationId
     */
    Boolean saveTagRel(List<Integer> tagIds, Integer combinationId);

    /**
     * 删除套餐与标签关系
     * @param combinationId
     */
    void delTagRelByCombinationId(Integer combinationId);

    /**
     * 删除标签
     * @param delTagReq
     * @return
     */
    BaseResponse<Object> delTagById(DelTagReq delTagReq);
}
