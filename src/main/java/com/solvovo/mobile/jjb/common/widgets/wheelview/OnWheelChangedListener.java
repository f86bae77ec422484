/*
 * Receives the WheelView together with its old and new values whenever the selection changes.
 */
package com.solvovo.mobile.jjb.common.widgets.wheelview;

/**
 * 滚轮选中项改变监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
