/*
 * Binds RollBackpackActivity's six view fields from its layout and sends clicks on the back button
 * and the save button to the activity's widgetClick, undoing all of it in unbind. Lookups go
 * through required-view calls under a root view, which defaults to the window decor view, so each
 * id must exist with the named type or binding throws. The two clickable views are also kept here
 * so unbind can clear their listeners after nulling the activity's fields, and unbind works only
 * once per instance.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

public class RollBackpackActivity_ViewBinding implements Unbinder {
  private RollBackpackActivity target;

  private View btnLeftView;
  private View bntSaveAllView;

  @UiThread
  public RollBackpackActivity_ViewBinding(RollBackpackActivity target) {
    // The decor view holds the layout only after setContentView, which init calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollBackpackActivity_ViewBinding(final RollBackpackActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", NoScrollViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    // One lookup feeds both the btnLeft field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // A click here reaches widgetClick, which saves the three selections and finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.bnt_save_all, "field 'bntSave' and method 'widgetClick'");
    target.bntSave = Utils.castView(view, R.id.bnt_save_all, "field 'bntSave'", Button.class);
    bntSaveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RollBackpackActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.bntSave = null;

    // The listeners are cleared through the views kept in the constructor, since the activity's
    // own fields are already null by this point.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    bntSaveAllView.setOnClickListener(null);
    bntSaveAllView = null;
  }
}
