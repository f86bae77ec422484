/*
 * Binds a PlayerALLshowActivity to four views found under a source view, using ButterKnife's
 * Unbinder contract. Unlike the other bindings, no click listeners are set here, since the
 * activity attaches its own. unbind may run once and nulls the four fields.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class PlayerALLshowActivity_ViewBinding implements Unbinder {
	private PlayerALLshowActivity target;

	@UiThread
	public PlayerALLshowActivity_ViewBinding(PlayerALLshowActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PlayerALLshowActivity_ViewBinding(PlayerALLshowActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
		target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
		target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_all_player, "field 'recyclerView'", SwipeRecyclerViewNew.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PlayerALLshowActivity target = this.target;
		// A repeated unbind throws here, because target is cleared just after the first call
		// passes.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.right = null;
		target.btnLeft = null;
		target.recyclerView = null;
	}
}
