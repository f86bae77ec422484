/*
 * Binds the esports main screen's header, tab strip, pager and menu views into the activity's
 * eleven view fields and sends clicks on seven views to the activity's single widgetClick method.
 * Each required view is looked up under the source view and cast to its field's type, so a missing
 * id or a wrong view class fails during construction with a message naming the field. The
 * clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * fields and may be called only once.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.SlidingTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

public class EsportMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private EsportMainActivity target;

  /**
   * These view references are held only so their listeners can be removed in unbind.
   */
  private View ivLeftView;

  private View tvLeftView;

  private View tvTitleView;

  private View ivTitleView;

  private View ivMoreView;

  private View rlMoreView;

  private View menuUpView;

  @UiThread
  public EsportMainActivity_ViewBinding(EsportMainActivity target) {
    // Uses the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EsportMainActivity_ViewBinding(final EsportMainActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found untyped and then cast, so the same
    // reference can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_es_left, "field 'ivLeft' and method 'widgetClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_es_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced, so a rapid double tap calls widgetClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_es_left, "field 'tvLeft' and method 'widgetClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_es_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_es_title, "field 'tvTitle' and method 'widgetClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_es_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_es_title, "field 'ivTitle' and method 'widgetClick'");
    target.ivTitle = Utils.castView(view, R.id.iv_es_title, "field 'ivTitle'", ImageView.class);
    ivTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Both the more icon and rl_right_more are registered, and each passes its own view to
    // widgetClick.
    view = Utils.findRequiredView(source, R.id.iv_right_more, "field 'ivMore' and method 'widgetClick'");
    target.ivMore = Utils.castView(view, R.id.iv_right_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_more, "field 'rlMore' and method 'widgetClick'");
    target.rlMore = Utils.castView(view, R.id.rl_right_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // The layout, tab strip, pager and count views below are bound as fields only, with no click
    // listeners.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_esport, "field 'llMain'", LinearLayout.class);
    target.tl_sort = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'tl_sort'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_match_content, "field 'vp'", NoScrollViewPager.class);
    target.matchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'matchNum'", TextView.class);
    target.llMenuBottomClose = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom_close, "field 'llMenuBottomClose'", LinearLayout.class);
    // The menu-up view is clickable but has no field on the activity, so this class holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_menu_up, "method 'widgetClick'");
    menuUpView = view;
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
    EsportMainActivity target = this.target;
    // Throws on a second call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.ivMore = null;
    target.rlMore = null;
    target.llMain = null;
    target.tl_sort = null;
    target.vp = null;
    target.matchNum = null;
    target.llMenuBottomClose = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop holding on to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivTitleView.setOnClickListener(null);
    ivTitleView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    menuUpView.setOnClickListener(null);
    menuUpView = null;
  }
}
