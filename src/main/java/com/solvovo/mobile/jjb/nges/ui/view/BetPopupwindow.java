/*
 * Shows a bet-entry popup for one handicap option. The caller passes match, option, odds and
 * account limits to addItem, registers callbacks with setCommit and setOnDismissListener, then
 * calls showPopupwindow, which fills the widgets from the bean and anchors the window to a view.
 * Switching between the RMB and NB radio buttons copies that currency's min, max and balance from
 * the BetCheck into the BetBean and clears the amount. Typing an amount updates money and a profit
 * label computed from the stored odds, and caps the entry at the bean's max. getMoney,
 * getMoneyType and getBean expose the entry.
 */
package com.solvovo.mobile.jjb.nges.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.nges.model.BetBean;
import com.solvovo.mobile.jjb.nges.model.BetCheck;
import com.solvovo.mobile.jjb.nges.model.BetItem;
import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BetPopupwindow {
	private TextView tvTitle,tvTeam_1,tvTeam_2,tvDetail,tvOdds,tvProfit,tvBalance,btCancel,btBet,tvTips,tvTeamname;
	private EditText etMoney;
	private RadioGroup rg;
	private RadioButton rb1,rb2;
	private View view;
	private PopupWindow popupWindow;
	private WindowManager wm;
	private BetBean bean;
	/**
	 * Odds parsed from the string given to addItem or setOdds. The profit for a stake is stake ×
	 * (precent − 1).
	 */
	private Double precent;
	private String teamName;
	/**
	 * Unconstrained content height measured in the constructor; showPopupwindow uses a local of
	 * the same name instead.
	 */
	private int height;
	/**
	 * The last amount parsed from the input. It keeps its previous value when the field is emptied
	 * or wiped for a leading zero, because those paths never call setMoney.
	 */
	private int money;
	/**
	 * Holds the limits and balances for both currencies; refreshData reads it to fill the bean.
	 */
	private BetCheck betCheck;
	private Context context;
	/**
	 * Chooses the tips text and its size in initWidget when it is 0 or 1. Any other value leaves
	 * tvTips as the layout defines it.
	 */
	private int type;
	/**
	 * Set to RMB or NB by the radio listener; it stays 0 until the first radio change.
	 */
	private int moneyType;
	private static final int RMB = 1;// 人民币投注标识
	private static final int NB = 2;// 牛币投注标识
	
	/**
	 * Inflates the layout and looks up every widget once. The contents are filled later by
	 * initWidget, because they depend on the bean that addItem builds.
	 */
	public BetPopupwindow(Context context,int type) {
		this.context = context;
		this.type = type;
		view = LayoutInflater.from(context).inflate(R.layout.betting_popupwindow, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_match_name_txt);
		tvTeam_1 = (TextView) view.findViewById(R.id.tv_team1);
		tvTeam_2 = (TextView) view.findViewById(R.id.tv_team2);
		etMoney = (EditText) view.findViewById(R.id.et_bet_amount);
		tvDetail = (TextView) view.findViewById(R.id.tv_team_bet_state);
		tvOdds = (TextView) view.findViewById(R.id.tv_team_bet_odds);
		tvProfit = (TextView) view.findViewById(R.id.tv_profit);
		tvBalance = (TextView) view.findViewById(R.id.tv_amount_tip);
		rg = (RadioGroup) view.findViewById(R.id.rg_bet_mode);
		rb1 = (RadioButton) view.findViewById(R.id.rb_rmb);
		rb2 = (RadioButton) view.findViewById(R.id.rb_nb);
		btCancel = (TextView) view.findViewById(R.id.bt_cancel);
		btBet = (TextView) view.findViewById(R.id.bt_bet_now);
		tvTips = (TextView) view.findViewById(R.id.tv_tips);
		tvTeamname = (TextView) view.findViewById(R.id.tv_teamname_bet);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's natural
		// height.
		popupWindow.getContentView().measure(0, 0);
		height = popupWindow.getContentView().getMeasuredHeight();
		// In ARGB, 0x70000000 is black at alpha 0x70, drawn behind the popup content.
		ColorDrawable dw = new ColorDrawable(0x70000000);
		popupWindow.setBackgroundDrawable(dw);
	}
	
	/**
	 * Reads bean throughout, so addItem must be called before showPopupwindow. Otherwise the first
	 * bean access throws NullPointerException.
	 */
	private void initWidget() {
		switch (type) {
		case 0:
		{
			tvTips.setTextSize(12.0F);
			tvTips.setText(ApplicationHelper.getInstance().getResources()
					.getString(R.string.bet_tip2));
		}
			break;
		case 1: {
			tvTips.setTextSize(14.0F);
			tvTips.setText(ApplicationHelper.getInstance().getResources()
					.getString(R.string.bet_tip1));
		}
		default:
			break;
		}
		etMoney.setFocusable(true);
		etMoney.setFocusableInTouchMode(true);
		// Focus is taken now, but the soft keyboard is requested from a one-shot Timer thread
		// after a delay of 998 ms.
		etMoney.requestFocus();
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) etMoney
						.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager != null) {
					inputManager.showSoftInput(etMoney, 0);
				}
			}
		}, 998);
		rb1.setText("RMB");
		rb2.setText(ApplicationHelper.getInstance().getResources()
				.getString(R.string.niubi_txt));
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				// Both currency branches clear the amount first, so a value typed under one
				// currency's limits is not kept under the other's. They then call refreshData so
				// that the balance text and the hint read the new currency's values. For example,
				// min 10 and max 5000 give a hint of limit_txt + "10" + to_txt + "5000".
				switch (checkedId) {
				case R.id.rb_rmb: {
					etMoney.setText("");
					moneyType = RMB;
					bean.setMoney_type(String.valueOf(moneyType));
					refreshData(moneyType);
					if (ApplicationHelper.user != null) {
						tvBalance
								.setText(ApplicationHelper
										.getInstance()
										.getResources()
										.getString(
												R.string.available_balance_txt)
										+ bean.getBalance());
					}  else
						tvBalance.setVisibility(View.INVISIBLE);
					etMoney.setHint(ApplicationHelper.getInstance()
							.getResources().getString(R.string.limit_txt)
							+ bean.getMinValue()
							+ ApplicationHelper.getInstance().getResources()
									.getString(R.string.to_txt)
							+ bean.getMaxValue());

				}
					break;
				case R.id.rb_nb: {
					etMoney.setText("");
					moneyType = NB;
					bean.setMoney_type(String.valueOf(moneyType));
					refreshData(moneyType);
					if (ApplicationHelper.user != null)
						tvBalance.setText((ApplicationHelper.getInstance()
								.getResources()
								.getString(R.string.available_balance_txt))
								+ bean.getBalance());
					else
						tvBalance.setVisibility(View.INVISIBLE);
					etMoney.setHint(ApplicationHelper.getInstance()
							.getResources().getString(R.string.limit_txt)
							+ bean.getMinValue()
							+ ApplicationHelper.getInstance().getResources()
									.getString(R.string.to_txt)
							+ bean.getMaxValue());
				}
				default:
					break;
				}
			}
		});
		// Picks RMB as the starting currency. When this changes the checked button, the listener
		// above loads the RMB limits and balance into the bean.
		rg.check(R.id.rb_rmb);
		
		btCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btBet.setText(ApplicationHelper.getInstance().getResources()
				.getString(R.string.betting_now_txt));
		btCancel.setText(ApplicationHelper.getInstance().getResources()
				.getString(R.string.cancel));
		
		tvTitle.setText(bean.getMatchInfo());
		tvTeam_1.setText(bean.getTeam_1());
		tvTeam_2.setText(bean.getTeam_2());
		tvProfit.setText((ApplicationHelper.getInstance().getResources()
				.getString(R.string.profitable_amount))
				+ "0");
		// onTextChanged captures the new text and afterTextChanged reads it. Any setText inside
		// afterTextChanged re-enters this watcher, and the zero-wipe and max-cap paths rely on
		// that to refresh the profit.
		etMoney.addTextChangedListener(new TextWatcher() {
			private String text;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				text = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!StringUtils.isEmpty(text)) {
					// An amount starting with 0 is wiped, so entries such as "0" or "05" never
					// reach parseInt.
					if (text.startsWith("0")) {
						etMoney.setText("");
					} else {
						int bet = Integer.parseInt(text);
						// Example: with odds 1.85 and a stake of 100, pro = round(100 × 0.85) =
						// 85. With odds 2.5 and a stake of 3, pro = round(4.5) = 5.
						int pro = (int) Math.round(bet * (precent - 1));
						setMoney(bet);
						tvProfit.setText((ApplicationHelper.getInstance()
								.getResources()
								.getString(R.string.profitable_amount))
								+ pro);
						if (!StringUtils.isEmpty(text)
								&& bean.getMaxValue() != null) {
							// Example: with max "5000", typing 6000 first sets money to 6000.
							// setText("5000") then re-enters the watcher, which sets money and
							// profit for 5000. While maxValue is still null, no cap applies.
							if (Integer.parseInt(text) > Integer
									.parseInt(bean.getMaxValue())) {
								etMoney.setText(bean.getMaxValue());
							}
						}
						// After a cap, the nested call has already replaced text with the capped
						// string, so the cursor lands at the end of what is shown.
						etMoney.setSelection(text.length());
					}
				} else {
					tvProfit.setText((ApplicationHelper.getInstance()
							.getResources()
							.getString(R.string.profitable_amount))
							+ "0");
				}
			}
		});
		tvDetail.setText(bean.getBetInfo());
		tvTeamname.setText(teamName);
		tvOdds.setText("@" + bean.getBetPercent());
		// The balance is shown only when ApplicationHelper.user is set; otherwise the label is
		// hidden.
		if (ApplicationHelper.user != null)
			tvBalance.setText((ApplicationHelper.getInstance().getResources()
					.getString(R.string.available_balance_txt))
					+ bean.getBalance());
		else
			tvBalance.setVisibility(View.INVISIBLE);
	}
	
	public int getMoneyType() {
		return moneyType;
	}
	
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}

	/**
	 * Non-empty odds also replace precent, so later profit uses the new odds.
	 */
	public void setOdds(String odds) {
		// The bean and the label take the new string even when it is empty. In that case only
		// precent keeps the old odds.
		this.bean.setBetPercent(odds);
		tvOdds.setText("@" + odds);
		if (!StringUtils.isEmpty(odds)) {
			this.precent = Double.parseDouble(odds);
			ViewInject.toast("赔率已变更为:" + odds);
		} else {
			ViewInject.toast("赔率已变更为: ");
		}
	}
	
	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		this.popupWindow.setOnDismissListener(listener);
	}
	
	public void setCommit(View.OnClickListener listener) {
		this.btBet.setOnClickListener(listener);
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}
	
	/**
	 * Builds a fresh BetBean on each call, so the money type and limits from an earlier bet are
	 * dropped. Min and max stay unset until initWidget selects a currency. Double.parseDouble
	 * throws if odds is not a number.
	 */
	public void  addItem (Handicap hItem,BetItem bItem,String teamName,String odds,BetCheck check){
		bean = new BetBean();
		this.betCheck = check;
		this.precent = Double.parseDouble(odds);
		this.teamName = teamName;
		bean.setMatchInfo(bItem.getEvent_name());
		bean.setTeam_1(bItem.getTeam_name_1());
		bean.setTeam_2(bItem.getTeam_name_2());
		bean.setBetInfo(hItem.getMatch_name() + hItem.getPlay_name());
		bean.setBetPercent(odds);
		// Starts with the RMB balance; refreshData overwrites it whenever the currency changes.
		bean.setBalance(betCheck.getMoney_balance());
	}
	
	/**
	 * Copies the chosen currency's min, max and balance from betCheck into bean. Min and max
	 * become strings (10 becomes "10") because the hint concatenates them and the text watcher
	 * parses max back. Any other code leaves the bean unchanged.
	 */
	private void refreshData(int moneyType){
		switch (moneyType){
		case RMB:
			bean.setMinValue(betCheck.getMoney_min()+"");
			bean.setMaxValue(betCheck.getMoney_max()+"");
			bean.setBalance(betCheck.getMoney_balance());
			break;
		case NB:
			bean.setMinValue(betCheck.getVirtual_min()+"");
			bean.setMaxValue(betCheck.getVirtual_max()+"");
			bean.setBalance(betCheck.getVirtual_balance());
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fills every widget from the current bean before the window appears.
	 */
	public void showPopupwindow(View parent) {
		initWidget();
		int height = parent.getMeasuredHeight();
		int width = parent.getMeasuredWidth();
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		popupWindow.setAnimationStyle(R.style.pulltopAnimation);
		// The offsets move the drop-down origin from the anchor's bottom-left corner to its
		// top-right corner. For a 1080×200 anchor, the offsets are (1080, −200).
		popupWindow.showAsDropDown(parent, width, -height);
		// Focus and outside touch are changed after the window is shown, so update() is needed to
		// apply them to the window on screen.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	
	public BetBean getBean(){
		return bean;
	}


}
