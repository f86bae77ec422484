/*
 * Connects NgBackpackDetailActivity's annotated fields to views found by id under the activity's
 * decor view, or under a given root. It routes clicks on btn_left to widgetClick through a
 * debouncing listener. unbind nulls every field and detaches that listener, so the activity no
 * longer holds the views; a second unbind call throws IllegalStateException.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

public class NgBackpackDetailActivity_ViewBinding implements Unbinder {
  private NgBackpackDetailActivity target;

  /**
   * Keeps the back button view so unbind can remove its click listener.
   */
  private View view2131296386;

  @UiThread
  public NgBackpackDetailActivity_ViewBinding(NgBackpackDetailActivity target) {
    // Searches the whole window, so every listed id must exist somewhere in
    // activity_ngbackpack_detail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NgBackpackDetailActivity_ViewBinding(final NgBackpackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing or the view has another type,
    // rather than leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_msg_detail, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    view2131296386 = view;
    // Debouncing drops a click that comes too soon after another, so a double tap calls
    // widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.swImageView = Utils.findRequiredViewAsType(source, R.id.swimage_view, "field 'swImageView'", SWImageView.class);
    target.game_image = Utils.findRequiredViewAsType(source, R.id.swimage_view_game, "field 'game_image'", SWImageView.class);
    target.borderTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'borderTextView'", TextView.class);
    target.tarticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tarticleName'", TextView.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_descripe, "field 'myLayout'", LinearLayout.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'game_name'", TextView.class);
    target.game_descripe = Utils.findRequiredViewAsType(source, R.id.tv_game_descripe, "field 'game_descripe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NgBackpackDetailActivity target = this.target;
    // target doubles as the "still bound" flag; it is cleared first so that a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.swImageView = null;
    target.game_image = null;
    target.borderTextView = null;
    target.tarticleName = null;
    target.myLayout = null;
    target.game_name = null;
    target.game_descripe = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
