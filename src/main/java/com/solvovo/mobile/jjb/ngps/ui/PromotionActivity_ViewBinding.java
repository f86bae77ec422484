/*
 * Connects the activity's view fields to views found under a root view, routes clicks on four
 * views to widgetClick, and undoes both in unbind. Each required lookup raises an error naming the
 * field or method when the id is absent or the view has the wrong type. The four clickable views
 * are kept in fields so unbind can detach their listeners. After unbind, the activity's view
 * fields are null and a second unbind throws.
 */
package com.solvovo.mobile.jjb.ngps.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class PromotionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null in unbind, which is how a repeated unbind is
     * detected.
     */
    private PromotionActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners.
     */
    private View btnLeftView;
    private View btCopyLinkView;
    private View tvBntCodeView;
    private View invitationCodeView;

    @UiThread
    public PromotionActivity_ViewBinding(PromotionActivity target) {
        // Uses the window's decor view as the root, so the bound ids must already be in the layout
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_share, "field 'titleBar'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is found as a plain View first, so the same instance both fills btnBack through
        // a checked cast and receives the click listener.
        btnLeftView = Utils.findRequiredView(source, R.id.btn_left, "field 'btnBack' and method 'widgetClick'");
        target.btnBack = Utils.castView(btnLeftView, R.id.btn_left, "field 'btnBack'", ImageView.class);
        // The debouncing listener ignores rapid repeat taps. Every click goes to the shared
        // widgetClick, which dispatches on the view id.
        btnLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.widgetClick(clickView);
            }
        });
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_count_register, "field 'tvRegister'", TextView.class);
        target.tvRegisterTxt = Utils.findRequiredViewAsType(source, R.id.tv_count_register_txt, "field 'tvRegisterTxt'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_count_recharge, "field 'tvRecharge'", TextView.class);
        target.tvRechargeTxt = Utils.findRequiredViewAsType(source, R.id.tv_count_recharge_txt, "field 'tvRechargeTxt'", TextView.class);
        target.tvLinkTxt = Utils.findRequiredViewAsType(source, R.id.tv_link_txt, "field 'tvLinkTxt'", TextView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvTip'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share_txt, "field 'tvShare'", TextView.class);
        target.ivQcode = Utils.findRequiredViewAsType(source, R.id.iv_qcode, "field 'ivQcode'", ImageView.class);
        btCopyLinkView = Utils.findRequiredView(source, R.id.bt_copy_link, "field 'btCopy' and method 'widgetClick'");
        target.btCopy = Utils.castView(btCopyLinkView, R.id.bt_copy_link, "field 'btCopy'", Button.class);
        btCopyLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.widgetClick(clickView);
            }
        });
        // The social icons are bound as fields but get no click handler here.
        target.ivFb = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'ivFb'", ImageView.class);
        target.ivIns = Utils.findRequiredViewAsType(source, R.id.iv_ins, "field 'ivIns'", ImageView.class);
        target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_gplus, "field 'ivPlus'", ImageView.class);
        target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.iv_twitter, "field 'ivTwitter'", ImageView.class);
        target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivPy = Utils.findRequiredViewAsType(source, R.id.iv_py, "field 'ivPy'", ImageView.class);
        target.editeCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'editeCode'", EditText.class);
        tvBntCodeView = Utils.findRequiredView(source, R.id.tv_bnt_code, "field 'tvBntCode' and method 'widgetClick'");
        target.tvBntCode = Utils.castView(tvBntCodeView, R.id.tv_bnt_code, "field 'tvBntCode'", TextView.class);
        tvBntCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.widgetClick(clickView);
            }
        });
        // The activity has no field for this id; the view is looked up only to attach the click
        // handler.
        invitationCodeView = Utils.findRequiredView(source, R.id.invitation_code, "method 'widgetClick'");
        invitationCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.widgetClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionActivity target = this.target;
        // target is cleared before the fields, so a second call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvTitle = null;
        target.btnBack = null;
        target.tvRegister = null;
        target.tvRegisterTxt = null;
        target.tvRecharge = null;
        target.tvRechargeTxt = null;
        target.tvLinkTxt = null;
        target.tvLink = null;
        target.tvTip = null;
        target.tvShare = null;
        target.ivQcode = null;
        target.btCopy = null;
        target.ivFb = null;
        target.ivIns = null;
        target.ivPlus = null;
        target.ivTwitter = null;
        target.ivWeibo = null;
        target.ivWechat = null;
        target.ivPy = null;
        target.editeCode = null;
        target.tvBntCode = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btCopyLinkView.setOnClickListener(null);
        btCopyLinkView = null;
        tvBntCodeView.setOnClickListener(null);
        tvBntCodeView = null;
        invitationCodeView.setOnClickListener(null);
        invitationCodeView = null;
    }
}
