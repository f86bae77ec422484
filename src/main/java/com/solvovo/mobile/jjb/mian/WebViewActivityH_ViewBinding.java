/*
 * Binds the views of a WebViewActivityH layout into its fields and sends taps on rl_back_bnt,
 * view_pull_down and btn_left to its widgetClick method. The one-argument constructor searches the
 * window's decor view, so it must run after the activity has set its content. The three clickable
 * views are remembered so that unbind can detach their listeners after it clears the fields;
 * unbind works once and throws if called again.
 */
package com.solvovo.mobile.jjb.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.ProgressWebView;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class WebViewActivityH_ViewBinding implements Unbinder {
  private WebViewActivityH target;

  /**
   * Remembered only for removing the listener in unbind, as are the next two fields.
   */
  private View view2131296973;

  private View view2131297619;

  private View view2131296386;

  @UiThread
  public WebViewActivityH_ViewBinding(WebViewActivityH target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivityH_ViewBinding(final WebViewActivityH target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'web'", ProgressWebView.class);
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.noDataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'noDataDescripe'", TextView.class);
    target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
    // Fetched untyped so one reference serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mRelativeLayout' and method 'widgetClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131296973 = view;
    // The debouncing listener drops rapid repeated taps before they reach widgetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share widgetClick, which must tell them apart by p0.
        target.widgetClick(p0);
      }
    });
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_pull_down, "field 'ivPullDown' and method 'widgetClick'");
    target.ivPullDown = Utils.castView(view, R.id.view_pull_down, "field 'ivPullDown'", ImageView.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentView'", RelativeLayout.class);
    // btn_left has a handler but no field, so it is stored here uncast and only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'widgetClick'");
    view2131296386 = view;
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
    WebViewActivityH target = this.target;
    // Fails on repeated unbind because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding views once the bindings are released.
    target.titleBar = null;
    target.web = null;
    target.mRoomNoDataShowLayout = null;
    target.noDataDescripe = null;
    target.bntDescripe = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutContent = null;
    target.ivPullDown = null;
    target.contentView = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
