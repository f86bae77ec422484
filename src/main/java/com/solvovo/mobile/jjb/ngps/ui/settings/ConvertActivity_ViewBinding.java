/*
 * Binds a ConvertActivity's title bar and input field by view id and sends clicks on the commit
 * button to the activity's widgetClick. unbind undoes all of it and may run only once.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class ConvertActivity_ViewBinding implements Unbinder {
  private ConvertActivity target;

  private View btCommitCode;

  @UiThread
  public ConvertActivity_ViewBinding(ConvertActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertActivity_ViewBinding(final ConvertActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_convert, "field 'titleBar'", TitleBar.class);
    target.etCon = Utils.findRequiredViewAsType(source, R.id.et_convert, "field 'etCon'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit_code, "method 'widgetClick'");
    btCommitCode = view;
    // Clicks go through ButterKnife's debouncing listener, which holds back rapid repeat taps, and
    // reach widgetClick with the clicked view.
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
    ConvertActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etCon = null;

    // Removing the listener drops the anonymous listener's hold on the activity captured in the
    // constructor.
    btCommitCode.setOnClickListener(null);
    btCommitCode = null;
  }
}
