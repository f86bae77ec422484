/*
 * Binds SearchRoomActivity's four view fields and sends clicks on the clear, confirm and title-bar
 * back views to its widgetClick. Each clickable view is kept here so unbind can remove its
 * listener; unbind then nulls the activity's fields and may be called only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;

public class SearchRoomActivity_ViewBinding implements Unbinder {
  private SearchRoomActivity target;

  private View ivContentDelView;

  private View ivSearchConfirmView;

  private View btnLeftView;

  @UiThread
  public SearchRoomActivity_ViewBinding(SearchRoomActivity target) {
    // Searches the activity's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRoomActivity_ViewBinding(final SearchRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mSearchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_content_del, "field 'mContentDelet' and method 'widgetClick'");
    target.mContentDelet = Utils.castView(view, R.id.iv_content_del, "field 'mContentDelet'", ImageView.class);
    ivContentDelView = view;
    // Debounced listener: further clicks are ignored until the main thread re-enables it, so a
    // quick double tap on clear or confirm runs widgetClick once and posts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_confirm, "field 'mImageViewConfirm' and method 'widgetClick'");
    target.mImageViewConfirm = Utils.castView(view, R.id.iv_search_confirm, "field 'mImageViewConfirm'", ImageView.class);
    ivSearchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'recyclerView'", RecyclerView.class);
    // btn_left is bound only for its click, with no matching field on the activity, yet it is
    // still required: a layout without it fails binding.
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
    SearchRoomActivity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mContentDelet = null;
    target.mImageViewConfirm = null;
    target.recyclerView = null;

    // Detaching listeners from the saved views drops the anonymous listeners' reference to the
    // activity.
    ivContentDelView.setOnClickListener(null);
    ivContentDelView = null;
    ivSearchConfirmView.setOnClickListener(null);
    ivSearchConfirmView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
