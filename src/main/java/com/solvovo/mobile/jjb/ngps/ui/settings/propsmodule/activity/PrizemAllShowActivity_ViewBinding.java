/*
 * Links the four view fields of PrizemAllShowActivity to views looked up by id under a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. The required-view lookups fail when an id is missing from the layout or
 * its view has a different type, so the layout must contain all four ids.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class PrizemAllShowActivity_ViewBinding implements Unbinder {
  private PrizemAllShowActivity target;

  @UiThread
  public PrizemAllShowActivity_ViewBinding(PrizemAllShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizemAllShowActivity_ViewBinding(PrizemAllShowActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_all_prize, "field 'recyclerView'", SwipeRecyclerViewNew.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizemAllShowActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
  }
}
