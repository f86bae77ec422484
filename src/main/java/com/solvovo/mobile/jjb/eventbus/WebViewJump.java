/*
 * Serializable carrier of one string, activity_all_name, given at construction and read or
 * replaced through its getter and setter. Null is stored as given.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class WebViewJump implements Serializable {

    private String activity_all_name;

    public WebViewJump(String activity_all_name) {
        this.activity_all_name = activity_all_name;
    }

    public String getActivity_all_name() {
        return activity_all_name;
    }

    public void setActivity_all_name(String activity_all_name) {
        this.activity_all_name = activity_all_name;
    }
}
