/*
 * Serializable pair of a security question text and the integer rand that goes with it. Both are
 * set and read through plain accessors with no checks.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

/**
 * 文 件 名: Protect
 * 找回密码时的密保问题，rand 随重置请求一起提交。
 */
public class Protect implements Serializable {
    private String ques;
    // rand is an int, so an unset value reads as 0
    private int rand;

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    public int getRand() {
        return rand;
    }

    public void setRand(int rand) {
        this.rand = rand;
    }
}
