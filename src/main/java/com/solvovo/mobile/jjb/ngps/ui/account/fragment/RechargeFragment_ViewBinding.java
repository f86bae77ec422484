/*
 * Binds RechargeFragment's amount texts, refresh icon and list view from the given root view into
 * the fragment's fields. It also routes taps on the icon to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing the listener,
 * and it may be called only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Holds the refresh icon so unbind can remove its click listener.
   */
  private View view2131296638;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id or the view has another type; the quoted text
    // names the field in that error.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_common_amount_title, "field 'tvAmount'", TextView.class);
    target.tvAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_common_amount_txt_title, "field 'tvAmountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_common_title, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh_common_title, "field 'ivRefresh'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_recharge_method, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvAmountTxt = null;
    target.ivRefresh = null;
    target.listView = null;

    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
