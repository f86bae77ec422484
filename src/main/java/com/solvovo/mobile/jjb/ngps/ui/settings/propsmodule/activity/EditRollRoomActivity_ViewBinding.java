/*
 * Binds an EditRollRoomActivity to the views found under a source view through ButterKnife's
 * Unbinder contract. Five views are stored into the activity's fields. The back and confirm
 * buttons have no fields; they get debounced listeners that call the activity's onClickbnt, and
 * their views are kept here only so unbind can detach those listeners. unbind may run once: it
 * nulls the activity's fields, removes both listeners and drops its own references.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class EditRollRoomActivity_ViewBinding implements Unbinder {
	private EditRollRoomActivity target;

	private View btnLeftView;
	private View editRollView;

	@UiThread
	public EditRollRoomActivity_ViewBinding(EditRollRoomActivity target) {
		// Uses the window's decor view as the lookup root, which requires the content view to be
		// set first, as init does before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditRollRoomActivity_ViewBinding(EditRollRoomActivity target, View source) {
		this.target = target;

		// Each lookup throws if the ID is missing or the view has another type, naming the field
		// in the message.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_apply, "field 'titleBar'", TitleBar.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.mRollPassword = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mRollPassword'", EditText.class);
		target.mRollDescripe = Utils.findRequiredViewAsType(source, R.id.et_new_descripe, "field 'mRollDescripe'", EditText.class);
		target.mRelativePasswordLayout = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'mRelativePasswordLayout'", LinearLayout.class);
		View view;
		// The back button is wired only for clicks; its view is kept in btnLeftView solely so
		// unbind can remove the listener.
		view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickbnt'");
		btnLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickbnt(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.bnt_edit_roll, "method 'onClickbnt'");
		editRollView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickbnt(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EditRollRoomActivity target = this.target;
		// Guards against a second unbind; target is nulled right after, so only the first call
		// passes.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.ivRight = null;
		target.mRollPassword = null;
		target.mRollDescripe = null;
		target.mRelativePasswordLayout = null;

		btnLeftView.setOnClickListener(null);
		btnLeftView = null;
		editRollView.setOnClickListener(null);
		editRollView = null;
	}
}
