/*
 * Fills WinnersShowActivity's title bar, back button, right icon and winner list fields from the
 * layout and nulls them again on unbind. No click listeners are set here; the activity attaches
 * its own back-button listener after binding.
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

public class WinnersShowActivity_ViewBinding implements Unbinder {
  private WinnersShowActivity target;

  @UiThread
  public WinnersShowActivity_ViewBinding(WinnersShowActivity target) {
    // Searches the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinnersShowActivity_ViewBinding(WinnersShowActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_all_player, "field 'recyclerView'", SwipeRecyclerViewNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnersShowActivity target = this.target;
    // Throws if unbind already ran, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.recyclerView = null;
  }
}
