/*
 * Connects NgBackpackActivity's eight annotated view fields to views found by id under a root
 * view. It routes clicks on btn_left, tv_nodeal_number and tv_right to widgetClick. tv_right has
 * no field; it only gets the click listener. unbind clears every field, detaches all three
 * listeners and may run only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

public class NgBackpackActivity_ViewBinding implements Unbinder {
  private NgBackpackActivity target;

  private View view2131297474;
  private View view2131296386;
  private View view2131297392;

  @UiThread
  public NgBackpackActivity_ViewBinding(NgBackpackActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NgBackpackActivity_ViewBinding(final NgBackpackActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", NoScrollViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    // Here one lookup both fills a field and gets a click listener; the quoted text names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });

    // The pending-count label is both a bound field and a click target, and its taps toggle the
    // panel.
    view = Utils.findRequiredView(source, R.id.tv_nodeal_number, "field 'mTextviewPullContent' and method 'widgetClick'");
    target.mTextviewPullContent = Utils.castView(view, R.id.tv_nodeal_number, "field 'mTextviewPullContent'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });

    target.mMessageRecyclerviwe = Utils.findRequiredViewAsType(source, R.id.ll_message_container, "field 'mMessageRecyclerviwe'", RecyclerView.class);
    target.mNoDealContent = Utils.findRequiredViewAsType(source, R.id.ll_nodeal_content, "field 'mNoDealContent'", LinearLayout.class);
    // This view is required even though no field holds it, so a layout without tv_right fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'widgetClick'");
    view2131297474 = view;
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
    NgBackpackActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.mTextviewPullContent = null;
    target.mMessageRecyclerviwe = null;
    target.mNoDealContent = null;

    // Each stored view drops its listener, so no click can reach widgetClick after unbinding.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
  }
}
