/*
 * Shows the details of one bet received as the serializable extra "betprize" and, while the bet is
 * still open, lets the user move it to another option. init binds the views, initData reads the
 * bean and sets the isPrize and isChange flags, and initWidget styles and fills the views from
 * them. Tapping the change button opens a ChangeBetWindow. Confirming a different option calls
 * postChange, whose server reply is passed to dataHandler as a message. Both exits hand the
 * launching intent back with RESULT_OK.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.nges.model.ItemQuiz;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.jjb.ngps.widget.ChangeBetWindow;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class BettingDetailActivity extends NiuBaseActivity {
	/**
	 * Set in init before anything reads it. The handler and the HTTP callbacks use it as the
	 * Context for toasts, the loading hud and preferences.
	 */
	BettingDetailActivity aty;
	@BindView(R.id.titlebar_betting_detail)
	public TitleBar titleBar;
	@BindView(R.id.iv_match_type)
	public ImageView ivType;
	@BindView(R.id.tv_match_team)
	public TextView tvTeam;
	@BindView(R.id.tv_quiz_state)
	public TextView tvState;
	@BindView(R.id.tv_type_quiz_txt)
	public TextView tvQuizType;
	@BindView(R.id.tv_detail_quiz_txt)
	public TextView tvQuizDetail;
	@BindView(R.id.tv_amount_quiz_txt)
	public TextView tvQuizAmount;
	@BindView(R.id.tv_odds_quiz_txt)
	public TextView tvQuizOdds;

	@BindView(R.id.tv_quiz_number_txt)
	public TextView tvQuizNumber;
	@BindView(R.id.tv_currency_txt)
	public TextView tvCurrency;
	@BindView(R.id.tv_quiz_time_txt)
	public TextView tvQuizTime;
	@BindView(R.id.tv_settlement_tips)
	public TextView tvTips;
	@BindView(R.id.tv_settlement_odds_txt)
	public TextView tvOdds;
	@BindView(R.id.tv_change_team)
	public TextView tvChange;
	@BindView(R.id.tv_change_tips)
	public TextView tvChangeTips;

	private boolean isPrize;// 是否已开奖
	private boolean isChange;// 是否可以改投
	private String token;
	private ItemQuiz mBean;

	/**
	 * Created while the activity is constructed, so it is bound to that thread's Looper and
	 * handleMessage runs there. what 0 carries the server's message text in obj, and what 1 means
	 * the change went through and carries no obj.
	 */
	private Handler dataHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// On the failure path the flag is set back to true and the button becomes clickable
			// again, so the user can retry.
			case 0:
				ViewInject.toast(aty, (String) msg.obj);
				isChange = true;// 还原改投标记
				tvChange.setClickable(true);
				break;
			case 1:

				// 改投成功！
				ViewInject.toast(aty, getResources().getString(R.string.change_team_txt));
				// Uses the same styling as the can_change "2" case in initWidget, so a change made
				// here looks the same as one loaded with the bean.
				isChange = false;
				tvChange.setVisibility(View.VISIBLE);
				tvChange.setText(getResources().getString(R.string.already_change));
				tvChange.setTextColor(getResources().getColor(R.color.copy_color));
				tvChange.setBackgroundResource(R.drawable.item_change_bg);
				tvChange.setClickable(false);
				tvChangeTips.setVisibility(View.GONE);

				break;

			default:
				break;
			}
		}
	};

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	public void init(Bundle savedInstanceState) {

		setContentView(R.layout.activity_betting_detail);
		ButterKnife.bind(this);
		aty = BettingDetailActivity.this;
		initData();
		initWidget();
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	protected void initData() {
		titleBar.showButton(R.id.btn_left);
		titleBar.setTitleText(aty.getResources().getString(R.string.betting_detail));
		// requireNonNull throws NullPointerException when the intent has no extras at all. A
		// missing "betprize" key instead leaves mBean null and both flags false.
		mBean = (ItemQuiz) Objects.requireNonNull(getIntent().getExtras()).getSerializable("betprize");
		if (mBean != null) {// is_getprize不为0即已开奖
			// Only the exact value "0" means not drawn. "1", "2" or any other text gives true.
			isPrize = mBean.getIs_getprize().equals("0") ? false : true;
			// Only "1" allows a change; "0", "2" or anything else leaves isChange false.
			if (mBean.getCan_change().equals("1")) {
				isChange = true;
			} else {
				isChange = false;
			}
		}
	}

	private void initWidget() {

		// Chooses one of three looks: drawn and cancelled, drawn and not cancelled (with the win
		// amount shown large), or not drawn, where the change button depends on can_change. In
		// both drawn looks the button is grey and cannot be clicked.
		if (isPrize) {
			if (mBean.getIs_cancel().equals("1")) {// 已撤单
				tvState.setTextSize(14);
				tvState.setTextColor(getResources().getColor(R.color.version_bg));
				tvState.setText(getResources().getString(R.string.already_cancel));
				tvQuizType.setTextColor(getResources().getColor(R.color.version_bg));
				tvQuizDetail.setTextColor(getResources().getColor(R.color.version_bg));
				tvCurrency.setTextColor(getResources().getColor(R.color.version_bg));
				tvQuizAmount.setTextColor(getResources().getColor(R.color.version_bg));
				tvQuizOdds.setTextColor(getResources().getColor(R.color.version_bg));
				tvOdds.setTextColor(getResources().getColor(R.color.version_bg));
				tvChange.setTextColor(getResources().getColor(R.color.gray));
				tvChange.setBackgroundResource(R.drawable.txt_unchange_default);
				tvChange.setClickable(false);
				tvTips.setVisibility(View.INVISIBLE);
			} else {// 未撤单
				tvState.setTextSize(22);
				tvState.setTextColor(getResources().getColor(R.color.txt_black));
				// A positive amount gets a plus sign and any other amount is shown as given. For
				// example, "12.5" becomes "+12.5", while "0" and "-10" stay unchanged. Text that
				// parseDouble cannot read throws NumberFormatException.
				tvState.setText(Double.parseDouble(mBean.getWin_money()) > 0 ? "+" + mBean.getWin_money()
						: mBean.getWin_money());
				tvQuizType.setTextColor(getResources().getColor(R.color.txt_black));
				tvQuizDetail.setTextColor(getResources().getColor(R.color.txt_black));
				tvCurrency.setTextColor(getResources().getColor(R.color.txt_black));
				tvQuizAmount.setTextColor(getResources().getColor(R.color.textcolor_orange));
				tvQuizOdds.setTextColor(getResources().getColor(R.color.txt_black));
				tvOdds.setTextColor(getResources().getColor(R.color.txt_black));
				tvChange.setTextColor(getResources().getColor(R.color.gray));
				tvChange.setBackgroundResource(R.drawable.txt_unchange_default);
				tvChange.setClickable(false);
				tvTips.setVisibility(View.INVISIBLE);
			}
		} else {
			tvState.setTextSize(14);
			tvState.setTextColor(getResources().getColor(R.color.textcolor_orange));
			tvState.setText(mBean.getBetresult());
			tvQuizType.setTextColor(getResources().getColor(R.color.txt_black));
			tvQuizDetail.setTextColor(getResources().getColor(R.color.txt_black));
			tvCurrency.setTextColor(getResources().getColor(R.color.txt_black));
			tvQuizAmount.setTextColor(getResources().getColor(R.color.textcolor_orange));
			tvQuizOdds.setTextColor(getResources().getColor(R.color.txt_black));
			tvOdds.setTextColor(getResources().getColor(R.color.txt_black));
			tvTips.setVisibility(View.VISIBLE);
			if (mBean.getCategory_id().equals("2")) {
				tvTips.setText(aty.getResources().getString(R.string.bowl_tip));
			} else {
				tvTips.setText(aty.getResources().getString(R.string.settlement_tip));
			}

			// "1" enables the button and shows the change tip, "2" and any unlisted value show the
			// already-changed state, and "0" shows a closed label whose text depends on the
			// category. Case "1" leaves the button's visibility as the layout set it; the other
			// cases force it visible.
			switch (mBean.getCan_change()) {
			case "1":
				tvChange.setTextColor(getResources().getColor(R.color.textcolor_orange));
				tvChange.setBackgroundResource(R.drawable.btn_unchange_sel);
				tvChange.setClickable(true);
				tvChangeTips.setVisibility(View.VISIBLE);
				break;
			case "2":
				tvChange.setVisibility(View.VISIBLE);
				tvChange.setText(getResources().getString(R.string.already_change));
				tvChange.setTextColor(getResources().getColor(R.color.copy_color));
				tvChange.setBackgroundResource(R.drawable.item_change_bg);
				tvChange.setClickable(false);
				tvChangeTips.setVisibility(View.GONE);
				break;
			case "0":
				if (mBean.getCategory_id().equals("2")) {
					tvChange.setText("滚球");
				} else {
					tvChange.setText("已封盘");
				}
				tvChange.setVisibility(View.VISIBLE);
				tvChange.setTextColor(getResources().getColor(R.color.copy_color));
				tvChange.setBackgroundResource(R.drawable.item_change_bg);
				tvChange.setClickable(false);
				tvChangeTips.setVisibility(View.GONE);
				break;
			default:
				tvChange.setVisibility(View.VISIBLE);
				tvChange.setText(aty.getResources().getString(R.string.already_change));
				tvChange.setTextColor(getResources().getColor(R.color.copy_color));
				tvChange.setBackgroundResource(R.drawable.item_change_bg);
				tvChange.setClickable(false);
				tvChangeTips.setVisibility(View.GONE);
				break;
			}

		}

		// Runs in every state: the logo, teams, game, description, currency and stake are filled
		// the same way whatever the bet's status.
		ImageLoader.getInstance().displayImage(mBean.getGame_type_logo(), ivType,
				ApplicationHelper.getInstance().options);
		tvTeam.setText((StringUtils.isEmpty(mBean.getTeam_name_1()) ? "" : mBean.getTeam_name_1()) + " vs " + (StringUtils.isEmpty(mBean.getTeam_name_2()) ? "" : mBean.getTeam_name_2()));
		tvQuizType.setText(mBean.getGame_name());
		tvQuizDetail.setText(mBean.getDesc().replace("&nbsp;", " "));
		tvCurrency.setText(mBean.getMoney_type_show());
		tvQuizAmount.setText(mBean.getAmount());

		// Empty odds, or odds of exactly "0", show "--"; odds of "1.85" show "@1.85".
		if (!StringUtils.isEmpty(mBean.getOdds()) && !mBean.getOdds().equals("0")) {
			tvQuizOdds.setText("@" + mBean.getOdds());
		} else {
			tvQuizOdds.setText("--");
		}

		// Unlike isPrize, this needs is_getprize to be exactly "1". A value of "2" marks the bet
		// as drawn above but still shows "--" here.
		if (mBean.getIs_getprize().equals("1")) {
			tvOdds.setText("@" + mBean.getUser_points());
		} else {
			tvOdds.setText("--");
		}
		tvQuizNumber.setText(mBean.getOrder_id());
		if (!StringUtils.isEmpty(mBean.getTime())) {
			// The stored time is in seconds, so it is multiplied by 1000 to get milliseconds
			// before formatting. A non-numeric value throws NumberFormatException. When the time
			// is empty, updatetime is shown as received.
			tvQuizTime.setText(new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss", Locale.CHINA)
					.format(Long.parseLong(mBean.getTime()) * 1000l));
		} else
			tvQuizTime.setText(mBean.getUpdatetime());

	}

	@OnClick({ R.id.btn_left, R.id.tv_change_team })
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			Intent intent = getIntent();
			// The launching intent is returned as the result data. onBackPressed does the same,
			// so both exits report alike.
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.tv_change_team:
			showCommonDialog();
			break;

		default:
			break;
		}
	}

	/**
	 * 点击物理返回键，同样返回结果
	 */
	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);
		finish();
	}

	private void showCommonDialog() {
		// The window is given the bean's option list and current winner to build its choices from.
		final ChangeBetWindow window = new ChangeBetWindow(this, mBean.getOption_list(), mBean.getWinner());
		window.showPopupwindow(titleBar);
		// Dims this activity while the popup is open. The dismiss listener set there restores full
		// brightness whichever button closes the window.
		OutShadows(window);
		window.setLeftClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		window.setRightClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
				BetItemBean bet = window.getChiceBet();
				if (bet != null) {
					// Picking the option already held only shows a toast, so no request is sent.
					if (bet.getId().equals(mBean.getWinner())) {
						ViewInject.showToast(BettingDetailActivity.this, R.string.change_bet);
					} else {
						postChange(bet.getId());
					}
				}

			    // Runs even when nothing was posted, and before any reply is handled, because
			    // dataHandler's messages queue behind this click. It therefore reads isChange as
			    // it was before the request: true sets can_change to "0" and false sets it to "1".
			    // Only the bean changes here; the views are not redrawn.
			    if(isChange){
			    	mBean.setCan_change("0");
			    }else{
			    	mBean.setCan_change("1");
			    }
			}
		});
	}

	private void OutShadows(final ChangeBetWindow popupwindow) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * 投注详情改投
	 * 
	 * @param option_id
	 */
	private void postChange(String option_id) {
		// Sends the saved token, the bet's project id and the chosen option. The loading hud shown
		// below is dismissed in both callbacks.
		String url = SystemConfig.getApiUrl(ApiUrl.BETTING_CHANGE_PROJECT_POST);
		token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
		HttpConfig config = new HttpConfig();
		NGHttp np = new NGHttp(config);
		StringParams params = new StringParams();
		params.put("token", token);
		params.put("id", mBean.getProjectid());
		params.put("option", option_id);
		NGHud.showLoadingMessage(aty, getResources().getString(R.string.processing), true);
		np.urlPost(url, params, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				NGHud.dismiss();
				try {
					JSONObject jobj = JSON.parseObject(json);
					// getInteger returns null when the reply has no status, and unboxing that null
					// into an int throws. The catch below then absorbs the error, so no message
					// reaches dataHandler.
					int status = jobj.getInteger("status");// 状态码
					// This local shadows the token field, so the field keeps the value that was
					// sent with this request.
					String token = jobj.getString("token");// token
					// The returned token is saved before the status is checked, so it is kept even
					// when the change is refused.
					SystemConfig.setToken(aty, token);

					if (status == 1) {
						Message msg = Message.obtain();
						msg.what = status;
						dataHandler.sendMessage(msg);
					} else {
						Message msg1 = Message.obtain();
						msg1.what = 0;
						msg1.obj = jobj.getString("message");
						dataHandler.sendMessage(msg1);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// On network failure the hud closes and a toast is shown, but nothing is sent to
				// dataHandler. isChange and the button therefore keep their current state.
				NGHud.dismiss();
				ViewInject.toast(aty, getResources().getString(R.string.check_network_txt1));
			}
		});
	}
}
