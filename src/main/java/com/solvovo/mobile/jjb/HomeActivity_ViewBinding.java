/*
 * Looks up three views by id under a root view and writes them into HomeActivity's fields, then
 * clears them again in unbind. Both run on the UI thread, and unbind may be called only once per
 * binding.
 */
package com.solvovo.mobile.jjb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.yplaf.ui.widget.navigationbar.NavigateTabBar;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

/**
 * Binds HomeActivity's pager, bottom tab bar and discover-tab icon. HomeActivity has no click
 * bindings, so unbind() only clears the three fields.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The target is kept so unbind can clear the same fields; null here marks that unbind has
    // already run.
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_viewpager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
    // The quoted field name is used only in the message of the exception thrown when the lookup
    // fails.
    target.mNavigateTabBar = Utils.findRequiredViewAsType(source, R.id.main_tabbar, "field 'mNavigateTabBar'", NavigateTabBar.class);
    target.mTabMoreIv = Utils.findRequiredViewAsType(source, R.id.tab_more_iv, "field 'mTabMoreIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to these views after unbind.
    target.mNoScrollViewPager = null;
    target.mNavigateTabBar = null;
    target.mTabMoreIv = null;
  }
}
