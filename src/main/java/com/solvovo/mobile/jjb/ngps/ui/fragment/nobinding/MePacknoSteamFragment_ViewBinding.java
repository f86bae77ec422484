/*
 * Binds the fragment's view fields by looking up each id in the inflated layout and casting the
 * result to the field's type, then clears those fields again on unbind. The constructor fills all
 * nine fields at once, and unbind may run only once per binding.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

public class MePacknoSteamFragment_ViewBinding implements Unbinder {
  private MePacknoSteamFragment target;

  @UiThread
  public MePacknoSteamFragment_ViewBinding(MePacknoSteamFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type, so a mismatched layout fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.mTextviewPullContent = Utils.findRequiredViewAsType(source, R.id.tv_nodeal_number, "field 'mTextviewPullContent'", TextView.class);
    target.mMessageRecyclerviwe = Utils.findRequiredViewAsType(source, R.id.ll_message_container, "field 'mMessageRecyclerviwe'", RecyclerView.class);
    target.mNoDealContent = Utils.findRequiredViewAsType(source, R.id.ll_nodeal_content, "field 'mNoDealContent'", LinearLayout.class);
    target.bindingSteam = Utils.findRequiredViewAsType(source, R.id.tv_biding_steam, "field 'bindingSteam'", TextView.class);
    target.llcheckbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox_out, "field 'llcheckbox'", LinearLayout.class);
    target.bottom_checkbox = Utils.findRequiredViewAsType(source, R.id.bottom_checkbox, "field 'bottom_checkbox'", CheckBox.class);
    target.tv_select_checkbox = Utils.findRequiredViewAsType(source, R.id.tv_select_checkbox, "field 'tv_select_checkbox'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MePacknoSteamFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its views without holding on to them.
    target.tabLayout = null;
    target.viewPager = null;
    target.mTextviewPullContent = null;
    target.mMessageRecyclerviwe = null;
    target.mNoDealContent = null;
    target.bindingSteam = null;
    target.llcheckbox = null;
    target.bottom_checkbox = null;
    target.tv_select_checkbox = null;
  }
}
