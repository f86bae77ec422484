/*
 * Connects NgNoSteamBackActivity's fields to views found by id under the decor view or a given
 * root. It sends clicks on both btn_left and tv_right to the same widgetClick, where the view id
 * picks the action. unbind nulls the fields and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class NgNoSteamBackActivity_ViewBinding implements Unbinder {
  private NgNoSteamBackActivity target;

  /**
   * Back button view, kept so unbind can detach its listener.
   */
  private View view2131296386;

  /**
   * Right title text view; it is kept only for unbind, since the activity has no field for it.
   */
  private View view2131297474;

  @UiThread
  public NgNoSteamBackActivity_ViewBinding(NgNoSteamBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NgNoSteamBackActivity_ViewBinding(final NgNoSteamBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mRelative_content = Utils.findRequiredViewAsType(source, R.id.rl_fragment_content, "field 'mRelative_content'", RelativeLayout.class);
    // Looked up as required even without a field, so the layout must contain tv_right or binding
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'widgetClick'");
    view2131297474 = view;
    // Debounced like the back button, so a fast double tap opens the record page once.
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
    NgNoSteamBackActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.mRelative_content = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
  }
}
