/*
 * Binds MatchActivity's layout views to its fields, sends clicks on four views to its WidgetClick
 * method, and later undoes all of it. The constructor looks up each id under the source view and
 * casts it to the field's type. The four clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners. unbind empties every field this constructor set, and
 * only the first call succeeds, because it clears target before anything else.
 */
package com.solvovo.mobile.jjb.nges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;

public class MatchActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings are already cleared.
   */
  private MatchActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity's netError field points at the same
   * view.
   */
  private View netErrorView;

  /**
   * The btn_left, tv_left and ll_right views are bound only for clicks and have no activity field,
   * so this object is what holds them.
   */
  private View btnLeftView;

  private View tvLeftView;

  private View llRightView;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // Searching from the window's decor view means the activity's layout must already be set,
    // since each required lookup fails when its id cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or the view
    // is not of the requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'titleBar'", TitleBar.class);
    target.gameLogo = Utils.findRequiredViewAsType(source, R.id.iv_game_log, "field 'gameLogo'", ImageView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'eventName'", TextView.class);
    target.ivMathLeft = Utils.findRequiredViewAsType(source, R.id.iv_match_left, "field 'ivMathLeft'", ImageView.class);
    target.tvMathLeft = Utils.findRequiredViewAsType(source, R.id.tv_match_left, "field 'tvMathLeft'", TextView.class);
    target.ivMathRight = Utils.findRequiredViewAsType(source, R.id.iv_match_right, "field 'ivMathRight'", ImageView.class);
    target.tvMathRight = Utils.findRequiredViewAsType(source, R.id.tv_match_right, "field 'tvMathRight'", TextView.class);
    target.matchRoule = Utils.findRequiredViewAsType(source, R.id.tv_match_rule, "field 'matchRoule'", TextView.class);
    target.matchStatus = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'matchStatus'", TextView.class);
    target.matchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'matchNum'", TextView.class);
    target.llMenuBottomClose = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom_close, "field 'llMenuBottomClose'", LinearLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.mediaContent = Utils.findRequiredViewAsType(source, R.id.match_is_live, "field 'mediaContent'", ImageView.class);
    target.popUp = Utils.findRequiredViewAsType(source, R.id.ll_menu_up, "field 'popUp'", LinearLayout.class);
    // no_refresh is stored as a plain View, so no cast is checked for it.
    target.no_refresh = Utils.findRequiredView(source, R.id.no_refresh, "field 'no_refresh'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sl, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.gameStartTime = Utils.findRequiredViewAsType(source, R.id.tv_game_start, "field 'gameStartTime'", TextView.class);
    // The view is looked up once and used twice: cast for the netError field, and given a click
    // listener; the description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.tv_net_error, "field 'netError' and method 'WidgetClick'");
    target.netError = Utils.castView(view, R.id.tv_net_error, "field 'netError'", TextView.class);
    netErrorView = view;
    // All four listeners forward to the same WidgetClick, and the clicked view passed in is what
    // lets it tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WidgetClick(p0);
      }
    });
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScore2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'WidgetClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'WidgetClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'WidgetClick'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WidgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields and
    // dereference the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.gameLogo = null;
    target.eventName = null;
    target.ivMathLeft = null;
    target.tvMathLeft = null;
    target.ivMathRight = null;
    target.tvMathRight = null;
    target.matchRoule = null;
    target.matchStatus = null;
    target.matchNum = null;
    target.llMenuBottomClose = null;
    target.ivRefresh = null;
    target.mediaContent = null;
    target.popUp = null;
    target.no_refresh = null;
    target.tabLayout = null;
    target.vp = null;
    target.gameStartTime = null;
    target.netError = null;
    target.tvScore1 = null;
    target.tvScore2 = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable after unbind.
    netErrorView.setOnClickListener(null);
    netErrorView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
