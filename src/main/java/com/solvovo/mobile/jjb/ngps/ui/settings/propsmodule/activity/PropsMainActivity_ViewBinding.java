/*
 * Binds PropsMainActivity's view fields from its layout and sends clicks on five views to the
 * activity's widgetClick, then undoes both in unbind. The two-argument constructor looks up each
 * id under the given root view, and the one-argument form uses the activity window's decor view as
 * that root. Every lookup is required, so a missing id or a view of the wrong class throws at bind
 * time. Views that carry a click handler are also kept in private fields here, so unbind can
 * detach their listeners after it has nulled the activity's fields. An instance can be unbound
 * only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class PropsMainActivity_ViewBinding implements Unbinder {
  private PropsMainActivity target;

  /**
   * These are the views that have a click listener, kept so unbind can remove it; tv_right gets no
   * activity field, so tvRightView is the only reference to it.
   */
  private View btnLeftView;
  private View rlSearchView;
  private View tvRightView;
  private View rbMyactivityView;
  private View rbRoomView;

  @UiThread
  public PropsMainActivity_ViewBinding(PropsMainActivity target) {
    // The decor view only contains the layout after setContentView has run, so binding any earlier
    // makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropsMainActivity_ViewBinding(final PropsMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field and method in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_props, "field 'titleBar'", TitleBar.class);
    // Where one id feeds both a field and a click handler, the view is looked up once, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btLeft' and method 'widgetClick'");
    target.btLeft = Utils.castView(view, R.id.btn_left, "field 'btLeft'", ImageView.class);
    btnLeftView = view;
    // Every handler passes the clicked view itself, so widgetClick has to tell btn_left,
    // rb_myactivity, rb_room, rl_search and tv_right apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_props_roll, "field 'llMain'", LinearLayout.class);
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
    target.rbPop = Utils.findRequiredViewAsType(source, R.id.tv_mostpop, "field 'rbPop'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'rbNew'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_props_items, "field 'rg'", RadioGroup.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.rb_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_myactivity, "field 'tvAct' and method 'widgetClick'");
    target.tvAct = Utils.castView(view, R.id.rb_myactivity, "field 'tvAct'", TextView.class);
    rbMyactivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_room, "field 'tvRoom' and method 'widgetClick'");
    target.tvRoom = Utils.castView(view, R.id.rb_room, "field 'tvRoom'", TextView.class);
    rbRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_room, "field 'mRecyclerView'", SwipeRecyclerViewNew.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.rl_empty_data, "field 'noContentView'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvNodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mSearchLinearLaytout' and method 'widgetClick'");
    target.mSearchLinearLaytout = Utils.castView(view, R.id.rl_search, "field 'mSearchLinearLaytout'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // tv_right is bound only for its click, which is why the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'widgetClick'");
    tvRightView = view;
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
    PropsMainActivity target = this.target;
    // A second call throws here instead of failing later on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above trip on any later call.
    this.target = null;

    target.titleBar = null;
    target.btLeft = null;
    target.ivRight = null;
    target.llMain = null;
    target.rgTitle = null;
    target.rbPop = null;
    target.rbNew = null;
    target.rg = null;
    target.tvSearch = null;
    target.tvAct = null;
    target.tvRoom = null;
    target.mRecyclerView = null;
    target.noContentView = null;
    target.tvNodata = null;
    target.mSearchLinearLaytout = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity as
    // target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    rbMyactivityView.setOnClickListener(null);
    rbMyactivityView = null;
    rbRoomView.setOnClickListener(null);
    rbRoomView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
