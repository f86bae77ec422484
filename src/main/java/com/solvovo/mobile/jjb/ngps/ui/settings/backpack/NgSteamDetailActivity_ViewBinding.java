/*
 * Connects NgSteamDetailActivity's fields to views found by id under the decor view or a given
 * root. It routes btn_left clicks to widgetClick through a debouncing listener. unbind nulls each
 * field and removes that listener so the activity stops referencing the views; a second call
 * throws IllegalStateException. The activity has no price field, so no lookup for tv_price happens
 * here.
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

public class NgSteamDetailActivity_ViewBinding implements Unbinder {
  private NgSteamDetailActivity target;

  /**
   * Back button view, kept only so unbind can clear its click listener.
   */
  private View view2131296386;

  @UiThread
  public NgSteamDetailActivity_ViewBinding(NgSteamDetailActivity target) {
    // Searches the whole window, so the required ids must all exist in activity_ngsteam_detail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NgSteamDetailActivity_ViewBinding(final NgSteamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_msg_detail, "field 'titleBar'", TitleBar.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    // One lookup serves both the btnLeft field and the click wiring; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    view2131296386 = view;
    // Debouncing ignores a second click arriving too soon, so finish is not requested twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.swImageView = Utils.findRequiredViewAsType(source, R.id.swimage_view, "field 'swImageView'", SWImageView.class);
    target.game_image = Utils.findRequiredViewAsType(source, R.id.swimage_view_game, "field 'game_image'", SWImageView.class);
    target.tarticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tarticleName'", TextView.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_descripe, "field 'myLayout'", LinearLayout.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'game_name'", TextView.class);
    target.game_descripe = Utils.findRequiredViewAsType(source, R.id.tv_game_descripe, "field 'game_descripe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NgSteamDetailActivity target = this.target;
    // A null target means bindings were already cleared; clearing it first makes any repeat call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.right = null;
    target.btnLeft = null;
    target.swImageView = null;
    target.game_image = null;
    target.tarticleName = null;
    target.myLayout = null;
    target.game_name = null;
    target.game_descripe = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
