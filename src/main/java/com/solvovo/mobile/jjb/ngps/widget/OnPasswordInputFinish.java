/*
 * Callback with no arguments, signalling that password input has been completed.
 */
package com.solvovo.mobile.jjb.ngps.widget;

/**
 * 密码输入完成后
 */

public interface OnPasswordInputFinish {
    void inputFinish();
}
