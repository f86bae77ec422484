/*
 * Binds the views of a WebViewActivity layout into its fields and routes taps on rl_back_bnt,
 * view_pull_down and btn_left to its widgetClick method. The one-argument constructor looks up
 * views under the window's decor view, so the content view must already be set. The clickable
 * views are kept so that unbind can remove their listeners after it nulls the fields; unbind may
 * run only once, and a second call throws.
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

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can detach the listener, like the next two fields.
   */
  private View view2131296973;

  private View view2131297619;

  private View view2131296386;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searching from the decor view covers every id in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'web'", ProgressWebView.class);
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.noDataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'noDataDescripe'", TextView.class);
    target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
    // Fetched untyped so the same view can be cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mRelativeLayout' and method 'widgetClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131296973 = view;
    // Repeated taps in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same widgetClick serves all three views and must tell them apart by p0.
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
    // btn_left is bound only for its click handler, so it gets no field and no cast.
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
    WebViewActivity target = this.target;
    // A repeated unbind ends here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping released views reachable.
    target.titleBar = null;
    target.web = null;
    target.mRoomNoDataShowLayout = null;
    target.noDataDescripe = null;
    target.bntDescripe = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutContent = null;
    target.ivPullDown = null;
    target.contentView = null;

    // Each listener captures target, so removing it breaks the view's link back to the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
