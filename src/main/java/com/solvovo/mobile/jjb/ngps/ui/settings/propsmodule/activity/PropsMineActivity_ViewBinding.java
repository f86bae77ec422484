/*
 * Wires PropsMineActivity's annotated fields to their views and routes btn_left clicks to
 * widgetClick. The constructor looks each id up in the source view, which defaults to the window's
 * decor view. unbind nulls the fields and removes the click listener; it may run only once, and a
 * second call throws.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

/**
 * Binds PropsMineActivity's views (written by hand in the style of the checked-in bindings).
 */
public class PropsMineActivity_ViewBinding implements Unbinder {
  private PropsMineActivity target;

  private View btnLeftView;

  @UiThread
  public PropsMineActivity_ViewBinding(PropsMineActivity target) {
    // Searching the decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropsMineActivity_ViewBinding(final PropsMineActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap calls widgetClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.titleBar = null;
    target.btnLeft = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
