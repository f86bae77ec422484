/*
 * Binds five views of MePackSteamFragment. The constructor looks each one up by id in the given
 * root view and stores it in the fragment's field, and unbind clears those fields again. The two
 * calls form a pair, and unbind works once per binding.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

public class MePackSteamFragment_ViewBinding implements Unbinder {
  private MePackSteamFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
   * id is missing from source or the view has a different type. A layout change therefore shows up
   * here, at bind time.
   */
  @UiThread
  public MePackSteamFragment_ViewBinding(MePackSteamFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.mTextviewPullContent = Utils.findRequiredViewAsType(source, R.id.tv_nodeal_number, "field 'mTextviewPullContent'", TextView.class);
    target.mMessageRecyclerviwe = Utils.findRequiredViewAsType(source, R.id.ll_message_container, "field 'mMessageRecyclerviwe'", RecyclerView.class);
    target.mNoDealContent = Utils.findRequiredViewAsType(source, R.id.ll_nodeal_content, "field 'mNoDealContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MePackSteamFragment target = this.target;
    // A second call fails here, because the first call set target to null before it cleared the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mTextviewPullContent = null;
    target.mMessageRecyclerviwe = null;
    target.mNoDealContent = null;
  }
}
