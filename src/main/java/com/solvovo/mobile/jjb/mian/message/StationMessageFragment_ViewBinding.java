/*
 * Connects StationMessageFragment's view fields to views looked up by id in its inflated layout,
 * and routes clicks on the login button to viewClick. The constructor resolves each required view
 * and fails if one is missing or has the wrong type. unbind clears every field and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.solvovo.mobile.jjb.mian.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;

public class StationMessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  private StationMessageFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View rlBackBntView;

  @UiThread
  public StationMessageFragment_ViewBinding(final StationMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'mRecyclerView'", SwipeRecyclerViewNew.class);
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.noDataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'noDataDescripe'", TextView.class);
    target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
    // This one view is both a field and a click source, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mRelativeLayout' and method 'viewClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mRelativeLayout'", RelativeLayout.class);
    rlBackBntView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'ivNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRoomNoDataShowLayout = null;
    target.noDataDescripe = null;
    target.bntDescripe = null;
    target.mRelativeLayout = null;
    target.ivNodata = null;

    // Detaching the listener stops the view from calling back into the fragment after unbind.
    rlBackBntView.setOnClickListener(null);
    rlBackBntView = null;
  }
}
