/*
 * Connects StockDiscountActivity's annotated fields and click methods to views in its layout, and
 * undoes that connection. The constructor looks up each id under a root view and assigns the typed
 * view to the matching field. It also attaches debouncing click listeners: btn_left calls
 * widgetClick and bt_discount calls WidgetClick. unbind nulls the target's fields and detaches
 * both listeners.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

public class StockDiscountActivity_ViewBinding implements Unbinder {
	private StockDiscountActivity target;

	/**
	 * These views are kept only so unbind can remove their click listeners; bt_discount has no
	 * field on the activity.
	 */
	private View btnLeftView;
	private View btDiscountView;

	@UiThread
	public StockDiscountActivity_ViewBinding(StockDiscountActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StockDiscountActivity_ViewBinding(final StockDiscountActivity target, View source) {
		this.target = target;

		View view;
		// The findRequired calls throw when an id is missing or its view has the wrong type; the
		// description string names the field in that error.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
		target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'widgetClick'");
		target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
		btnLeftView = view;
		// DebouncingOnClickListener ignores further clicks until the next frame is posted, so a
		// double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.widgetClick(v);
			}
		});
		target.mSWImageView = Utils.findRequiredViewAsType(source, R.id.swi_dicount_imageview, "field 'mSWImageView'", SWImageView.class);
		target.mTextviewBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom_showtext, "field 'mTextviewBottom'", TextView.class);
		target.mTextviwMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTextviwMoney'", TextView.class);
		target.mTextviewPremiumPrice = Utils.findRequiredViewAsType(source, R.id.tv_premium_price, "field 'mTextviewPremiumPrice'", TextView.class);
		target.mTextviewTmoney = Utils.findRequiredViewAsType(source, R.id.tv_tmoney, "field 'mTextviewTmoney'", TextView.class);
		target.mMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'mMarketName'", TextView.class);
		// bt_discount routes to WidgetClick with a capital W, a different method from the
		// widgetClick used by btn_left.
		view = Utils.findRequiredView(source, R.id.bt_discount, "method 'WidgetClick'");
		btDiscountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.WidgetClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StockDiscountActivity target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.right = null;
		target.btnLeft = null;
		target.mSWImageView = null;
		target.mTextviewBottom = null;
		target.mTextviwMoney = null;
		target.mTextviewPremiumPrice = null;
		target.mTextviewTmoney = null;
		target.mMarketName = null;

		btnLeftView.setOnClickListener(null);
		btnLeftView = null;
		btDiscountView.setOnClickListener(null);
		btDiscountView = null;
	}
}
