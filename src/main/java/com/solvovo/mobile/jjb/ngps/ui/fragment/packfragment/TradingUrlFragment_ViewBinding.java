/*
 * Connects the fragment's four annotated view fields to views in the inflated layout and sends
 * clicks on the top text and the save button to widgetClick. The constructor does all the lookups,
 * and unbind undoes them for the fragment's Unbinder.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;

public class TradingUrlFragment_ViewBinding implements Unbinder {
  private TradingUrlFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297317;

  private View view2131296369;

  @UiThread
  public TradingUrlFragment_ViewBinding(final TradingUrlFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type, and the error names the field.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_steam_url, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mShowTopTextView' and method 'widgetClick'");
    target.mShowTopTextView = Utils.castView(view, R.id.tv_jump, "field 'mShowTopTextView'", TextView.class);
    view2131297317 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.mShowBottomTextview = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mShowBottomTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save_steamurl, "field 'mButtonSave' and method 'widgetClick'");
    target.mButtonSave = Utils.castView(view, R.id.bt_save_steamurl, "field 'mButtonSave'", Button.class);
    view2131296369 = view;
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
    TradingUrlFragment target = this.target;
    // A second unbind call fails here, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mShowTopTextView = null;
    target.mShowBottomTextview = null;
    target.mButtonSave = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
