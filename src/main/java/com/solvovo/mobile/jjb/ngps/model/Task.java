/*
 * Groups an AllTaskBean, which splits TaskDetail lists under the JSON keys "1", "2" and "3", with
 * a list of type strings and a separate list of finished TaskDetail entries. All three are plain
 * stored fields.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: Task
 */
public class Task implements Serializable {

    private AllTaskBean allTask;

    /**
     * Nothing here ties typeArr to the keys of allTask or keeps finishTask entries out of its
     * lists.
     */
    private List<String> typeArr;

    private List<TaskDetail> finishTask;

    public AllTaskBean getAllTask() {
        return allTask;
    }

    public void setAllTask(AllTaskBean allTask) {
        this.allTask = allTask;
    }

    public List<String> getTypeArr() {
        return typeArr;
    }

    public void setTypeArr(List<String> typeArr) {
        this.typeArr = typeArr;
    }

    public List<TaskDetail> getFinishTask() {
        return finishTask;
    }

    public void setFinishTask(List<TaskDetail> finishTask) {
        this.finishTask = finishTask;
    }

}
