/*
 * Butter Knife style binder that fills one RecyclerView field on a BetMatchFragment when it is
 * created and sets that field back to null in unbind.
 */
package com.solvovo.mobile.jjb.nges.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;

/**
 * Binds BetMatchFragment's handicap list from the view inflated in onCreateView. unbind() clears
 * it once.
 */
public class BetMatchFragment_ViewBinding implements Unbinder {
  /**
   * This field is held until unbind; the null value that unbind leaves here marks the binding as
   * released.
   */
  private BetMatchFragment target;

  /**
   * The constructor must run on the main thread, after the layout is inflated and before the
   * fragment reads recyclerView.
   */
  @UiThread
  public BetMatchFragment_ViewBinding(BetMatchFragment target, View source) {
    this.target = target;

    // Throws when the inflated layout has no rc_match or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_match, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetMatchFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line the fragment no longer holds the RecyclerView from the view that was
    // released.
    target.recyclerView = null;
  }
}
