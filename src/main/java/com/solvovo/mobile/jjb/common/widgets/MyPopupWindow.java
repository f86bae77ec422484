/*
 * Sizes a drop-down popup to the space under its anchor. Both showAsDropDown overloads call
 * fitBelow before showing. fitBelow sets the height to the screen height minus the bottom edge of
 * the anchor's visible area. fittedHeight remembers the last height set this way, so a later show
 * can refit it.
 */
package com.solvovo.mobile.jjb.common.widgets;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：以 showAsDropDown 显示且高度为 MATCH_PARENT 或 0 时，高度改为锚点下方到屏幕底部的距离，
 * 这样弹窗正好铺满锚点下方（Android 7.0 起 MATCH_PARENT 会盖住整个屏幕）。
 */
public class MyPopupWindow extends PopupWindow {

    private int fittedHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        // A height the caller chose is kept. Only MATCH_PARENT, 0, or the height this method set
        // last time is recomputed, so showing again under a moved anchor refits the popup.
        if (getHeight() != ViewGroup.LayoutParams.MATCH_PARENT && getHeight() != 0 && getHeight() != fittedHeight) {
            return;
        }
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // For example, a 1920 px screen with the anchor's bottom at 300 gives 1620. An anchor at
        // or below the screen bottom gives a value that is not positive, and MATCH_PARENT is used
        // instead.
        int height = screenHeight - visible.bottom;
        fittedHeight = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        setHeight(fittedHeight);
    }
}
