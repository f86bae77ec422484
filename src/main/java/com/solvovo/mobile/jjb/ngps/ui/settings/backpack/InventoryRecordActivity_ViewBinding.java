/*
 * Connects InventoryRecordActivity's annotated fields to views found by id under a root view and
 * sends btn_left clicks to widgetClick. unbind reverses this: it clears the fields and detaches
 * the click listener. It may run only once per binding.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class InventoryRecordActivity_ViewBinding implements Unbinder {
  private InventoryRecordActivity target;

  private View view2131296386;

  @UiThread
  public InventoryRecordActivity_ViewBinding(InventoryRecordActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryRecordActivity_ViewBinding(final InventoryRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_msg_detail, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view2131296386 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls widgetClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'recyclerView'", RecyclerView.class);
    target.mBottomRemind = Utils.findRequiredViewAsType(source, R.id.tv_bottom_remind, "field 'mBottomRemind'", TextView.class);
    target.mRelativeNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRelativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryRecordActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.recyclerView = null;
    target.mBottomRemind = null;
    target.mRelativeNoData = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
