/*
 * Connects RoomDetailActivity's annotated fields to views in its layout and routes clicks to its
 * widgetClick method. The constructor looks up each view by resource id under a root view, casts
 * it to the field's declared type and assigns it. Seven of those views also get a click listener
 * and are kept in this object's own fields so unbind can detach them. unbind reverses both steps,
 * nulling every target field and listener, and may run only once per binding. All lookups are
 * required, so the layout must already be in place before construction.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.view.SecondDownTimerView;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also serves as the marker
   * that the binding was already cleared.
   */
  private RoomDetailActivity target;

  /**
   * Each of these seven View fields holds one clickable view, so unbind can still reach it to
   * remove its listener after the target's fields are nulled.
   */
  private View btnLeftView;

  private View titleRightView;

  private View btInsertView;

  private View ivExplainView;

  private View tvpMoreView;

  private View tviMoreView;

  private View tvwMoerView;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    // Uses the window's decor view as the search root, so views are found only after the activity
    // has called setContentView; binding earlier makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same object can be cast
    // for the field, stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, so
    // a layout change that renames or retypes a view shows up here as an exception.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches widgetClick once; the clicked view is passed through, which is how
    // one shared handler can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'titleRight' and method 'widgetClick'");
    target.titleRight = Utils.castView(view, R.id.tv_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_room_detail_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_detail_name, "field 'tvName'", TextView.class);
    target.tvLvl = Utils.findRequiredViewAsType(source, R.id.tv_room_detail_level, "field 'tvLvl'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_account_tag, "field 'llTag'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number_winner, "field 'tvNum'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_activity_explain, "field 'tvExplain'", TextView.class);
    // The join button is wired like the title bar buttons; removing its id from the layout breaks
    // binding for the whole screen, not just this button.
    view = Utils.findRequiredView(source, R.id.bt_insert, "field 'btInsert' and method 'widgetClick'");
    target.btInsert = Utils.castView(view, R.id.bt_insert, "field 'btInsert'", Button.class);
    btInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit_level, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prize_explain, "field 'ivExplain' and method 'widgetClick'");
    target.ivExplain = Utils.castView(view, R.id.iv_prize_explain, "field 'ivExplain'", ImageView.class);
    ivExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_prize_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_prize_price, "field 'tvPrice'", TextView.class);
    target.rvPrize = Utils.findRequiredViewAsType(source, R.id.rv_prize_list, "field 'rvPrize'", RecyclerView.class);
    // The three text views under tv_prize_more, tv_insert_more and tv_winner_more are each both a
    // field and a click source, so each also needs a matching listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_prize_more, "field 'tvpMore' and method 'widgetClick'");
    target.tvpMore = Utils.castView(view, R.id.tv_prize_more, "field 'tvpMore'", TextView.class);
    tvpMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_insert_count, "field 'tvPersonCount'", TextView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rv_players_list, "field 'rvPlayers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_insert_more, "field 'tviMore' and method 'widgetClick'");
    target.tviMore = Utils.castView(view, R.id.tv_insert_more, "field 'tviMore'", TextView.class);
    tviMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.llWinner = Utils.findRequiredViewAsType(source, R.id.ll_winner, "field 'llWinner'", LinearLayout.class);
    target.rvWinner = Utils.findRequiredViewAsType(source, R.id.rv_winner_form, "field 'rvWinner'", RecyclerView.class);
    target.tvWinnerNum = Utils.findRequiredViewAsType(source, R.id.tv_winner_number, "field 'tvWinnerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_winner_more, "field 'tvwMoer' and method 'widgetClick'");
    target.tvwMoer = Utils.castView(view, R.id.tv_winner_more, "field 'tvwMoer'", TextView.class);
    tvwMoerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Countdown views come last: a SecondDownTimerView, its container, one text view for days and
    // two text views each for hours, minutes and seconds, all plain fields with no listeners.
    target.mSecondDownTimerView = Utils.findRequiredViewAsType(source, R.id.second_view, "field 'mSecondDownTimerView'", SecondDownTimerView.class);
    target.mLinearLayoutCountTimer = Utils.findRequiredViewAsType(source, R.id.ll_count_timer, "field 'mLinearLayoutCountTimer'", LinearLayout.class);
    target.mDayTextViewBits = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTextViewBits'", TextView.class);
    target.mHourTextViewTen = Utils.findRequiredViewAsType(source, R.id.tv_mHourTen, "field 'mHourTextViewTen'", TextView.class);
    target.mHourTextViewBits = Utils.findRequiredViewAsType(source, R.id.tv_mHourBits, "field 'mHourTextViewBits'", TextView.class);
    target.mMinTextViewTen = Utils.findRequiredViewAsType(source, R.id.tv_mMinTen, "field 'mMinTextViewTen'", TextView.class);
    target.mMinTextViewBits = Utils.findRequiredViewAsType(source, R.id.tv_mMinBits, "field 'mMinTextViewBits'", TextView.class);
    target.mSecondTextViewTen = Utils.findRequiredViewAsType(source, R.id.mSecondTen, "field 'mSecondTextViewTen'", TextView.class);
    target.mSecondTextViewBits = Utils.findRequiredViewAsType(source, R.id.tv_mSecondBits, "field 'mSecondTextViewBits'", TextView.class);
  }

  /**
   * Drops the binding in two stages: first every view field on the activity is nulled, then each
   * stored click view loses its listener, so the anonymous listeners stop holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomDetailActivity target = this.target;
    // A second call throws because the first call cleared target; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.titleRight = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvLvl = null;
    target.llTag = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvExplain = null;
    target.btInsert = null;
    target.tvLimit = null;
    target.ivExplain = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.rvPrize = null;
    target.tvpMore = null;
    target.tvPersonCount = null;
    target.llJoin = null;
    target.rvPlayers = null;
    target.tviMore = null;
    target.llWinner = null;
    target.rvWinner = null;
    target.tvWinnerNum = null;
    target.tvwMoer = null;
    target.mSecondDownTimerView = null;
    target.mLinearLayoutCountTimer = null;
    target.mDayTextViewBits = null;
    target.mHourTextViewTen = null;
    target.mHourTextViewBits = null;
    target.mMinTextViewTen = null;
    target.mMinTextViewBits = null;
    target.mSecondTextViewTen = null;
    target.mSecondTextViewBits = null;

    // Listener removal uses the views saved in this object rather than the target's fields, which
    // were already nulled above.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    btInsertView.setOnClickListener(null);
    btInsertView = null;
    ivExplainView.setOnClickListener(null);
    ivExplainView = null;
    tvpMoreView.setOnClickListener(null);
    tvpMoreView = null;
    tviMoreView.setOnClickListener(null);
    tviMoreView = null;
    tvwMoerView.setOnClickListener(null);
    tvwMoerView = null;
  }
}
