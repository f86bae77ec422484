/*
 * Serializable notice carrying one flag. Per the field comment, true marks it as an exit-login
 * notice; the flag is set in the constructor or through setExitLogin.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class AppMessageNotice implements Serializable{

    /**
     * 标示该消息提醒类型为退出登录
     */
    private boolean isExitLogin;
    public AppMessageNotice(boolean isExitLogin) {
        this.isExitLogin = isExitLogin;
    }

    public boolean isExitLogin() {
        return isExitLogin;
    }

    public void setExitLogin(boolean exitLogin) {
        isExitLogin = exitLogin;
    }
}
