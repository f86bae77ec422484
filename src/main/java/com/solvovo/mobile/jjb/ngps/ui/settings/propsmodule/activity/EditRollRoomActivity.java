/*
 * Lets the user change the description and password of an existing roll room. init reads the
 * RoomInfo passed in the intent extras and binds the views with ButterKnife. initWidget then fills
 * the form, showing the password row only when the room reports a password as available. The
 * confirm button checks the description, keeps the previous password unless a new one is typed,
 * and posts both with the room id. The reply reaches mHandler, which shows an error toast on what
 * 0, or returns the new description to the caller and closes on what 1.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.nges.model.RInfo;
import com.solvovo.mobile.jjb.nges.model.RoomInfo;
import com.solvovo.mobile.jjb.ngps.model.room.CreateRollBean;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

/**
 * 修改Roll房界面.
 *
 */
public class EditRollRoomActivity extends NiuBaseActivity {
	@BindView(R.id.titlebar_apply)
	public TitleBar titleBar;
	@BindView(R.id.iv_right)
	public ImageView ivRight;
	@BindView(R.id.et_new_psw)//输入的密码
	public EditText mRollPassword;
	@BindView(R.id.et_new_descripe)//描述
	public EditText mRollDescripe;
	@BindView(R.id.rl_psw)
	public LinearLayout mRelativePasswordLayout;
	/**
	 * Room passed in by the caller under the extra key "RoomInfo"; roomInfo is its inner info
	 * object, which supplies the id, the current password and the description.
	 */
	private RoomInfo mRoomBean;
	private RInfo roomInfo;
	/**
	 * descripe holds the last submitted description so mHandler can return it; password starts as
	 * the room's current password and is replaced only by non-blank input.
	 */
	private String descripe, password;

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_edite_roll_layout);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mRoomBean = (RoomInfo) bundle.get("RoomInfo");
			if (mRoomBean != null) {
				roomInfo = mRoomBean.getInfo();
			}
			password = roomInfo.getPassword();
		}
		// Binding comes after setContentView, because the views are looked up in that layout, and
		// before initWidget, which uses them.
		ButterKnife.bind(this);

		initWidget();
	}

	/*
	 * 初始化.
	 */
	private void initWidget() {
		// Only the value 1 shows the password row; any other value hides it, though the stored
		// password is still sent on submit.
		if (mRoomBean.getPassAvalible() == 1) {
			mRelativePasswordLayout.setVisibility(View.VISIBLE);
			mRollPassword.setText(roomInfo.getPassword());
		} else {
			mRelativePasswordLayout.setVisibility(View.GONE);
		}
		titleBar.showButton(R.id.btn_left);
		titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
		titleBar.setTitleText(getString(R.string.revise_roll));
		mRollDescripe.setText(roomInfo.getDesc());
	}

	@OnClick({R.id.btn_left, R.id.bnt_edit_roll})
	public void onClickbnt(View view) {
		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.bnt_edit_roll://修改Roll房确定按钮
			descripe = mRollDescripe.getText().toString();
			if (TextUtils.isEmpty(descripe)) {
				ViewInject.toast(this, getString(R.string.input_roll_describe));
				return;
			}
			// Input is trimmed, so a field holding only spaces counts as empty and the existing
			// password is kept; for example, typing "  " leaves password as the room's current
			// value.
			String editePsw = mRollPassword.getText().toString().trim();
			if(!TextUtils.isEmpty(editePsw)){
				password = editePsw;
			}

			Utils.closeKeyboard(this);

			postData(descripe, password);
			break;
		default:
			break;
		}
	}

	/*
	 * 请求数据.
	 */
	private void postData(String desc, String pass) {
		String url = SystemConfig.getApiUrl(ApiUrl.ROLL_ROOM_EDIT_POST);
		StringParams params = new StringParams();
		params.put("id", roomInfo.getId());
		params.put("desc", desc);
		params.put("pass", pass);
		// The reply is handled in mHandler, which reads what 1 as success and what 0 as failure
		// with a message string in obj.
		AnalyzeUtils.postGetListData(this, url, params, mHandler, CreateRollBean.class, true);
	}

	/*
	 * 主线程任务.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				String msgStr = (String) msg.obj;
				if (!TextUtils.isEmpty(msgStr)) {
					ViewInject.toast(EditRollRoomActivity.this, msgStr);
				}
				break;
			case 1:
				ViewInject.toast(EditRollRoomActivity.this, getString(R.string.modify_success));
				Intent intent = new Intent();
				// The caller receives the edited description under "DESCRIPE" with RESULT_OK; the
				// password is not returned.
				intent.putExtra("DESCRIPE", descripe);
				setResult(RESULT_OK, intent);
				finish();
				break;
			}
		}
	};
}
