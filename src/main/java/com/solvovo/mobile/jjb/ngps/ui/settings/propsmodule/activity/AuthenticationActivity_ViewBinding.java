/*
 * Binds AuthenticationActivity's view fields by id and connects its save and back views to
 * widgetClick. The constructor assigns six fields and two debounced click listeners, and unbind
 * clears both, throwing if it is called a second time.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;
    private View bntSaveAllView;
    private View btnLeftView;

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_apply, "field 'titleBar'", TitleBar.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // The save button is found once and used both for the mButton field and for its listener.
        View view = Utils.findRequiredView(source, R.id.bnt_save_all, "field 'mButton' and method 'widgetClick'");
        target.mButton = Utils.castView(view, R.id.bnt_save_all, "field 'mButton'", Button.class);
        bntSaveAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.mContactEditext = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mContactEditext'", EditText.class);
        target.mLinkEditext = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mLinkEditext'", EditText.class);
        target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rl_tags, "field 'recyclerViewTags'", RecyclerView.class);
        // The back button gets a listener only, because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'widgetClick'");
        btnLeftView = view;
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
        AuthenticationActivity target = this.target;
        // A second unbind fails with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivRight = null;
        target.mButton = null;
        target.mContactEditext = null;
        target.mLinkEditext = null;
        target.recyclerViewTags = null;

        // Listeners are removed so the views no longer point back at the activity.
        bntSaveAllView.setOnClickListener(null);
        bntSaveAllView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
    }
}
