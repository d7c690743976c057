/*
 * Turns a MyBatis-Plus page into a serializable result holding the totals and the records of the
 * current page.
 */
package com.tormeria.physical.utils;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageUtils implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 总记录数
     */
    private long totalCount;

    /**
     * 每页记录数
     */
    private long pageSize;

    /**
     * 总页数
     */
    private long totalPage;

    /**
     * 当前页数
     */
    private long currPage;

    /**
     * 列表数据
     */
    private List<?> list;

    /**
     * Copies the four counts once; list holds the same list object that getRecords returned, so
     * later changes to that list show here too.
     */
    public PageUtils(IPage<?> page) {
        this.list = page.getRecords();
        this.totalCount = page.getTotal();
        this.pageSize = page.getSize();
        this.currPage = page.getCurrent();
        this.totalPage = page.getPages();
    }
}
