/*
 * Serializable page of quiz records: the record list and the total count as text.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: QuizBean
 * 竞猜记录分页数据，count 为记录总数文本。
 */
public class QuizBean implements Serializable {
    private List<ItemQuiz> list;
    /**
     * The count is text; parse it, for example Integer.parseInt("12") gives 12, before doing
     * arithmetic with it.
     */
    private String count;

    public List<ItemQuiz> getList() {
        return list;
    }

    public void setList(List<ItemQuiz> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
