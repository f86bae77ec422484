/*
 * Connects MatchFragment's view fields to the inflated layout and sends clicks on the two arrows,
 * the calendar icon and the date text to widgetClick. The constructor looks up each required view
 * by id, casting it to the field's type, and keeps the four clickable views so unbind can remove
 * their listeners. unbind works once: it nulls the fragment's fields and the stored views, and a
 * second call throws IllegalStateException.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerView;
import com.solvovo.mobile.jjb.R;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  private View tvBeforeDayView;
  private View tvAfterDayView;
  private View ivCalenderView;
  private View tvSelectorDateView;

  @UiThread
  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'recyclerView'", SwipeRecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'noContentView'", RelativeLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'ivNodata'", ImageView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_es_center, "field 'rlCenter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_before_day, "field 'tvBefore' and method 'widgetClick'");
    target.tvBefore = Utils.castView(view, R.id.tv_before_day, "field 'tvBefore'", ImageView.class);
    tvBeforeDayView = view;
    // DebouncingOnClickListener drops a click that comes right after another. It hands the view to
    // widgetClick, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_day, "field 'tvAfter' and method 'widgetClick'");
    target.tvAfter = Utils.castView(view, R.id.tv_after_day, "field 'tvAfter'", ImageView.class);
    tvAfterDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calender, "field 'ivCalender' and method 'widgetClick'");
    target.ivCalender = Utils.castView(view, R.id.iv_calender, "field 'ivCalender'", ImageView.class);
    ivCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selector_date, "field 'tvDate' and method 'widgetClick'");
    target.tvDate = Utils.castView(view, R.id.tv_selector_date, "field 'tvDate'", TextView.class);
    tvSelectorDateView = view;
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
    MatchFragment target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noContentView = null;
    target.ivNodata = null;
    target.rlCenter = null;
    target.tvBefore = null;
    target.tvAfter = null;
    target.ivCalender = null;
    target.tvDate = null;

    // Removing each listener keeps the views from calling back into the fragment after unbinding.
    tvBeforeDayView.setOnClickListener(null);
    tvBeforeDayView = null;
    tvAfterDayView.setOnClickListener(null);
    tvAfterDayView = null;
    ivCalenderView.setOnClickListener(null);
    ivCalenderView = null;
    tvSelectorDateView.setOnClickListener(null);
    tvSelectorDateView = null;
  }
}
