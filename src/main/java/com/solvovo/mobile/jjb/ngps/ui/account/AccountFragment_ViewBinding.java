/*
 * Binds the account fragment's view fields by looking up each id in the inflated view and clears
 * them again on unbind. The constructor fails when a view is missing or has the wrong type. unbind
 * nulls every field, and a second unbind throws because target has already been cleared.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.CommonTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_account_main, "field 'llMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvTitle'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tlTop = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tlTop'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.llMain = null;
    target.tvTitle = null;
    target.tvRecord = null;
    target.tlTop = null;
    target.vpContent = null;
  }
}
