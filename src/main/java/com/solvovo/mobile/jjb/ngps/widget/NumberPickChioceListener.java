/*
 * Callback that receives the value picked in a picker window when its confirm button is tapped.
 */
package com.solvovo.mobile.jjb.ngps.widget;

public interface NumberPickChioceListener<T> {
    void ConfirmBnt(T data);
}
