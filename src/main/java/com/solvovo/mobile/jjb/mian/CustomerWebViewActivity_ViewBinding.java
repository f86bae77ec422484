/*
 * Connects CustomerWebViewActivity's view fields to views found by id in the activity window, and
 * sends clicks on three of those views to the activity's widgetClick. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails with an
 * IllegalStateException that quotes the field or method description. The three clickable views are
 * also kept here, so that unbind can detach their listeners after nulling the activity fields.
 * unbind can run only once.
 */
package com.solvovo.mobile.jjb.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class CustomerWebViewActivity_ViewBinding implements Unbinder {
  private CustomerWebViewActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity sees the same view as
   * mRelativeLayout.
   */
  private View rlBackBntView;

  private View viewPullDownView;

  /**
   * btn_left gets a click handler but no activity field, so this is the only reference to it.
   */
  private View btnLeftView;

  @UiThread
  public CustomerWebViewActivity_ViewBinding(CustomerWebViewActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerWebViewActivity_ViewBinding(final CustomerWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'web'", ProgressWebView.class);
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.noDataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'noDataDescripe'", TextView.class);
    target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both, so a
    // missing view reports each.
    view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mRelativeLayout' and method 'widgetClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mRelativeLayout'", RelativeLayout.class);
    rlBackBntView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click has been
    // handled and re-enabled on the main thread, so a fast double tap does not run widgetClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_pull_down, "field 'ivPullDown' and method 'widgetClick'");
    target.ivPullDown = Utils.castView(view, R.id.view_pull_down, "field 'ivPullDown'", ImageView.class);
    viewPullDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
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
    CustomerWebViewActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.web = null;
    target.mRoomNoDataShowLayout = null;
    target.noDataDescripe = null;
    target.bntDescripe = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutContent = null;
    target.ivPullDown = null;
    target.contentView = null;
    target.progressBar = null;

    // Removing each listener drops the anonymous class's hold on the activity and stops late
    // clicks from reaching widgetClick.
    rlBackBntView.setOnClickListener(null);
    rlBackBntView = null;
    viewPullDownView.setOnClickListener(null);
    viewPullDownView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
