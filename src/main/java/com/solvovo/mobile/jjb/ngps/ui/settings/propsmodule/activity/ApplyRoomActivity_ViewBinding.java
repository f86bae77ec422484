/*
 * Binds ApplyRoomActivity's view fields by id and connects three clickable views to its
 * widgetClick method. The constructor finds each required view in the source view, casts it to the
 * field's type and assigns it to the activity. unbind reverses this: it nulls those fields and
 * removes the listeners, and it may run only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class ApplyRoomActivity_ViewBinding implements Unbinder {
    private ApplyRoomActivity target;
    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View btnLeftView;
    private View ivVerifyView;
    private View bntSaveAllView;
    @UiThread
    public ApplyRoomActivity_ViewBinding(ApplyRoomActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ApplyRoomActivity_ViewBinding(final ApplyRoomActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_apply, "field 'titleBar'", TitleBar.class);
        // A single lookup serves both the btLeft field and its click listener.
        View view= Utils.findRequiredView(source, R.id.btn_left, "field 'btLeft' and method 'widgetClick'");
        target.btLeft = Utils.castView(view, R.id.btn_left, "field 'btLeft'", ImageView.class);
        btnLeftView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so widgetClick gets one click per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view= Utils.findRequiredView(source, R.id.iv_verify, "field 'ivCode' and method 'widgetClick'");
        target.ivCode = Utils.castView(view, R.id.iv_verify, "field 'ivCode'", ImageView.class);
        ivVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.mVerifyRelative = Utils.findRequiredViewAsType(source, R.id.rl_psw_relativelayout, "field 'mVerifyRelative'", RelativeLayout.class);
        target.mPasswordRelative = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mPasswordRelative'", RelativeLayout.class);
        target.mVerifyEditext = Utils.findRequiredViewAsType(source, R.id.ed_Verify, "field 'mVerifyEditext'", EditText.class);
        target.mPasswordEditext = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mPasswordEditext'", EditText.class);
        // The save button is given a listener only, because the activity has no field for it.
        view= Utils.findRequiredView(source, R.id.bnt_save_all, "method 'widgetClick'");
        bntSaveAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        ApplyRoomActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btLeft = null;
        target.ivRight = null;
        target.ivCode = null;
        target.mVerifyRelative = null;
        target.mPasswordRelative = null;
        target.mVerifyEditext = null;
        target.mPasswordEditext = null;

        // Removing the listeners stops the held views from keeping the activity reachable through
        // the anonymous listener classes.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        ivVerifyView.setOnClickListener(null);
        ivVerifyView = null;
        bntSaveAllView.setOnClickListener(null);
        bntSaveAllView = null;
    }
}
