/*
 * Holds three lists of TaskDetail entries that fastjson fills from a JSON object whose keys are
 * the strings "1", "2" and "3". Each list is read and written only through its plain getter and
 * setter.
 */
package com.solvovo.mobile.jjb.ngps.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: AllTaskBean
 */
public class AllTaskBean implements Serializable {

    /**
     * The JSONField names bind JSON keys that can't be Java identifiers to the fields one, two and
     * three. Changing a name attribute changes which key fills the list, and a key absent from the
     * JSON leaves its list null.
     */
    @JSONField(name = "1")
    private List<TaskDetail> one;
    @JSONField(name = "2")
    private List<TaskDetail> two;
    @JSONField(name = "3")
    private List<TaskDetail> three;


    public List<TaskDetail> getOne() {
        return one;
    }

    public void setOne(List<TaskDetail> one) {
        this.one = one;
    }

    public List<TaskDetail> getTwo() {
        return two;
    }

    public void setTwo(List<TaskDetail> two) {
        this.two = two;
    }

    public List<TaskDetail> getThree() {
        return three;
    }

    public void setThree(List<TaskDetail> three) {
        this.three = three;
    }

}
