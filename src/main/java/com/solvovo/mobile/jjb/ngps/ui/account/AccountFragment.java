/*
 * Hosts the account screen: four child pages (transfer, exchange, recharge, withdrawal) in a
 * non-swiping pager driven by an icon tab bar, plus a link to the transaction record screen. Views
 * are inflated in onCreateView, while fetchData builds the pages and makes the tabs and the pager
 * follow each other. Child pages are told to load through EventBus LoadTransferFragmentData events
 * that carry the page index. A jump event (AccountViewpagerIndex) can arrive before the pager
 * exists, so the target index is kept in OldPosition and pendingLoad until loadPending finds that
 * page registered. Hiding the screen posts AppMessageNotice(false), and showing it again reloads
 * the current page.
 */
package com.solvovo.mobile.jjb.ngps.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.TabEntity;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.eventbus.AccountViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.AppMessageNotice;
import com.solvovo.mobile.jjb.eventbus.LoadTransferFragmentData;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.ExchangeFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.RechargeFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.TransferFragment;
import com.solvovo.mobile.jjb.ngps.ui.account.fragment.WithdrawalFragment;
import com.solvovo.mobile.jjb.ngps.ui.settings.TransDetailActivity;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.CommonTabLayout;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.CustomTabEntity;
import com.solvovo.mobile.yplaf.ui.widget.slidingtablayout.listener.OnTabSelectListener;
import com.solvovo.mobile.yplaf.ui.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户账管理
 */
public class AccountFragment extends LazyFragment {
	/**
	 * Pages in tab order; the same index is used for mTitles, both icon arrays and the
	 * LoadTransferFragmentData position.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	
	private TransferFragment tFragment;
	private ExchangeFragment eFragment;
	private RechargeFragment rFragment;
	private WithdrawalFragment wFragment;
	Unbinder unbinder;
	/**
	 * Index of the page currently chosen, by tab or by jump event; read when the pager is built,
	 * when loading is retried and when the screen becomes visible again.
	 */
	private int OldPosition;
	private NoScrollViewPager mViewPager;
	private  String[] mTitles;

	@BindView(R.id.vp_content)
	NoScrollViewPager vpContent;
	@BindView(R.id.tv_account_title)
	TextView tvTitle;
	@BindView(R.id.tl_top)
	CommonTabLayout tlTop;
	/**
	 * Set in onCreateView to the instance whose view was inflated most recently, giving other code
	 * a static handle to it.
	 */
	public static AccountFragment fragment;

	private int[] mIconUnselectIds = {
			R.mipmap.ic_transfer_default, R.mipmap.ic_exchange_default,
			R.mipmap.ic_recharge_default, R.mipmap.ic_withdraw_default};
	private int[] mIconSelectIds = {
			R.mipmap.ic_transfer_select, R.mipmap.ic_exchange_select,
			R.mipmap.ic_recharge_select, R.mipmap.ic_withdraw_select};
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

