/*
 * Assigns the five annotated view fields of a MessageFragment from the layout under source and
 * clears them again on unbind; no click handlers are attached, so unbind releases nothing else.
 */
package com.solvovo.mobile.jjb.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SegmentTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each lookup throws if its id is missing under source or the view has a different type.
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'mTabLayout'", SegmentTabLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_message_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mTabLayout = null;
    target.right = null;
    target.btnLeft = null;
    target.mViewPager = null;
  }
}
