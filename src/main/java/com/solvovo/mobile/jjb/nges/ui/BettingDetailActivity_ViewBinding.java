/*
 * Wires the betting-detail screen's views into the activity's fields and routes clicks on two
 * views to the activity's widgetClick method. The constructor looks each view up by resource id
 * under a source view and casts it to the field's type, so a missing or mistyped view fails at
 * bind time with a message naming the field. Clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once per binding, and a second call throws.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class BettingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind nulls it, and that is how a repeated call is
   * detected.
   */
  private BettingDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the change-team view.
   */
  private View tvChangeView;

  private View btnLeftView;

  @UiThread
  public BettingDetailActivity_ViewBinding(BettingDetailActivity target) {
    // Binds against the whole window's decor view, so every id must be present somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BettingDetailActivity_ViewBinding(final BettingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_betting_detail, "field 'titleBar'", TitleBar.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_match_type, "field 'ivType'", ImageView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_match_team, "field 'tvTeam'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_quiz_state, "field 'tvState'", TextView.class);
    target.tvQuizType = Utils.findRequiredViewAsType(source, R.id.tv_type_quiz_txt, "field 'tvQuizType'", TextView.class);
    target.tvQuizDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail_quiz_txt, "field 'tvQuizDetail'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency_txt, "field 'tvCurrency'", TextView.class);
    target.tvQuizAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_quiz_txt, "field 'tvQuizAmount'", TextView.class);
    target.tvQuizOdds = Utils.findRequiredViewAsType(source, R.id.tv_odds_quiz_txt, "field 'tvQuizOdds'", TextView.class);
    target.tvOdds = Utils.findRequiredViewAsType(source, R.id.tv_settlement_odds_txt, "field 'tvOdds'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_settlement_tips, "field 'tvTips'", TextView.class);
    target.tvQuizNumber = Utils.findRequiredViewAsType(source, R.id.tv_quiz_number_txt, "field 'tvQuizNumber'", TextView.class);
    target.tvQuizTime = Utils.findRequiredViewAsType(source, R.id.tv_quiz_time_txt, "field 'tvQuizTime'", TextView.class);
    // The change-team view is both a field and a click target, so it is found untyped first and
    // then cast, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_team, "field 'tvChange' and method 'widgetClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change_team, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a double tap yields one widgetClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tvChangeTips = Utils.findRequiredViewAsType(source, R.id.tv_change_tips, "field 'tvChangeTips'", TextView.class);
    // The back button has no field on the activity. Only its click is wired, so this local
    // reference is the only handle on it.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'widgetClick'");
    btnLeftView = view;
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
    BettingDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind sees null and throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivType = null;
    target.tvTeam = null;
    target.tvState = null;
    target.tvQuizType = null;
    target.tvQuizDetail = null;
    target.tvCurrency = null;
    target.tvQuizAmount = null;
    target.tvQuizOdds = null;
    target.tvOdds = null;
    target.tvTips = null;
    target.tvQuizNumber = null;
    target.tvQuizTime = null;
    target.tvChange = null;
    target.tvChangeTips = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
