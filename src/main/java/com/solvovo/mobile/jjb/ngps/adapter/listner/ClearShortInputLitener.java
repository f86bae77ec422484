/*
 * Declares one void callback that receives a single boolean, isException, from the caller.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

/**
 * 清除用户输入
 */
public interface ClearShortInputLitener {

    void ClearShortInput(boolean isException);
}
