/*
 * Holds one selectable security question as an id and a display text. Both are text fields that
 * stay null until set.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: Security
 * 可选的密保问题。
 */
public class Security implements Serializable {
    /**
     * A text id, so compare it with equals rather than ==.
     */
    private String ques_id;
    private String question;

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
