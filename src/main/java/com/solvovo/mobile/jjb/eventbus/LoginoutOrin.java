/*
 * Serializable carrier of one login-state flag, fixed at construction and changeable through
 * setLoginIn. The field comment gives the meaning of each value.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class LoginoutOrin implements Serializable{
    /**
     * false 注销成功
     * true  登录成功
      */
    private boolean isLoginIn;

    public LoginoutOrin(boolean isLoginIn) {
        this.isLoginIn = isLoginIn;
    }

    public boolean isLoginIn() {
        return isLoginIn;
    }

    public void setLoginIn(boolean loginIn) {
        isLoginIn = loginIn;
    }
}
