/*
 * Connects NoticeFragment's @BindView fields to views found by id in the source view, and later
 * releases them. The constructor assigns each field with its expected type, and ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has another type, naming the field in the
 * message. unbind nulls the same fields, which the fragment's handler checks before using views,
 * and it may be called only once.
 */
package com.solvovo.mobile.jjb.mian.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'mRecyclerView'", SwipeRecyclerViewNew.class);
    target.tvCreateRoomDscripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'tvCreateRoomDscripe'", TextView.class);
    target.tvCreateRoom = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'tvCreateRoom'", TextView.class);
    target.rlBackBnt = Utils.findRequiredViewAsType(source, R.id.rl_back_bnt, "field 'rlBackBnt'", RelativeLayout.class);
    // tv_no_data is bound as an ImageView; only the view's type is checked, not its id name.
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'ivNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // The first unbind clears target, so any later call fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvCreateRoomDscripe = null;
    target.tvCreateRoom = null;
    target.rlBackBnt = null;
    target.ivNodata = null;
  }
}