	FragmentActivity mContext;
	@BindView(R.id.tv_record)
	TextView tvRecord;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The guard keeps a repeated onCreate on a registered instance from registering twice;
		// onDestroy unregisters.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		mTitles = new String[]{context.getResources().getString(R.string.transfer_txt),
				context.getResources().getString(R.string.exchange_txt),
				context.getResources().getString(R.string.recharge_txt),
				context.getResources().getString(R.string.withdraw_txt)};
		// Each title i is paired with the selected and unselected icon at the same i, so all three
		// arrays must list the four pages in the same order.
		for (int i = 0; i < mTitles.length; i++) {
			mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
		}
		mContext = (FragmentActivity) context;
	}

	/**
	 * 初始化导航条数据
	 * 	主界面的滚动监听
	 */
	private  boolean isFristInit = true; //是否是第一次
	private  boolean isPostEvent ;//是否post用了数据
	@Override
	public void fetchData() {
			// Views are looked up through the inflated view rather than the bound fields;
			// mViewPager and mTabLayout_1 must be set before init, which uses both.
			mViewPager = (NoScrollViewPager) view.findViewById(R.id.vp_content);
			mViewPager.setNoScroll(true);
			mTabLayout_1 = (CommonTabLayout)view.findViewById(R.id.tl_top);
			init();
			mTabLayout_1.setTabData(mTabEntities);
			mTabLayout_1.setIconGravity(Gravity.LEFT);
			// Icons are 10dp square and sit to the left of the title text.
			mTabLayout_1.setIconHeight(Utils.dp2px(10));
			mTabLayout_1.setIconWidth(Utils.dp2px(10));
			mTabLayout_1.setIconMargin(1);
			mViewPager.setAdapter(new TitleAdapter(getChildFragmentManager()));
			// A jump (Aconte) that came before the pages were built chose the page already.
			mViewPager.setCurrentItem(OldPosition);
			tvTitle.setText(getResources().getString(R.string.account_txt));
			tvRecord.setText(getResources().getString(R.string.transaction_record));
			tvRecord.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, TransDetailActivity.class);
					startActivity(intent);
				}
			});
	}
	private CommonTabLayout mTabLayout_1;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.activity_main_account,container,false);
		 unbinder = ButterKnife.bind(this, view);
		 fragment = this;
		return view;
	}

	@BindView(R.id.ll_account_main)
	LinearLayout llMain;
	private View view;
	/**
	 * This initializes all the custom menus, compelte with pager's and the pager data
	 */
	private void init() {

			// The order here fixes the page indexes: 0 transfer, 1 exchange, 2 recharge, 3
			// withdrawal.
			tFragment = new TransferFragment();
			eFragment = new ExchangeFragment();
			rFragment = new RechargeFragment();
			wFragment = new WithdrawalFragment();

			mFragments.add(tFragment);
			mFragments.add(eFragment);
			mFragments.add(rFragment);
			mFragments.add(wFragment);

		mTabLayout_1.setTabData(mTabEntities);
		// A tab tap moves the pager, asks that page to load and remembers it in OldPosition;
		// reselecting the current tab does nothing.
		mTabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				mViewPager.setCurrentItem(position);

				//transfer转账界面 加载数据
				EventBus.getDefault().post(new LoadTransferFragmentData(position));
				OldPosition = position;
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the tab bar in step when the pager changes page, including changes made
				// through setCurrentItem.
				mTabLayout_1.setCurrentTab(position);

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Starts on page 0 here; fetchData then moves to OldPosition after the adapter is set.
		mViewPager.setCurrentItem(0);
		// With four pages, a limit of 3 keeps every page alive beside the current one, so no page
		// is torn down when switching.
		mViewPager.setOffscreenPageLimit(3);

	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the ButterKnife bindings made in onCreateView.
		unbinder.unbind();
	}
	/**
	 * Handles a jump to a page index on the main thread; isPostEvent tells setUserVisibleHint that
	 * a load is already requested, so it does not post a second one.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Aconte(AccountViewpagerIndex accountViewpagerIndex) {
		isPostEvent = true;
		int index = accountViewpagerIndex.getIndexPage();
		OldPosition = index;
		// The page loads once it exists and listens (loadPending): before the account tab was
		// first shown there is no pager yet, and fetchData opens OldPosition.
		pendingLoad = true;
		if (mViewPager != null) {
			mViewPager.setCurrentItem(index);
		}
		loadPending();

	}

	/** 跳转到的子页还没加载 */
	private boolean pendingLoad;

	/**
	 * 跳转到的子页已建好并注册了 EventBus 时通知它加载（跳转、子页建好、本页恢复时各试一次）
	 */
	private void loadPending() {
		// Posts only when a jump is pending, the pager exists and the target child is registered
		// with EventBus; otherwise the flag stays set for the next try. Example: a jump to 2
		// before the tab is shown leaves pendingLoad true, and after fetchData the adapter's
		// finishUpdate retries until the recharge page is registered, then posts
		// LoadTransferFragmentData(2) once.
		if (pendingLoad && mViewPager != null && EventBus.getDefault().isRegistered(mFragments.get(OldPosition))) {
			// Cleared before posting so later retries do not load the page again.
			pendingLoad = false;
			EventBus.getDefault().post(new LoadTransferFragmentData(OldPosition));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Retry point for a jump that arrived while the target page was not yet registered.
		loadPending();
	}




	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		//不是第一次的时候 不可见
		if (!isVisibleToUser && !isFristInit ) {
			//切换了跟别的Fragme 当前数据不可见
			EventBus.getDefault().post(new AppMessageNotice(false));
		}else if (isVisibleToUser && !isFristInit ) {
			// The cast requires every child page to be a LazyFragment; the reload is posted only
			// when that page reports itself visible and no jump event has asked for it since this
			// screen last became visible.
			LazyFragment lazyFragment = (LazyFragment) mFragments.get(OldPosition);
			if(lazyFragment.getUserVisibleHint()){
				if(!isPostEvent){
					EventBus.getDefault().post(new LoadTransferFragmentData(OldPosition));
				}
			}
		}
		// The first visible call ends the first-init phase, so only later hide and show cycles
		// post events; isPostEvent is reset here so each visible period starts with no jump
		// recorded.
		if(isVisibleToUser) {
			isFristInit = false;
			isPostEvent = false ;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate.
		EventBus.getDefault().unregister(this);
	}




	/**
	 * Serves pages and titles straight from mFragments and mTitles, so both must hold an entry for
	 * every index the pager asks for.
	 */
	private class TitleAdapter extends FragmentPagerAdapter {
		public TitleAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public int getCount() {
			return mFragments.size();
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}
		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			// Called after the pager has added or attached its pages, which is when a freshly
			// built target page can first be found registered.
			loadPending();
		}
	}

}
