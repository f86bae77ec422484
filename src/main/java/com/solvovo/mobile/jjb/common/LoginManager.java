/*
 * Holds a context and answers login queries with fixed values: isLogin always returns true,
 * getLoginUser returns a new User on each call, and getMsgServerUrl returns null.
 */
package com.solvovo.mobile.jjb.common;

import android.content.Context;

import com.solvovo.mobile.jjb.ngps.model.User;

public class LoginManager {

    private Context cxt;

    public LoginManager(Context context) {
        cxt = context;
    }

    public void login() {

    }

    public boolean isLogin() {
        return true;
    }

    public User getLoginUser() {
        return new User();
    }

    public void reLogin() {

    }

    public String getMsgServerUrl() {
        return null;
    }

}
