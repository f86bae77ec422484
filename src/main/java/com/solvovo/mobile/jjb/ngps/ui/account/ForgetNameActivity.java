/*
 * Asks for an account name as the first step of recovery: on Next, the trimmed name is posted with
 * step "check" to the reset-password endpoint, and the data in the reply is parsed into a User and
 * handed to the handler. A status of 1 opens ForgetPasswordActivity with the user name from the
 * reply and closes this screen; other outcomes only show the server message. The clear icon beside
 * the field is shown only while the field has text, and tapping it empties the field.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.service.impl.BusinessService;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 找回用户名(1)
 */
public class ForgetNameActivity extends BaseActivity {
	@BindView(id = R.id.titlebar_name)
	private TitleBar titleBar;

	@BindView(id = R.id.et_username_name)
	private EditText etName;

	@BindView(id = R.id.iv_account_watch_name, click = true)
	private ImageView watch;

	@BindView(id = R.id.bt_next, click = true)
	private Button btNext;

	private String userName;
	private User user;
	/**
	 * Step name sent as the act parameter; this screen only sends "check".
	 */
	private String step = "check";
	@BindView(click = true, id = R.id.btn_left)
	private Button btnLeft;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_find_name);
	}

	@Override
	protected void initData() {
		super.initData();

	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the context with Calligraphy so custom fonts apply to this activity's views.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		titleBar.setTextColor(R.id.tv_title, getResources().getColor(R.color.input_login));
		titleBar.setTitleText(getResources().getString(R.string.input_account));
		titleBar.showButton(R.id.btn_left);
		titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back);

		etName.addTextChangedListener(new TextWatcher() {
			private String text;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps the latest text so afterTextChanged can toggle the clear icon; an empty
				// field hides the icon with GONE, so it takes no space.
				text = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (text != null && text.length() > 0) {
					watch.setVisibility(View.VISIBLE);
				} else {
					watch.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.bt_next:
				userName = etName.getText().toString().trim();
				// The input is trimmed, so a name made only of spaces counts as empty and shows
				// the account prompt instead of sending a request.
				if (StringUtils.isEmpty(userName)) {
					ViewInject.toast(getResources().getString(R.string.account_reg));
				} else {
					setNext(userName, step);
				}
				break;
			case R.id.btn_left:
				finish();
				break;
			case R.id.iv_account_watch_name:
				etName.setText("");
				break;
		}
	}

	/*
	 * 验证用户名是否存在网络请求
	 */
	private void setNext(String userName, String act) {
		String url = SystemConfig.getApiUrl(ApiUrl.RESET_PASSWORD_POST_TEST);
		BusinessService bService = new BusinessService();
		bService.postVistorData(url, aty, userName, act, ApplicationHelper.token, new ServiceCallback() {

			@Override
			public void onSuccessJson(String json) {
				super.onSuccessJson(json);
				try {
					NGHud.dismiss();
					// A missing status makes getInteger return null, and unboxing it throws; the
					// catch then dismisses the HUD and nothing navigates.
					JSONObject jobj = JSON.parseObject(json);
					JSONObject obj = jobj.getJSONObject("data");
					int status = jobj.getInteger("status");
					String token = jobj.getString("token");
					String message = jobj.getString("message");
					// The reply's token is saved for every parsed reply, but
					// ApplicationHelper.token is updated only when status is 1.
					SystemConfig.setToken(aty, token);
					// Without a data object no message reaches the handler, so even status 1 does
					// not navigate; only the server message is shown.
					if (obj != null && !StringUtils.isEmpty(obj.toString())) {
						Object bean = FastJsonUtils.getSingleBean(obj.toString(), User.class);
						// Example: status 1 with a data object gives msg.what 1 and the parsed
						// User in msg.obj, which the handler turns into the jump to
						// ForgetPasswordActivity.
						if (status == 1) {
							ApplicationHelper.token = token;
							Message msg = Message.obtain();
							msg.what = status;
							msg.obj = bean;
							if (handler != null) {
								handler.sendMessage(msg);
							}
						} else {
							Message msg = Message.obtain();
							msg.what = status;
							msg.obj = bean;
							handler.sendMessage(msg);
						}
					}
					if (!StringUtils.isEmpty(message)) {
						ViewInject.toast(aty, message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					NGHud.dismiss();
				}
			}

			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				// On a failed request only the HUD is dismissed here.
				NGHud.dismiss();
			}
		});
	}

	/**
	 * Built with the default constructor, so messages are handled on the thread that created the
	 * activity.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:// 验证账号
					user = (User) msg.obj;
					// The name passed on comes from the User in the reply, not from the typed
					// text.
					userName = user.getUserName();
						Intent intent = new Intent(aty, ForgetPasswordActivity.class);
						intent.putExtra("userName", userName);
						startActivity(intent);
						finish();
					break;
				case 0:
					// Status 0 shows msg.obj only when it is a String; other statuses are ignored.
					String str = msg.obj instanceof String ? (String) msg.obj : null;
					if (!TextUtils.isEmpty(str)) {
						ViewInject.toast(ForgetNameActivity.this, (String) msg.obj);
					}
					break;
			}
		};
	};
}
