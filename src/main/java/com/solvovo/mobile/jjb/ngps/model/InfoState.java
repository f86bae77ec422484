/*
 * Holds four String fields, loginpwd, securitypwd, tel and setquestion, with plain getters and
 * setters and no checks. The class is Serializable, so all four values travel with any serialized
 * copy.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: InfoState
 */
public class InfoState implements Serializable {
    /**
     * No default values are set, so each field is null until its setter runs or a deserializer
     * fills it.
     */
    private String loginpwd;
    private String securitypwd;
    private String tel;
    private String setquestion;

    public String getLoginpwd() {
        return loginpwd;
    }

    public void setLoginpwd(String loginpwd) {
        this.loginpwd = loginpwd;
    }

    public String getSecuritypwd() {
        return securitypwd;
    }

    public void setSecuritypwd(String securitypwd) {
        this.securitypwd = securitypwd;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSetquestion() {
        return setquestion;
    }

    public void setSetquestion(String setquestion) {
        this.setquestion = setquestion;
    }
}
