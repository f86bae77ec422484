/*
 * Drives a withdrawal screen. A login event or a LoadTransferFragmentData event with index 3 loads
 * the account total and the withdrawal settings through AnalyzeUtils, and their handlers fill in
 * the quick amounts, limits, tips and default card. The user enters an amount, may pick another
 * card from a BankWindow popup and types a transaction password. Confirm validates these, then
 * posts the password to a verify endpoint. checkHandler either opens a VerifyWindow for a code, or
 * starts ShowWithdrawActivity with the card, password, amount and code. Fields such as mBean,
 * bankList, defult, min, mid, max and maxValue are written by dataHandler and read by the
 * listeners, so most click paths expect that data to have arrived.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CountDownTimerUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.ClearPwd;
import com.solvovo.mobile.jjb.eventbus.LoadTransferFragmentData;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.ngps.model.Bank;
import com.solvovo.mobile.jjb.ngps.model.WithDraw;
import com.solvovo.mobile.jjb.ngps.ui.account.view.VerifyWindow;
import com.solvovo.mobile.jjb.ngps.ui.settings.CardOperateActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.ShowWithdrawActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.TransferPwdActivity;
import com.solvovo.mobile.jjb.ngps.widget.BankWindow;
import com.solvovo.mobile.yplaf.JSONUtil;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.util.StringUtils;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class WithdrawalFragment extends LazyFragment implements View.OnClickListener {
    ImageView ivRefreshCommon, ivCardIcon, mwithdrawTriangle;
    TextView tvCommonAmount, tvCommonAmountTxt, tvLeftAmount, tvLeftTxt,
            tvRightAmount, tvRightTxt, tvTip, tvPay, tvSet;
    EditText etWithdraw, etPwd;
    RadioButton rbQuick1Withdraw, rbQuick2Withdraw, rbQuick3Withdraw;
    RadioGroup rgQuickWithdraw;
    Button btBind, btGoto, btEnsure;
    LinearLayout llMain, llCard, llPwd, llTrans;
    ScrollView mSroll;
    private ArrayList<Bank> bankList;
    /**
     * min, mid and max are the three quick amounts, set by dataHandler. maxValue caps what the
     * amount field accepts; it stays 0 until data loads, so until then afterTextChanged rewrites
     * any positive entry to "0".
     */
    private int max, min, mid, maxValue = 0;
    /**
     * Set only when dataHandler receives data; before that, checking a quick-amount button changes
     * the selection but leaves the amount field untouched.
     */
    private boolean flag = false;
	private String token,money,verCode;
    private BankWindow popupwindow;
	private VerifyWindow mPopupwindow;
	private WithDraw mBean;
	String yuan;
	/**
	 * initData sets this to false; it is then passed as the last argument of every AnalyzeUtils
	 * call, except the refresh click, which passes its negation.
	 */
	private boolean isFlag = true;

	FragmentActivity mContext;
	private View view;
	/**
	 * defult is the card whose setdefault is "1", otherwise the first card; selCard is the card
	 * picked in the popup, and checkHandler prefers it when it is set.
	 */
	private Bank defult, selCard;
	private int needCode = 0;
	/**
	 * Stays -1 until dataHandler copies the server count; a count of 0 makes UpdateUistatus show
	 * the bind-card panel.
	 */
	private int count = -1;
	/**
	 * True when the number of cards differs from the server's bank limit; it decides whether
	 * BankWindow shows its bottom section.
	 */
	private boolean isAdd;
	private String bank_id;
	private TextView bindCardDescripe;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// onAttach has already stored mContext by this point, and initData needs it to read the
		// yuan string. All listeners are bound here, before the view is returned.
		view = inflater.inflate(R.layout.fragment_withdrawal_page, container, false);
		initData();
		return view;
	}


	@Override
	public void onStart() {
		super.onStart();
		// onStart runs on every start, and EventBus throws if the same subscriber registers twice;
		// the matching unregister happens only in onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context != null){
			// The cast assumes the host is a FragmentActivity; the window-dimming code and the
			// resource lookups go through this field.
			mContext= (FragmentActivity) context;
		}else {
			mContext=getActivity();
		}
	}

	private void initData() {
		isFlag = false;
		mSroll = (ScrollView) ViewFindUtils.find(view, R.id.sl_withdraw);
		llMain = (LinearLayout) ViewFindUtils.find(view, R.id.ll_card_main);
		llCard = (LinearLayout) ViewFindUtils.find(view, R.id.ll_card);
		llPwd = (LinearLayout) ViewFindUtils.find(view, R.id.ll_pwd);

		tvCommonAmount = (TextView) ViewFindUtils.find(view, R.id.tv_common_amount);
		tvCommonAmountTxt = (TextView) ViewFindUtils.find(view, R.id.tv_common_amount_txt);
		ivRefreshCommon = (ImageView) ViewFindUtils.find(view, R.id.iv_refresh_common);
		tvLeftAmount = (TextView) ViewFindUtils.find(view, R.id.tv_left_amount);
		tvLeftTxt = (TextView) ViewFindUtils.find(view, R.id.tv_left_txt);
		tvRightAmount = (TextView) ViewFindUtils.find(view, R.id.tv_right_amount);
		tvRightTxt = (TextView) ViewFindUtils.find(view, R.id.tv_right_txt);
		mwithdrawTriangle = (ImageView) ViewFindUtils.find(view, R.id.iv_withdrawal_triangle);
		tvTip = (TextView) ViewFindUtils.find(view, R.id.tv_withdrawal_content_tip);

		etWithdraw = (EditText) ViewFindUtils.find(view, R.id.et_withdraw);
		rbQuick1Withdraw = (RadioButton) ViewFindUtils.find(view, R.id.rb_quick1_withdraw);
		rbQuick2Withdraw = (RadioButton) ViewFindUtils.find(view, R.id.rb_quick2_withdraw);
		rbQuick3Withdraw = (RadioButton) ViewFindUtils.find(view, R.id.rb_quick3_withdraw);
		rgQuickWithdraw = (RadioGroup) ViewFindUtils.find(view, R.id.rg_quick_withdraw);

		tvPay = (TextView) ViewFindUtils.find(view, R.id.tv_pay_bank);
		etPwd = (EditText) ViewFindUtils.find(view, R.id.et_pwd_card);
		llTrans = (LinearLayout) ViewFindUtils.find(view, R.id.ll_transpwd);
		tvSet = (TextView) ViewFindUtils.find(view, R.id.tv_set_pwd);
		ivCardIcon = (ImageView) ViewFindUtils.find(view, R.id.iv_card_icon);

		btEnsure= (Button) ViewFindUtils.find(view, R.id.bt_ensure_withdrawal);
		btBind= (Button) ViewFindUtils.find(view, R.id.bt_goto_bind);
		btGoto= (Button) ViewFindUtils.find(view, R.id.bt_goto_setting);
		bindCardDescripe = (TextView) ViewFindUtils.find(view, R.id.bind_card_dscrepe);
		
		yuan = mContext.getResources().getString(R.string.yuan);
		btEnsure.setClickable(false);
		ivRefreshCommon.setOnClickListener(this);
		ivCardIcon.setOnClickListener(this);
		btEnsure.setOnClickListener(this);
		btBind.setOnClickListener(this);
		btGoto.setOnClickListener(this);
		tvSet.setOnClickListener(this);
		tvPay.setOnClickListener(this);
		
		// Each case re-checks its own button, which is a no-op for the group, and then writes the
		// matching quick amount and moves the cursor to the end. For example, with withdraw_min
		// 100 and withdraw_max 800, the three buttons give 100, 500 and 800.
		rgQuickWithdraw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				switch (checkedId) {
					case R.id.rb_quick1_withdraw:
						rgQuickWithdraw.check(R.id.rb_quick1_withdraw);
						if (flag) {
							etWithdraw.setText(String.valueOf(min));
							etWithdraw.setSelection(etWithdraw.getText().length());
						}
						break;
					case R.id.rb_quick2_withdraw:
						rgQuickWithdraw.check(R.id.rb_quick2_withdraw);
						if (flag) {
							etWithdraw.setText(String.valueOf(mid));
							etWithdraw.setSelection(etWithdraw.getText().length());
						}
						break;
					case R.id.rb_quick3_withdraw:
						rgQuickWithdraw.check(R.id.rb_quick3_withdraw);
						if (flag) {
							etWithdraw.setText(String.valueOf(max));
							etWithdraw.setSelection(etWithdraw.getText().length());
						}
						break;
				}

			}
		});

		// Keeps the amount in money form. Each setText here re-enters this watcher with the new
		// text, so the rules are applied again to the corrected value.
		etWithdraw.addTextChangedListener(new TextWatcher() {
			private String text;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				text = s.toString();
				if (text.contains(".")) {
					// Cuts the text to two decimals: "12.345" has its dot at index 2, and 6-1-2=3
					// is greater than 2, so the first five characters, "12.34", are kept.
					if (s.length() - 1 - text.indexOf(".") > 2) {
						s = text.subSequence(0, text.indexOf(".") + 3);
						etWithdraw.setText(s);
						etWithdraw.setSelection(s.length());
					}
				}
				// A lone "." becomes "0.", with the cursor placed after the dot.
				if (".".equals(text.trim())) {
					s = "0" + s;
					etWithdraw.setText(s);
					etWithdraw.setSelection(2);
				}
				// A leading zero followed by anything other than a dot is cut back to "0", so "05"
				// becomes "0".
				if (text.startsWith("0") && text.trim().length() > 1) {
					if (!".".equals(text.substring(1, 2))) {
						etWithdraw.setText(s.subSequence(0, 1));
						etWithdraw.setSelection(1);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!StringUtils.isEmpty(text)) {
					if (Double.parseDouble(text) > maxValue) {
						etWithdraw.setText(String.valueOf(maxValue));
					}
				}
				etWithdraw.setSelection(text.length());
			}
		});
		Drawable rightDrawable = getResources().getDrawable(R.mipmap.right_arrow);
		// Zero bounds give the arrow no size, so it is attached to tvPay but draws nothing.
		rightDrawable.setBounds(0, 0, 0, 0);
		tvPay.setCompoundDrawables(null, null, rightDrawable, null);
		bindCardDescripe.setText(getResources().getString(R.string.bind_card_tip));
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		// One Intent serves both navigation branches; each branch sets its own target class.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.iv_refresh_common:{
				// Starts the spin and reloads the total. The spin stops at a cycle boundary once
				// allHandler sets animotionFlag, or after three seconds.
				refreshCount(ivRefreshCommon);
				getAllMoney(isFlag?false:true);
			}
			break;
			case R.id.tv_pay_bank:
			case R.id.iv_card_icon:
				// Works only after dataHandler has set mBean. A new BankWindow is built on each
				// click; picking a card stores it in selCard, updates the label and logo, and
				// closes the popup.
				if (mBean != null) {
					popupwindow = new BankWindow(getActivity());
					if (isAdd) {
						popupwindow.showBottom();
					}else {
						popupwindow.hideBottom();
					}
					popupwindow.addItem(bankList);
					popupwindow.showPopwindow(llMain, getActivity());
					popupwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							selCard = bankList.get(position);
							String str = bankList.get(position).getBank_name() + "(" + bankList.get(position).getShow_acount() + ")";
							tvPay.setText(str);
							ImageLoader.getInstance().displayImage(bankList.get(position).getLogo(), ivCardIcon, ApplicationHelper.getInstance().options);
							popupwindow.dismiss();
						}
					});
					popOutShadow(popupwindow);
				}
				break;
			case R.id.bt_ensure_withdrawal:
				// The checks run in order: empty amount, zero amount, amount outside withdraw_min
				// to withdraw_max, no cards, default card without a bank id, empty password,
				// password containing Chinese characters. Only then is postCheck called in mode 0
				// with an empty code. With limits 100 to 5000, "50" stops at the range check.
				money = etWithdraw.getText().toString().trim();
				if (StringUtils.isEmpty(money)) {
					ViewInject.toast(getActivity(),mContext.getResources().getString(R.string.input_wmoney_txt));
					return;
				}
				if (Double.parseDouble(money) == 0) {
					ViewInject.toast(getActivity(),mContext.getResources().getString(R.string.not_enough_balance_txt));
					return;
				}
				if (Double.parseDouble(money) < mBean.getWithdraw_min() || Double.parseDouble(money) > mBean.getWithdraw_max()) {
					ViewInject.toast(getActivity(),mContext.getResources().getString(R.string.input_cur_txt));
					return;
				}
				if (bankList != null && bankList.size() > 0) {
					// The bank-id check reads defult even when another card was picked; selCard is
					// read only in checkHandler.
					if (!StringUtils.isEmpty(defult.getBank_id())) {
						bank_id = defult.getId();
						String str = etPwd.getText().toString();
						if (!StringUtils.isEmpty(str)) {
							if (!Utils.isChinese(str)) {
								postCheck(str, "", 0);
							}else{
								ViewInject.toast(getActivity(),mContext.getResources().getString(R.string.without_char_txt));
								return;
							}
						}else{
							ViewInject.toast(mContext.getResources().getString(R.string.input_transpwd_txt));
							return;
						}
					}else {
						ViewInject.toast(getActivity(),mContext.getResources().getString(R.string.choice_card_txt));
						return;
					}
				}else {
					ViewInject.toast(getActivity(),mContext.getResources().getString(R.string.choice_card_txt));
					return;
				}
				break;
			case R.id.bt_goto_bind:{
				intent.setClass(getActivity(), CardOperateActivity.class);
				startActivity(intent);
			}
				break;
			case R.id.bt_goto_setting:{
				intent.putExtra("isTransfer", false);
				intent.setClass(getActivity(),TransferPwdActivity.class);
				startActivity(intent);
			}
				break;
		}


	}

	/**
	 * Mode 0 sends the password and an empty vercode, mode 1 sends the code and check_vercode, and
	 * any other mode sends no fields. The flag parameter hides the field of the same name. Every
	 * successful response has its token saved through SystemConfig.setToken before its status is
	 * forwarded to checkHandler.
	 */
	private void postCheck(String value1, String value2, int flag) {
		String url = SystemConfig.getApiUrl(ApiUrl.VERIFY_CHECK_POST);
		token = PreferenceHelper.readString(getActivity(), SystemConfig.ACCOUNT, "token");
		HttpConfig config = new HttpConfig();
		NGHttp np = new NGHttp(config);
		StringParams params = new StringParams();
		switch (flag) {
			case 0:
				params.put("password", value1);
				params.put("vercode", value2);
				params.put("token", token);
				break;
			case 1:
				params.put("vercode", value1);
				params.put("check_vercode", value2);
				params.put("token", token);
				break;
		}
		NGHud.showLoadingMessage(getActivity(),getResources().getString(R.string.getting_txt), true);
		np.urlPost(url, params, new StringCallback() {
			@Override
			public void onSuccess(String json) {
				NGHud.dismiss();
				try {
					JSONObject jobj = JSON.parseObject(json);
					// Any exception while reading the response, including a missing status, is
					// caught below and only printed; the loading hud is already dismissed.
					int status = jobj.getInteger("status");
					String message = jobj.getString("message");
					String token = jobj.getString("token");
					String code = jobj.getString("code");
					SystemConfig.setToken(getActivity(), token);
					Message msg = Message.obtain();
					if (status == 1) {
						msg.what = status;
						msg.obj = message;
						checkHandler.sendMessage(msg);
					} else if (code.equals("3403")) {
						msg.what = status;
						msg.obj = code;
						checkHandler.sendMessage(msg);
					} else {
						msg.what = status;
						msg.obj = message;
						checkHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				NGHud.dismiss();
				// The failure toast reads its text from the application's resources, not from this
				// fragment's activity.
				ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.request_fail));
			}
		});

	}

	/**
	 * Opens the code popup over llMain. The send button requests a code and the commit button
	 * posts mode 1 with the typed code. The performClick below asks for a code as soon as the
	 * popup opens. The typed code stays in verCode and is later passed to ShowWithdrawActivity.
	 */
	public void showVerifyCode() {
		mPopupwindow = new VerifyWindow(getActivity());
		mPopupwindow.showPopupWindow(llMain);
		mPopupwindow.sendCode(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCode(v);
			}
		});
		mPopupwindow.setCommit(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				verCode = mPopupwindow.getText();
				postCheck(verCode, "1", 1);
			}
		});
		mPopupwindow.getTvCode().performClick();
		OutsideShadow(mPopupwindow);
	}


	/**
	 * Dims the activity window to 70% opacity while the popup is shown, and restores full opacity
	 * when it closes. popOutShadow below does the same for BankWindow through getActivity.
	 */
	private void OutsideShadow(VerifyWindow popupwindow) {
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = 0.7f;
		mContext.getWindow().setAttributes(lp);
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
				lp.alpha = 1f;
				mContext.getWindow().setAttributes(lp);
			}
		});
	}

	private void popOutShadow(BankWindow popupwindow) {
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.7f;
		getActivity().getWindow().setAttributes(lp);
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
				lp.alpha = 1f;
				getActivity().getWindow().setAttributes(lp);
			}
		});


	}

	@Override
	public void fetchData() {
		UpdateUistatus();
	}
	
	/**
	 * 获取验证码的倒计时
	 */
	private void startCount(View v) {
		// Counts down on the tapped button, ticking every 1000 ms, for
		// ApplicationHelper.VERIFY_LEFT.
		CountDownTimerUtils countDownTimer = new CountDownTimerUtils((Button) v, ApplicationHelper.VERIFY_LEFT, 1000L);
		countDownTimer.start();
	}
	
	/**
	 * 获取验证码
	 *
	 * @param v
	 */
	private void getCode(final View v) {
		// The countdown starts only when status is 1; the server message is shown in both cases.
		// On network failure the hud is closed and nothing is shown.
		String url = SystemConfig.getApiUrl(ApiUrl.REQUEST_CODE_POST);
		token = PreferenceHelper.readString(getActivity(), SystemConfig.ACCOUNT, "token");
		HttpConfig config = new HttpConfig();
		NGHttp np = new NGHttp(config);
		StringParams params = new StringParams();
		// The code goes to the phone of the user the token names.
		params.put("token", token);
		NGHud.showLoadingMessage(getActivity(),getResources().getString(R.string.getting_txt), true);
		np.urlPost(url, params, new StringCallback() {
			@Override
			public void onSuccess(String json) {
				NGHud.dismiss();
				org.json.JSONObject result = JSONUtil.getJsonObject(json);
				if (result != null) {
					String message;
					try {
						message = JSON.parseObject(json).getString("message");
						if (result.getInt("status") == 1) {
							startCount(v);
							ViewInject.toast(getActivity(),message);
						} else {
							ViewInject.toast(getActivity(),message);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				NGHud.dismiss();
			}
		});
	}

	/**
	 * 获取提现数据
	 */
	private void getData(boolean isFlag) {
		String url = SystemConfig.getApiUrl(ApiUrl.DISPLAY_WITHDRAW_POST);
		StringParams params = new StringParams();
		// Sends no parameters; AnalyzeUtils delivers the parsed WithDraw to dataHandler.
		AnalyzeUtils.postBean(getActivity(),url, params, dataHandler, WithDraw.class,isFlag);
	}

	/**
	 * 获取总金额
	 * @param fals
	 */
	private void getAllMoney(boolean fals) {
		String url = SystemConfig.getApiUrl(ApiUrl.GET_ALL_MONEY);
		StringParams params = new StringParams();
		params.put("gameCode", "ALL");
		// Requests the total for gameCode "ALL"; the result goes to allHandler.
		AnalyzeUtils.postNoData(getActivity(),url, params, allHandler,fals);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void swapIndex(LoginoutOrin index) {
		// A login reloads both the total and the withdrawal settings; other login events are
		// ignored.
		if (index.isLoginIn()) {
			getAllMoney(isFlag);
			getData(isFlag);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loadData(LoadTransferFragmentData index) {
		// Only an event with index 3 triggers the reload.
		if (index.getIndex() == 3) {
			getAllMoney(isFlag);
			getData(isFlag);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clearPwd(ClearPwd obj){
		// Empties the transaction password field whenever a ClearPwd event is posted.
		etPwd.setText("");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onStart, so the fragment receives events until it is
		// destroyed, even while stopped.
		EventBus.getDefault().unregister(this);
	}

	private void UpdateUistatus() {
		// Shows exactly one panel: bind card if there is no bank or count is 0, set password if
		// there is no security password, and otherwise the main form. Nothing changes while the
		// user is null.
		if (ApplicationHelper.user != null){
			if (ApplicationHelper.user.getHave_bank() == 0 || count == 0) {
				llMain.setVisibility(View.GONE);
				llCard.setVisibility(View.VISIBLE);
				llPwd.setVisibility(View.GONE);
			} else {
				if (ApplicationHelper.user.getHassecuritypwd() == 0) {
					llMain.setVisibility(View.GONE);
					llCard.setVisibility(View.GONE);
					llPwd.setVisibility(View.VISIBLE);
				} else {
					llMain.setVisibility(View.VISIBLE);
					llCard.setVisibility(View.GONE);
					llPwd.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * what 0 with code "3403" opens the code popup, and any other what-0 message is shown as a
	 * toast. what 1 starts ShowWithdrawActivity with the chosen card, the password, the amount and
	 * verCode; verCode is null if no code was ever committed. Any other what is ignored.
	 */
	private Handler checkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent;
			Bundle bundle;
			switch (msg.what) {
				case 0:
					if (msg.obj.equals("3403")) {
						showVerifyCode();
					} else {
						ViewInject.toast((String) msg.obj);
					}
					break;
				case 1:
					bundle = new Bundle();
					if (selCard == null) {
						bundle.putSerializable("bank", defult);
					} else {
						bundle.putSerializable("bank", selCard);
					}
					intent = new Intent();
					intent.putExtras(bundle);
					intent.putExtra("password",etPwd.getText().toString());
					intent.putExtra("money", money);
					intent.putExtra("code", verCode);
					intent.setClass(getActivity(), ShowWithdrawActivity.class);
					startActivity(intent);
					// Closes the code popup if one was opened, so it does not stay on screen after
					// the next screen starts.
					if (mPopupwindow != null)
						mPopupwindow.dismiss();
					break;
			}
		}
	};

	/**
	 * Shared by refreshCount, its three-second timer and allHandler. The animator checks it only
	 * when a repeat begins, so the spin stops at the next 400 ms boundary after it is set.
	 */
	private boolean animotionFlag = false;

	@TargetApi(11)
	public void refreshCount(final View view) {
		// Each 400 ms cycle turns the icon from 360 to 0 degrees, and the cycle repeats with no
		// end until it is cancelled.
		final ObjectAnimator oaAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{360.0f, 0.0f});
		oaAnimator.setDuration(400L);
		oaAnimator.setRepeatCount(ValueAnimator.INFINITE);
		oaAnimator.setInterpolator(new LinearInterpolator());
		// Cleared so that a new refresh keeps spinning until its own result arrives or its timer
		// fires.
		animotionFlag = false;
		oaAnimator.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animation) {
			}

			public void onAnimationEnd(Animator animation) {
			}

			public void onAnimationCancel(Animator animation) {
			}

			public void onAnimationRepeat(Animator animation) {
				if (animotionFlag) oaAnimator.cancel();
			}
		});
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				animotionFlag = true;
			}
		}, 3000L);
		oaAnimator.start();
	}
	/**
	 * what 1 shows the total, or an empty string, sets the label, makes the confirm button
	 * clickable and stops the spin. what 0 only stops the spin.
	 */
	private Handler allHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					String s = (String) msg.obj;
					tvCommonAmount.setText(StringUtils.isEmpty(s) ? "" : s);
					tvCommonAmountTxt.setText(mContext.getResources().getString(R.string.main_account_amount));
					btEnsure.setClickable(true);
					animotionFlag = true;
					break;
				case 0:
					animotionFlag = true;
				  break;
			}
		}

	};
	/**
	 * Receives the WithDraw data. It fills the card list, default card, panels, quick amounts,
	 * limits, tips and password row, and sets flag, which the quick-amount buttons check.
	 */
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					flag = true;
					mBean = (WithDraw) msg.obj;
					if (mBean != null) {
						bankList = mBean.getBanks();
						count = mBean.getCount();
						// A null list counts as zero cards; for example, 2 cards with a limit of 3
						// gives true.
						isAdd = (bankList == null ? 0 : bankList.size()) != mBean.getBankLimit();
						if (bankList != null && bankList.size() > 0) {
							// Takes the first card whose setdefault is "1"; each earlier card sets
							// defult to the first card, so it falls back to that card when none
							// matches.
							for (int i = 0; i < bankList.size(); i++) {
								if ("1".equals(bankList.get(i).getSetdefault())) {
									defult = bankList.get(i);
									break;
								}else{
									defult = bankList.get(0);
								}
							}
							tvPay.setText(defult.getBank_name());
							tvPay.append("(" + defult.getShow_acount() + ")");
							ImageLoader.getInstance().displayImage(defult.getLogo(), ivCardIcon, ApplicationHelper.getInstance().options);
							if (ApplicationHelper.user != null){
								// Writes have_bank back to the shared user, so the UpdateUistatus
								// call below sees the current card state.
								ApplicationHelper.user.setHave_bank(1);
							}
						} else {
							if (ApplicationHelper.user != null){
								ApplicationHelper.user.setHave_bank(0);
							}
						}
						UpdateUistatus();
						min = mBean.getWithdraw_min();
						// mid is five times the minimum and is not capped by withdraw_max; with
						// min 100 and max 300, the buttons read 100, 500 and 300.
						mid = mBean.getWithdraw_min() * 5;
						max = mBean.getWithdraw_min() * 10 > mBean.getWithdraw_max() ? mBean.getWithdraw_max() : mBean.getWithdraw_min() * 10;
						rbQuick1Withdraw.setText(min + yuan);
						rbQuick2Withdraw.setText(mid + yuan);
						rbQuick3Withdraw.setText(max + yuan);
						// These stay 0 when a limit amount is set, so maxValue becomes 0 and the
						// field accepts nothing above 0. Otherwise maxValue is the smaller of
						// maxWithdraw and todayLeftWithdraw; for example, 2000 and 1500 gives
						// 1500.
						int max_withrawal = 0;
						int today_left_whithdraw = 0;
						if (mBean.getLimitAmount() > 0) {
							tvTip.setVisibility(View.VISIBLE);
							mwithdrawTriangle.setVisibility(View.VISIBLE);
							tvLeftAmount.setText("0");
							tvLeftTxt.setText(getResources().getString(R.string.withdraw_balance) + "(¥)");
							tvTip.setText(mContext.getResources().getString(R.string.need_serial_txt) + mBean.getLimitAmount() + yuan);
							if (mBean.getLimitNewYearAmount() > 0) {
								tvTip.setText(mContext.getResources().getString(R.string.need_serial_txt) + mBean.getLimitAmount() + yuan + ","
										+ mContext.getResources().getString(R.string.serial_type_txt) + mBean.getLimitNewYearAmount() + yuan);
							}
						} else {
							if (mBean.getLimitNewYearAmount() > 0) {
								tvTip.setText(mContext.getResources().getString(R.string.need_serial_type_txt) + mBean.getLimitNewYearAmount() + yuan);
								tvLeftAmount.setText("0");
								mwithdrawTriangle.setVisibility(View.VISIBLE);
								tvTip.setVisibility(View.VISIBLE);
							} else {
								// Shows the smaller of the user's money and today's remaining
								// amount. The int branch is widened to double, so a remaining 500
								// is shown as "500.0".
								tvLeftAmount.setText(String.valueOf(Double.parseDouble(mBean.getUserMoney()) <= mBean.getTodayLeftWithdraw() ?
										Double.parseDouble(mBean.getUserMoney()) : mBean.getTodayLeftWithdraw()));
								tvTip.setVisibility(View.GONE);
								mwithdrawTriangle.setVisibility(View.GONE);
							}
							tvLeftTxt.setText(getResources().getString(R.string.withdraw_balance) + "(¥)");
							max_withrawal = mBean.getMaxWithdraw();
							today_left_whithdraw = mBean.getTodayLeftWithdraw();
						}
						maxValue = max_withrawal > today_left_whithdraw ? today_left_whithdraw : max_withrawal;
						// The right-hand figure always shows today's remaining amount, whichever
						// tip branch ran.
						tvRightAmount.setText(String.valueOf(mBean.getTodayLeftWithdraw()));
						tvRightTxt.setText(getResources().getString(R.string.today_balance) +"(¥)");
						etWithdraw.setHint(mContext.getResources().getString(R.string.single_money_txt)  + mBean.getWithdraw_min() + yuan + mContext.getResources().getString(R.string.to_txt) +mBean.getWithdraw_max() + yuan);
						
						// Without a security password, the set-password link is shown and the
						// password input row is hidden; with one, it is the other way round.
						if (mBean.getHasSecurityPwd() == 0) {
							tvSet.setVisibility(View.VISIBLE);
							llTrans.setVisibility(View.GONE);
						}else {
							tvSet.setVisibility(View.GONE);
							llTrans.setVisibility(View.VISIBLE);
						}
					}
                  break;
			}
		}
	};

	
	
}
