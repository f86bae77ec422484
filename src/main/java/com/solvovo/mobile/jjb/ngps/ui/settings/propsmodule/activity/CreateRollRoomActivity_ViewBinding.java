/*
 * Connects a CreateRollRoomActivity to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by resource ID and casts it into the
 * activity's field. It also attaches debounced click listeners that all route to the activity's
 * single onClickbnt handler, which tells the clicks apart by view. The five clickable views are
 * kept in this binder so that unbind can later detach their listeners. unbind may be called once,
 * after binding; it clears every field set here so the activity no longer holds the views.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class CreateRollRoomActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity; set in the constructor and cleared to null by unbind, which uses that
	 * null to detect a second call.
	 */
	private CreateRollRoomActivity target;

	/**
	 * Clickable views kept only so unbind can remove their click listeners; the activity's own
	 * fields are cleared separately.
	 */
	private View rightView;
	private View btnLeftView;
	private View startTimeView;
	private View endTimeView;
	private View createRollRoomView;

	@UiThread
	public CreateRollRoomActivity_ViewBinding(CreateRollRoomActivity target) {
		// Binds against the window's decor view, so any view in the activity's content hierarchy
		// can be found by ID; the activity's layout must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CreateRollRoomActivity_ViewBinding(CreateRollRoomActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the ID is absent from the source tree or the view is of
		// another type; the quoted text names the field in that error message.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_have_chioce, "field 'recyclerView'", RecyclerView.class);
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
		View view;
		// Views that are both fields and click targets are looked up once as a plain View and then
		// cast for the field, so the same instance gets both the listener and the field.
		view = Utils.findRequiredView(source, R.id.iv_right, "field 'right' and method 'onClickbnt'");
		target.right = Utils.castView(view, R.id.iv_right, "field 'right'", ImageView.class);
		rightView = view;
		// DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
		// main thread, so rapid taps do not call onClickbnt twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickbnt(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClickbnt'");
		target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
		btnLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickbnt(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'mRelativeStartTime' and method 'onClickbnt'");
		target.mRelativeStartTime = Utils.castView(view, R.id.rl_start_time, "field 'mRelativeStartTime'", RelativeLayout.class);
		startTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickbnt(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'mRelativeEndTime' and method 'onClickbnt'");
		target.mRelativeEndTime = Utils.castView(view, R.id.rl_end_time, "field 'mRelativeEndTime'", RelativeLayout.class);
		endTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickbnt(clickedView);
			}
		});
		target.mTextviewendTime = Utils.findRequiredViewAsType(source, R.id.tv_create_end_time, "field 'mTextviewendTime'", TextView.class);
		target.mTextviestartTime = Utils.findRequiredViewAsType(source, R.id.tv_create_start_time, "field 'mTextviestartTime'", TextView.class);
		target.mWinerNumberEditText = Utils.findRequiredViewAsType(source, R.id.et_winer_nmber, "field 'mWinerNumberEditText'", EditText.class);
		target.mPswEditext = Utils.findRequiredViewAsType(source, R.id.et_roll_psw, "field 'mPswEditext'", EditText.class);
		target.mRollDscripeEdittext = Utils.findRequiredViewAsType(source, R.id.et_roll_descripe, "field 'mRollDscripeEdittext'", EditText.class);
		target.mRelativeRollLevel = Utils.findRequiredViewAsType(source, R.id.rl_lever, "field 'mRelativeRollLevel'", RelativeLayout.class);
		target.mRelativeRollPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'mRelativeRollPsw'", RelativeLayout.class);
		target.mRollRoomLever = Utils.findRequiredViewAsType(source, R.id.et_roll_lever, "field 'mRollRoomLever'", EditText.class);
		target.mTextviewPrice = Utils.findRequiredViewAsType(source, R.id.tv_prize_price, "field 'mTextviewPrice'", TextView.class);
		// The create button has no field in the activity; it is found only to hook its click to
		// onClickbnt, so only createRollRoomView keeps a reference to it.
		view = Utils.findRequiredView(source, R.id.bnt_create_rollroom, "method 'onClickbnt'");
		createRollRoomView = view;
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
		CreateRollRoomActivity target = this.target;
		// A second unbind fails here instead of touching views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first marks this binder as spent before the fields are nulled.
		this.target = null;

		// Nulls every field set by the constructor so the activity stops referencing its views;
		// activity code that reads these fields after unbind will see null.
		target.recyclerView = null;
		target.titleBar = null;
		target.right = null;
		target.btnLeft = null;
		target.mRelativeStartTime = null;
		target.mRelativeEndTime = null;
		target.mTextviewendTime = null;
		target.mTextviestartTime = null;
		target.mWinerNumberEditText = null;
		target.mPswEditext = null;
		target.mRollDscripeEdittext = null;
		target.mRelativeRollLevel = null;
		target.mRelativeRollPsw = null;
		target.mRollRoomLever = null;
		target.mTextviewPrice = null;

		// Listeners are removed before the references are dropped, so a later click on a view that
		// is still attached cannot reach the activity through the anonymous listeners.
		rightView.setOnClickListener(null);
		rightView = null;
		btnLeftView.setOnClickListener(null);
		btnLeftView = null;
		startTimeView.setOnClickListener(null);
		startTimeView = null;
		endTimeView.setOnClickListener(null);
		endTimeView = null;
		createRollRoomView.setOnClickListener(null);
		createRollRoomView = null;
	}
}
