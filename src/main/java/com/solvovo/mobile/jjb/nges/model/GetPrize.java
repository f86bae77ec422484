/*
 * Serializable page of bet records, holding the record list, the total record count as text and
 * the page count as an int.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: GetPrize
 * 投注记录分页数据。total 为记录总数文本，pageCount 为总页数。
 */
public class GetPrize implements Serializable {
    /**
     * The list is returned by reference and stays null until it is set.
     */
    private List<ItemQuiz> list;
    private String total;
    /**
     * Unlike total, pageCount is a primitive int, so a missing value reads as 0 and not as null.
     */
    private int pageCount;

    public List<ItemQuiz> getList() {
        return list;
    }

    public void setList(List<ItemQuiz> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
