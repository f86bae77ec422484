/*
 * Binds the fragment's four annotated views from the inflated layout and routes back-button clicks
 * to target.onClick through a debouncing listener. unbind clears those fields and the listener,
 * and can run only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;

public class MianParticipateInFragement_ViewBinding implements Unbinder {
  private MianParticipateInFragement target;

  private View backView;

  @UiThread
  public MianParticipateInFragement_ViewBinding(final MianParticipateInFragement target,
                                                View source) {
    this.target = target;

    View view;
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mina_room_recycleview, "field 'mRecyclerView'", SwipeRecyclerViewNew.class);
    // One lookup serves both the field and the click handler; backView is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back_bnt, "field 'mBackRelativeLayout' and method 'onClick'");
    target.mBackRelativeLayout = Utils.castView(view, R.id.rl_back_bnt, "field 'mBackRelativeLayout'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNodataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'mNodataDescripe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MianParticipateInFragement target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomNoDataShowLayout = null;
    target.mRecyclerView = null;
    target.mBackRelativeLayout = null;
    target.mNodataDescripe = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
