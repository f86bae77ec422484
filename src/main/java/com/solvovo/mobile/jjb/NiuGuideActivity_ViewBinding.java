/*
 * Connects NiuGuideActivity's pager and three dot fields to views from its layout, and clears them
 * again on unbind.
 */
package com.solvovo.mobile.jjb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NiuGuideActivity_ViewBinding implements Unbinder {
  private NiuGuideActivity target;

  @UiThread
  public NiuGuideActivity_ViewBinding(NiuGuideActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NiuGuideActivity_ViewBinding(NiuGuideActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the error raised when the view is absent or of another type.
    target.mGuideViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mGuideViewPager'", ViewPager.class);
    target.imagePoints1 = Utils.findRequiredViewAsType(source, R.id.iv_points1, "field 'imagePoints1'", ImageView.class);
    target.imagePoints2 = Utils.findRequiredViewAsType(source, R.id.iv_points2, "field 'imagePoints2'", ImageView.class);
    target.imagePoints3 = Utils.findRequiredViewAsType(source, R.id.iv_points3, "field 'imagePoints3'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NiuGuideActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideViewPager = null;
    target.imagePoints1 = null;
    target.imagePoints2 = null;
    target.imagePoints3 = null;
  }
}
