/*
 * Binds views in a fragment's layout to the fragment's fields and sends their clicks to its
 * widgetClick method, in the ButterKnife binding pattern. The constructor looks up each view by id
 * under the source root and casts it to the field's type. For the eight clickable views, it also
 * installs a DebouncingOnClickListener that forwards to widgetClick. unbind reverses this. It
 * clears the stored target, nulls every bound field on it and removes the click listeners, and it
 * can succeed only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.ui.widget.progress.CircleProgressView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null and uses that to detect a second
   * call.
   */
  private PersonFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared. llNiuMoneyView has no matching field on the target.
   */
  private View tvEditView;
  private View tvLoginView;
  private View tvRegisterView;
  private View tvTotalView;
  private View tvTotalAmountView;
  private View tvNiubiAmountView;
  private View mSigLinearlayoutView;
  private View llNiuMoneyView;

  /**
   * This must run on the main thread. A missing id or a view of the wrong type makes the lookup or
   * the cast throw, and the exception message quotes the description string.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each view is found once, cast into its field,
    // stored for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_person_edit, "field 'tvEdit' and method 'widgetClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_person_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // finished being handled on the main thread, so a quick double tap reaches widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no listener. These are still required, so binding fails if the id is missing from the
    // layout.
    target.llUnlogin = Utils.findRequiredViewAsType(source, R.id.ll_account_unlogin, "field 'llUnlogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_person_login, "field 'tvLogin' and method 'widgetClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_person_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_register, "field 'tvRegister' and method 'widgetClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_person_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", RelativeLayout.class);
    target.ll_account_detail = Utils.findRequiredViewAsType(source, R.id.ll_account_detail, "field 'll_account_detail'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_person_id, "field 'tvId'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_person_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_total_title, "field 'tvTotal' and method 'widgetClick'");
    target.tvTotal = Utils.castView(view, R.id.tv_account_total_title, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_total_amount, "field 'tvTotalAmount' and method 'widgetClick'");
    target.tvTotalAmount = Utils.castView(view, R.id.tv_account_total_amount, "field 'tvTotalAmount'", TextView.class);
    tvTotalAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_niubi_wallet_amount, "field 'tvNiubiAmount' and method 'widgetClick'");
    target.tvNiubiAmount = Utils.castView(view, R.id.tv_niubi_wallet_amount, "field 'tvNiubiAmount'", TextView.class);
    tvNiubiAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    target.rvManage = Utils.findRequiredViewAsType(source, R.id.rv_money_manage, "field 'rvManage'", RecyclerView.class);
    target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_person_application, "field 'rvApplication'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_title_money, "field 'tvMoney'", TextView.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_person_application, "field 'tvApp'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // The library progress view must be that class or a subclass in the layout, or the cast
    // throws.
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'mCircleProgressView'", CircleProgressView.class);
    target.mTopBgImageview = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mTopBgImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_linearlayout, "field 'mSigLinearlayout' and method 'widgetClick'");
    target.mSigLinearlayout = Utils.castView(view, R.id.ll_sign_linearlayout, "field 'mSigLinearlayout'", LinearLayout.class);
    mSigLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    target.mTextviewSign = Utils.findRequiredViewAsType(source, R.id.tv_sign_text, "field 'mTextviewSign'", TextView.class);
    target.mImageViewSignIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'mImageViewSignIcon'", ImageView.class);
    target.mSroll = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mSroll'", ScrollView.class);
    target.mTextviewUserLever = Utils.findRequiredViewAsType(source, R.id.tv_user_lever, "field 'mTextviewUserLever'", TextView.class);
    // This view is looked up only for its click handler. The description names only the method
    // because no field receives the view.
    view = Utils.findRequiredView(source, R.id.ll_niu_money, "method 'widgetClick'");
    llNiuMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields are nulled. A second
    // call then finds null and throws IllegalStateException.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view hierarchy bound above.
    target.tvEdit = null;
    target.llUnlogin = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llAccountInfo = null;
    target.ll_account_detail = null;
    target.tvName = null;
    target.tvId = null;
    target.ivAvatar = null;
    target.tvSign = null;
    target.tvTotal = null;
    target.tvTotalAmount = null;
    target.tvNiubiAmount = null;
    target.rvManage = null;
    target.rvApplication = null;
    target.rvRecommend = null;
    target.tvMoney = null;
    target.tvApp = null;
    target.tvRecommend = null;
    target.mCircleProgressView = null;
    target.mTopBgImageview = null;
    target.mSigLinearlayout = null;
    target.mTextviewSign = null;
    target.mImageViewSignIcon = null;
    target.mSroll = null;
    target.mTextviewUserLever = null;

    // Listeners are removed through the stored views, not through the target's fields, which are
    // already null at this point. llNiuMoneyView is reachable only from here.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    tvTotalAmountView.setOnClickListener(null);
    tvTotalAmountView = null;
    tvNiubiAmountView.setOnClickListener(null);
    tvNiubiAmountView = null;
    mSigLinearlayoutView.setOnClickListener(null);
    mSigLinearlayoutView = null;
    llNiuMoneyView.setOnClickListener(null);
    llNiuMoneyView = null;
  }
}
