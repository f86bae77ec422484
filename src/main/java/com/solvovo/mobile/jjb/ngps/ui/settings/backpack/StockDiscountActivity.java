/*
 * Shows the discount details of one backpack inventory item and lets the user exchange it. The
 * item arrives as a Serializable intent extra. init sends a detail request to the exchange
 * endpoint, then builds and binds the views. mInitDataHandler fills the price and market labels
 * from the reply. Pressing bt_discount posts to the same endpoint with type "exchange";
 * mDiscountHandler toasts the outcome and, on success, returns NEED_REFRESHE_DATA as the result
 * code and closes the page.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.model.pack.PackDetailInfo;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

/**
 * @Description: 库存折扣页面
 */

public class StockDiscountActivity extends NiuBaseActivity {

	@BindView(R.id.btn_left)
	public ImageView btnLeft;
	@BindView(R.id.titlebar)
	public TitleBar titleBar;
	@BindView(R.id.iv_right)
	public ImageView right;
	@BindView(R.id.swi_dicount_imageview)
	SWImageView mSWImageView;
	@BindView(R.id.tv_bottom_showtext)
	TextView mTextviewBottom;
	@BindView(R.id.tv_money)
	TextView mTextviwMoney;
	@BindView(R.id.tv_market_name)
	TextView mMarketName;
	@BindView(R.id.tv_premium_price)
	TextView mTextviewPremiumPrice;
	@BindView(R.id.tv_tmoney)
	TextView mTextviewTmoney;
	/**
	 * Result code passed to setResult only when an exchange succeeds, so the caller can tell that
	 * it should reload its data.
	 */
	private final int NEED_REFRESHE_DATA = 10000;
	Inventory inventory;
	/**
	 * Created without an explicit Looper, so it is tied to the thread that constructs the
	 * activity. The casts show the message contract: what 0 carries an error string, and what 1
	 * carries the parsed PackDetailInfo, which may be null.
	 */
	private Handler mInitDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				ViewInject.toast((String) msg.obj);
				break;

			case 1:
				PackDetailInfo detailInfo = (PackDetailInfo) msg.obj;
				// A null body leaves the labels as the layout set them instead of failing.
				if (detailInfo != null) {
					mTextviwMoney.setText(detailInfo.getMoney());
					mTextviewPremiumPrice.setText(detailInfo.getLmoney());
					mTextviewTmoney.setText(detailInfo.getTmoney());
					// The record text is joined straight after the localized label, with no
					// separator added here.
					mTextviewBottom.setText(getString(R.string.last_discount_record) + detailInfo.getLast_exchange_record());
					mMarketName.setText(detailInfo.getMarket_name());
				}
				break;
			}
		}
	};
	/**
	 * Handles the exchange reply. what 0 toasts the error text; what 1 toasts success, hands the
	 * refresh code back to the caller and closes this page.
	 */
	private Handler mDiscountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				ViewInject.toast(StockDiscountActivity.this, (String) msg.obj);
				break;
			case 1:
				ViewInject.toast(StockDiscountActivity.this, getString(R.string.discount_success));
				setResult(NEED_REFRESHE_DATA);
				finish();
				break;
			}
		}
	};

	@Override
	public void init(Bundle savedInstanceState) {
		// Requires the "backpack_detail" extra, because initData, initWidget and the exchange
		// click all use inventory without a null check.
		inventory = (Inventory) getIntent().getSerializableExtra("backpack_detail");
		// The request starts before setContentView and bind. mInitDataHandler writes to the bound
		// TextViews, so its reply must only be handled after ButterKnife.bind has run.
		initData();
		setContentView(R.layout.activity_stockdiscount_layout);
		ButterKnife.bind(this);
		initWidget();
	}

	protected void initWidget() {
		titleBar.setTitleText(getResources().getString(R.string.discount_service));
		titleBar.showButton(R.id.btn_left);
		titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
		// Loads the item icon using the shared display options held by ApplicationHelper.
		ImageLoader.getInstance().displayImage(inventory.getIcon_url(), mSWImageView, ApplicationHelper.getInstance().options);
	}

	// 通过id获取数据
	private void initData() {
		String url = SystemConfig.getApiUrl(ApiUrl.EXCHANGE_OR_DETAIL);
		StringParams params = new StringParams();
		params.put("id", inventory.getId());
		params.put("game_type", inventory.getGame_type());
		// 默认参数为空
		params.put("type", "");
		AnalyzeUtils.postBean(this, url, params, mInitDataHandler, PackDetailInfo.class, false);
	}

	@OnClick(R.id.bt_discount)
	public void WidgetClick(View v) {
		switch (v.getId()) {
		// 兑换
		case R.id.bt_discount:
			// Uses the same endpoint, id and game_type as initData; only type changes to
			// "exchange", and the reply goes to mDiscountHandler instead.
			String url = SystemConfig.getApiUrl(ApiUrl.EXCHANGE_OR_DETAIL);
			StringParams params = new StringParams();
			params.put("id", inventory.getId());
			params.put("game_type", inventory.getGame_type());
			// 兑换参数为exchange
			params.put("type", "exchange");
			AnalyzeUtils.postGetListData(this, url, params, mDiscountHandler, PackDetailInfo.class, true);
			break;
		}
	}

	@OnClick(R.id.btn_left)
	public void widgetClick(View v) {
		switch (v.getId()) {
		// 关闭页面
		case R.id.btn_left:
			finish();
			break;
		}
	}
}
