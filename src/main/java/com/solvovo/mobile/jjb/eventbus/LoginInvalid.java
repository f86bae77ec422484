/*
 * Holds one invalid flag, false by default. Unlike the classes around it, it is not Serializable.
 */
package com.solvovo.mobile.jjb.eventbus;

/**
 * 本类用于发送登录失效通告
 */
public class LoginInvalid {
    boolean invalid;

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
