/*
 * Wraps a PopupWindow whose settings come from PopupWindowBuilder and are fixed at create(). Both
 * show methods first lower the host window's alpha when dimming is enabled. A dismiss listener set
 * in the constructor restores full opacity however the popup closes. Dimming only works when the
 * builder's context is an Activity, since only then is there a window to change.
 */
package com.solvovo.mobile.yplaf.ui.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装，用 PopupWindowBuilder 配置后 create()。
 * 开启背景变暗时，显示期间把宿主 Activity 窗口调暗，关闭时恢复。
 */
public class CustomPopWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;
    private final float mBgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mBackgroundDark = builder.backgroundDark;
        mBgDarkAlpha = builder.bgDarkAlpha;

        View contentView = builder.contentView;
        // A view passed to setView takes priority over a layout id; with neither set, the popup
        // has no content view.
        if (contentView == null && builder.layoutResId != 0) {
            // Because the parent is null, the layout root's own layout_ attributes are not
            // applied; the size comes from WRAP_CONTENT below.
            contentView = LayoutInflater.from(mContext).inflate(builder.layoutResId, null);
        }
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(builder.focusable);
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // 有背景时点击外部才能关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 keeps PopupWindow's default animation.
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside touches and back presses. It resets
                // alpha to 1 even if dimming was never enabled.
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 显示在 anchor 下方
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // The window is dimmed before showing, so the host window darkens as the popup appears.
        darkenBackground();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * 显示在 parent 所在窗口的指定位置
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        darkenBackground();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * 关闭弹窗（未显示时无操作）
     */
    public void dissmiss() {
        // Guarding on isShowing turns repeated calls into no-ops.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void darkenBackground() {
        if (mBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // With a non-Activity context, both dimming and restoring do nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window alpha applies to the whole host window; for example, 0.7 draws it at 70% opacity.
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int layoutResId;
        /**
         * Defaults: focusable and outside-touchable are on, with no animation, no dimming and a
         * dimmed alpha of 0.7.
         */
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private int animationStyle;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            contentView = view;
            return this;
        }

        public PopupWindowBuilder setView(int layoutResId) {
            // The layout id is used only when no View was set through the other overload,
            // whichever order the two are called in.
            this.layoutResId = layoutResId;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * 显示时是否调暗背景
         */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        /**
         * 背景调暗后的透明度，0~1
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            // The value is not clamped here; it goes straight to the window's alpha.
            bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            // Each call builds a new popup and inflates the layout again if one was given.
            return new CustomPopWindow(this);
        }
    }
}
