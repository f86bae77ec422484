/*
 * Connects RollDoTAFragement's fields to views in the inflated layout and sends clicks on four
 * views to OnClickView. The constructor looks up each id inside source and assigns the fragment
 * field for it. It keeps each clickable view in its own field so that unbind can detach its
 * listener later. unbind clears the fragment's view fields and those listeners, and it can run
 * only once per binding.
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

public class RollDoTAFragement_ViewBinding implements Unbinder {
  private RollDoTAFragement target;

  private View view2131296697;

  private View view2131296699;

  private View view2131296698;

  private View view2131296973;

  @UiThread
  public RollDoTAFragement_ViewBinding(final RollDoTAFragement target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error that is raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_all_choice, "field 'mLinerLayoutAllChioce' and method 'OnClickView'");
    target.mLinerLayoutAllChioce = Utils.castView(view, R.id.ll_all_choice, "field 'mLinerLayoutAllChioce'", LinearLayout.class);
    view2131296697 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so OnClickView does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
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
    // This view has no field in the fragment; it is looked up only to attach the click listener.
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
    RollDoTAFragement target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of doing
    // the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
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
