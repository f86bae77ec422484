/*
 * Wires RollOtherFragment's bound fields and its OnClickView handler to views in the inflated
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it, and
 * gives four views a debounced click listener that forwards to OnClickView. unbind() undoes this
 * once: it sets the fields to null, removes each listener and drops its own view references.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;

/**
 * Works as the Unbinder returned to the fragment; it keeps the target until unbind() is called.
 */
public class RollOtherFragment_ViewBinding implements Unbinder {
  private RollOtherFragment target;

  /**
   * The four clickable views are kept so unbind() can detach their listeners.
   */
  private View view2131296697;

  private View view2131296699;

  private View view2131296698;

  private View view2131296973;

  @UiThread
  public RollOtherFragment_ViewBinding(final RollOtherFragment target, View source) {
    this.target = target;

    View view;
    // ll_all_choice is both a field and a click target, so it is found once and used for both; a
    // missing required id fails with this description.
    view = Utils.findRequiredView(source, R.id.ll_all_choice, "field 'mLinerLayoutAllChioce' and method 'OnClickView'");
    target.mLinerLayoutAllChioce = Utils.castView(view, R.id.ll_all_choice, "field 'mLinerLayoutAllChioce'", LinearLayout.class);
    view2131296697 = view;
    // The debounced listener drops rapid repeat clicks, so a double tap reaches OnClickView only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These views are only assigned to fields and get no listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'recyclerView'", SwipeRecyclerViewNew.class);
    target.checkBoxAllChoice = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkBoxAllChoice'", CheckBox.class);
    target.checkBoxTime = Utils.findRequiredViewAsType(source, R.id.checkbox_time, "field 'checkBoxTime'", CheckBox.class);
    target.checkBoxPrice = Utils.findRequiredViewAsType(source, R.id.checkbox_price, "field 'checkBoxPrice'", CheckBox.class);
    target.bntDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'bntDescripe'", TextView.class);
    target.mNodataDescripe = Utils.findRequiredViewAsType(source, R.id.tv_create_room_dscripe, "field 'mNodataDescripe'", TextView.class);
    target.mRoomNoDataShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_room_nodata_linearlayout, "field 'mRoomNoDataShowLayout'", LinearLayout.class);
    target.mTextviewPrice = Utils.findRequiredViewAsType(source, R.id.tv_textprice, "field 'mTextviewPrice'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.tv_texttime, "field 'mTextViewTime'", TextView.class);
    target.mTextViewAll = Utils.findRequiredViewAsType(source, R.id.tv_textall, "field 'mTextViewAll'", TextView.class);
    // The time, price and back rows are bound only for clicks; the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_all_time, "method 'OnClickView'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_price, "method 'OnClickView'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_bnt, "method 'OnClickView'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RollOtherFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the teardown steps, so the guard above also catches a second
    // call made partway through.
    this.target = null;

    // Setting the fields to null is what makes the fragment's handler return early after it is
    // destroyed.
    target.mLinerLayoutAllChioce = null;
    target.recyclerView = null;
    target.checkBoxAllChoice = null;
    target.checkBoxTime = null;
    target.checkBoxPrice = null;
    target.bntDescripe = null;
    target.mNodataDescripe = null;
    target.mRoomNoDataShowLayout = null;
    target.mTextviewPrice = null;
    target.mTextViewTime = null;
    target.mTextViewAll = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
