/*
 * Wires SteamFragment's three annotated view fields to views found under a given root, and clears
 * them again on unbind. The constructor assigns each field by id. unbind nulls the fields once,
 * using the target reference as the sign that the binding is still live.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

/**
 * Binds SteamFragment's views (written by hand in the style of the checked-in bindings).
 */
public class SteamFragment_ViewBinding implements Unbinder {
  private SteamFragment target;

  @UiThread
  public SteamFragment_ViewBinding(SteamFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // appears in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.mNoDealContent = Utils.findRequiredViewAsType(source, R.id.ll_nodeal_content, "field 'mNoDealContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SteamFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mNoDealContent = null;
  }
}
