/*
 * Connects the views of an inflated home layout to fields of a HomeMainFragment and sends taps on
 * three of them (iv_right, iv_news, rl_back_bnt) to its widgetClick method. The constructor finds
 * each view by id under the given root, casts it to the field's type and stores it on the
 * fragment. The three clickable views are also kept here, so unbind can detach their listeners
 * after it clears every field it set. unbind works once; a second call throws.
 */
package com.solvovo.mobile.jjb.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.common.widgets.VerticalTextview;
import com.solvovo.mobile.yplaf.ui.banner.ConvenientBanner;

public class HomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeMainFragment target;

  /**
   * Kept only so unbind can remove the click listener from the iv_right view; the next two fields
   * do the same for iv_news and rl_back_bnt.
   */
  private View view2131296641;

  private View view2131296607;

  private View view2131296973;

  /**
   * Run this on the main thread, after the layout holding all these ids has been inflated under
   * source; each required lookup throws, naming the field, if an id is absent or the view has
   * another type.
   */
  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // The view is fetched untyped first, so the same reference can be cast into right and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'right' and method 'widgetClick'");
    target.right = Utils.castView(view, R.id.iv_right, "field 'right'", ImageView.class);
    view2131296641 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap normally
    // reaches widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same widgetClick, so that method must tell the views apart
        // by the p0 it receives.
        target.widgetClick(p0);
      }
    });
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    target.reList = Utils.findRequiredViewAsType(source, R.id.re_list, "field 'reList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", VerticalTextview.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_home_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'mImageNews' and method 'widgetClick'");
    target.mImageNews = Utils.castView(view, R.id.iv_news, "field 'mImageNews'", ImageView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.noDataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'noDataDescripe'", TextView.class);
    target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mRelativeLayout' and method 'widgetClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'imageNoData'", ImageView.class);
    target.defaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'defaultImage'", ImageView.class);
    target.linearLayoutPublish = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'linearLayoutPublish'", LinearLayout.class);
    // line2 and line1 are plain View fields, so no cast is needed.
    target.line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its destroyed view hierarchy without keeping
    // those views reachable.
    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.reList = null;
    target.mScrollView = null;
    target.convenientBanner = null;
    target.tvNews = null;
    target.llMain = null;
    target.mImageNews = null;
    target.mRoomNoDataShowLayout = null;
    target.noDataDescripe = null;
    target.bntDescripe = null;
    target.mRelativeLayout = null;
    target.imageNoData = null;
    target.defaultImage = null;
    target.linearLayoutPublish = null;
    target.line2 = null;
    target.line1 = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the fragment.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
