/*
 * Creates tags, lists them, and links them to combinations, keeping the tag table and the link
 * table in step. Status 1 marks a live row and status 2 a removed one. Every read filters on
 * status 1, and every removal sets status 2 instead of deleting the row. The tag table is reached
 * through the inherited baseMapper and the link table through tagRelMapper. A tag delete therefore
 * updates both tables, while reads and rewrites of one combination's tags touch the link table
 * first.
 */
package com.tormeria.physical.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.entity.CombinationTagEntity;
import com.tormeria.physical.entity.CombinationTagRelEntity;
import com.tormeria.physical.mapper.TagCombinationRelMapper;
import com.tormeria.physical.mapper.TagMapper;
import com.tormeria.physical.service.TagService;
import com.tormeria.physical.vo.req.DelTagReq;
import com.tormeria.physical.vo.req.SaveTagReq;
import com.tormeria.physical.vo.res.FindTagListRes;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TagServiceImpl extends ServiceImpl<TagMapper, CombinationTagEntity> implements TagService {

    private static final Logger log = LogManager.getLogger(TagServiceImpl.class);


    /**
     * Link-table mapper; the tag table itself is reached through the inherited baseMapper.
     */
    @Autowired
    private TagCombinationRelMapper tagRelMapper;

    /**
     * 新增标签
     */
    @Override
    public BaseResponse<String> saveTag(SaveTagReq saveTagReq) {

        // Only a missing request or a null name is rejected; the name is stored exactly as given,
        // with no trimming.
        if (saveTagReq == null || saveTagReq.getTagName() == null) {
            return BaseResponse.error("标签名称不能为空");
        }
        LambdaQueryWrapper<CombinationTagEntity> queryWrapper = new LambdaQueryWrapper<>();
        // The duplicate check only counts live rows, so the name of a tag already set to status 2
        // can be saved again as a new row.
        queryWrapper.eq(CombinationTagEntity::getTagName, saveTagReq.getTagName()).eq(CombinationTagEntity::getStatus,1);
        List<CombinationTagEntity> combinationTagEntities = baseMapper.selectList(queryWrapper);

        // 如果 combinationTagEntities 不为空表示标签已存在
        if(!combinationTagEntities.isEmpty()){
            return BaseResponse.error("标签已存在");
        }
        CombinationTagEntity tagEntity = new CombinationTagEntity();
        //根据标签名称新增
        tagEntity.setTagName(saveTagReq.getTagName());

        // insert returns the number of affected rows; a count of zero is reported as a failure
        // message instead of an exception.
        if(baseMapper.insert(tagEntity) <= 0){
            return BaseResponse.error("保存失败");
        }
        return BaseResponse.success("保存成功");
    }

    /**
     * 根据组合包id获取对应的标签集合
     */
    @Override
    public List<FindTagListRes> getTagListByCombinationId(Integer combinationId) {
        // 通过标签关联表保存的组合包id来查询
        LambdaQueryWrapper<CombinationTagRelEntity> tagRelQuery = new LambdaQueryWrapper<CombinationTagRelEntity>()
                .eq(CombinationTagRelEntity::getStatus, 1)
                .eq(CombinationTagRelEntity::getCombinationId, combinationId);
        // Collects the tag id of every live link of the combination; a tag linked twice appears
        // twice, which the IN condition below absorbs.
        List<Integer> tagIds = tagRelMapper.selectList(tagRelQuery).stream().map(CombinationTagRelEntity::getTagId).collect(Collectors.toList());

        // Returning here keeps an empty id list out of the IN condition, so no tag query runs for
        // a combination without links.
        if (tagIds.isEmpty()) {
            return Collections.emptyList();
        }
        //在标签表中查询id属于关联表中取到的tagId且状态为1的标签
        LambdaQueryWrapper<CombinationTagEntity> queryWrapper = new LambdaQueryWrapper<CombinationTagEntity>()
                .eq(CombinationTagEntity::getStatus, 1)
                .in(CombinationTagEntity::getId, tagIds);
        // The tag itself must also be live, so a link that still points to a tag set to status 2
        // contributes nothing; result order follows the query, not the link order.
        List<CombinationTagEntity> tagEntityList = baseMapper.selectList(queryWrapper);

        // 将列表映射为 FindTagListRes 对象，并返回结果
        return tagEntityList.stream().map(tag -> new FindTagListRes(tag.getId(), tag.getTagName())).collect(Collectors.toList());

    }

    @Override
    public BaseResponse<List<FindTagListRes>> getTagList() {

        // The whole live set is returned with no paging; an empty table gives a success response
        // with an empty list.
        LambdaQueryWrapper<CombinationTagEntity> queryWrapper = new LambdaQueryWrapper<>();
        //只拿取状态为1的列表数据
        queryWrapper.eq(CombinationTagEntity::getStatus, 1);
        List<CombinationTagEntity> tagList = baseMapper.selectList(queryWrapper);
        //循环遍历标签列表 新建对象集合id和名称
        List<FindTagListRes> outList = tagList.stream().map(tag -> new FindTagListRes(tag.getId(), tag.getTagName()))
                .collect(Collectors.toList());
        return BaseResponse.success(outList);
    }

    @Override
    public Boolean saveTagRel(List<Integer> tagIdList, Integer combinationId) {
        log.info("tagIdList: {}, combinationId: {}", tagIdList ,combinationId);

        // A null or empty list returns before the update, so the existing links stay as they are;
        // clearing every tag of a combination goes through delTagRelByCombinationId instead.
        if (tagIdList == null || tagIdList.isEmpty()) {
            // 如果传入的标签集合为空或 null，则不保存新关联，直接返回 true
            return true;
        }

        // 更新现有标签关联状态
        UpdateWrapper<CombinationTagRelEntity> updateWrapper = new UpdateWrapper<>();
        //重新关联标签时，先将该组合包在标签关联表里的已有关联状态置为2
        updateWrapper.lambda()
                .eq(CombinationTagRelEntity::getCombinationId, combinationId)
                .set(CombinationTagRelEntity::getStatus, 2);
        // Marks every link of the combination with status 2, whatever its current status, and
        // keeps the old rows. This must run before the inserts, or the new rows would be marked as
        // well.
        tagRelMapper.update(null, updateWrapper);

        // 新增标签关联记录
        for (Integer tagId : tagIdList) {
            CombinationTagRelEntity tagRel = new CombinationTagRelEntity();
            tagRel.setCombinationId(combinationId);
            tagRel.setTagId(tagId);
            // One row per id with no de-duplication, so [3, 3] inserts two identical links; status
            // is not set here and is left to the entity or column default.
            tagRelMapper.insert(tagRel);
        }

        // Always true; a failed update or insert surfaces only as an exception.
        return true;
    }
    @Override
    public void delTagRelByCombinationId(Integer combinationId) {
        UpdateWrapper<CombinationTagRelEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda()
                .eq(CombinationTagRelEntity::getCombinationId, combinationId)
                .eq(CombinationTagRelEntity::getStatus, 1)
                .set(CombinationTagRelEntity::getStatus, 2);
        //返回受影响的行数
        int rowsAffected = tagRelMapper.update(null, updateWrapper);
        // Zero rows is the normal result for a combination with no live links, so it is logged as
        // a warning and not raised.
        if (rowsAffected == 0) {
            log.warn("No records were updated for combinationId: {}", combinationId);
        }
    }

    @Override
    public BaseResponse<Object> delTagById(DelTagReq delTagReq) {
        log.info("删除标签入参===》: {}", delTagReq);
        // An empty or null id list is rejected before either update runs.
        if (delTagReq.getTagIds() == null || delTagReq.getTagIds().isEmpty()) {
            return BaseResponse.error("标签id不能为空");
        }

        UpdateWrapper<CombinationTagRelEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().in(CombinationTagRelEntity::getTagId, delTagReq.getTagIds())
                .set(CombinationTagRelEntity::getStatus, 2);

        // Links are retired before the tags they point to; ids that match no row pass silently,
        // and the response reports success regardless of the counts.
        tagRelMapper.update(null, updateWrapper);

        UpdateWrapper<CombinationTagEntity> tagEntityUpdateWrapper = new UpdateWrapper<>();
        tagEntityUpdateWrapper.lambda().in(CombinationTagEntity::getId, delTagReq.getTagIds())
                .set(CombinationTagEntity::getStatus, 2);
        // Setting the tag rows to 2 drops them from getTagList and from the duplicate-name check
        // in saveTag.
        baseMapper.update(null, tagEntityUpdateWrapper);

        return BaseResponse.success("删除成功");
    }

}
