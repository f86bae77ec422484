/*
 * Shows a paged list of matches for one day and one navigation code, loaded from the game-list
 * endpoint and reloaded when the user moves the day, picks a date, pulls to refresh, scrolls for
 * more, or when an EsRefresh event arrives. Every one of these paths ends in getMatchInfo, which
 * posts the request and hands the parsed MainBet, or a status code, to matchHandler. matchHandler
 * merges the items into mData and switches between the list and the empty view. The fields code,
 * time, page, cl and showDate are shared state: setDate keeps time and cl in step with the shown
 * day, and page decides whether a reply replaces the list or extends it. For the codes "before"
 * and "end", today acts as the lower or the upper bound of the day arrows.
 */
package com.solvovo.mobile.jjb.nges.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennevex.SwipeRecyclerView;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.eventbus.DayClickStatus;
import com.solvovo.mobile.jjb.eventbus.EsRefresh;
import com.solvovo.mobile.jjb.eventbus.MatchRefresh;
import com.solvovo.mobile.jjb.eventbus.TitleCode;
import com.solvovo.mobile.jjb.nges.MatchActivity;
import com.solvovo.mobile.jjb.nges.model.BetItem;
import com.solvovo.mobile.jjb.nges.model.MainBet;
import com.solvovo.mobile.jjb.nges.ui.view.DatePopupwindow;
import com.solvovo.mobile.jjb.nges.util.OnLoadMoreListener;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchFragment extends LazyFragment {
	@BindView(R.id.rv_match) public SwipeRecyclerView recyclerView;
	@BindView(R.id.rl_no_data) public RelativeLayout noContentView;
	@BindView(R.id.tv_no_data) public ImageView ivNodata;
	@BindView(R.id.rl_es_center) public RelativeLayout rlCenter;
	@BindView(R.id.tv_before_day) public ImageView tvBefore;
	@BindView(R.id.tv_after_day) public ImageView tvAfter;
	@BindView(R.id.iv_calender) public ImageView ivCalender;
	@BindView(R.id.tv_selector_date) public TextView tvDate;

	private GroupAdapter mAdapter;
	/**
	 * Backing list handed to GroupAdapter. Page 1 clears it and later pages append to it, and
	 * while it is empty isFinish blocks load-more.
	 */
	private ArrayList<BetItem> mData = new ArrayList<BetItem>();
	private MainBet mBean;

	/**
	 * sdf gives the dash form kept in time, shown on screen and sent as the date. mSdf gives
	 * yyyyMMdd for showDate, which the bound checks parse as a number. Zero-padded year, month and
	 * day make that number grow in calendar order.
	 */
	SimpleDateFormat sdf;
	SimpleDateFormat mSdf;
	private String code;
	private String time;
	private String token;
	private String showDate;
	/**
	 * Epoch-millisecond bounds passed to the date picker and used by the arrow checks; 0 means
	 * unset. Only "end" sets maxDay and only "before" sets minDay, both to the moment the view is
	 * created.
	 */
	private long maxDay = 0;
	private long minDay = 0;

	private DatePopupwindow datePopupwindow;
	private Calendar cl;
	private int year;
	private int month;
	private int day;
	private int wDay;
	private boolean isShow;
	/**
	 * 1-based page sent to the server. onSuccess compares it with the request's index to drop a
	 * reply that no longer fits.
	 */
	private int page;

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			code = savedInstanceState.getString("code");
			isShow = savedInstanceState.getBoolean("isShow");
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("code", code);
		outState.putBoolean("isShow", isShow);
	}

	/**
	 * code and isShow are set as plain fields rather than arguments, so after recreation they come
	 * back only through onSaveInstanceState and the restores in onCreate and onActivityCreated.
	 */
	public static MatchFragment getInstance(String code, boolean isShow) {
		MatchFragment sf = new MatchFragment();
		sf.code = code;
		sf.isShow = isShow;
		return sf;
	}

	/**
	 * An empty list counts as finished, so no further page is requested until a page with items
	 * has arrived.
	 */
	private boolean isFinish() {
		return mData.size() == 0;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			code = savedInstanceState.getString("code");
			isShow = savedInstanceState.getBoolean("isShow");
		}
		// Registering before the view exists lets EsRefresh and TitleCode reach the fragment
		// early. The guard avoids registering twice, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Lazy-load hook: requests the current code, day and page, with no reset of its own.
	 */
	@Override public void fetchData() {
		getMatchInfo(code, time, page);
	}

	@Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_match_list, container, false);
		ButterKnife.bind(this, view);

		cl = Calendar.getInstance();
		// Today is read in GMT+8, so near midnight it can differ from the device's local day.
		cl.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		year = cl.get(Calendar.YEAR);
		month = cl.get(Calendar.MONTH);
		day = cl.get(Calendar.DAY_OF_MONTH);
		wDay = cl.get(Calendar.DAY_OF_WEEK);

		//设置当前日期
		cl.set(year, month, day);
		mSdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		// showDate holds yyyyMMdd for the bound checks. setDate, on the next line, fills time with
		// the dash form used by the request.
		showDate = mSdf.format(cl.getTime());
		tvDate.setText(setDate(cl));

		page = 1;
		// For "before" today becomes the earliest day allowed and for "end" the latest; other
		// codes leave both bounds at 0.
		if (!StringUtils.isEmpty(code)) {
			switch (code) {
				case "before":
					minDay = System.currentTimeMillis();
					break;
				case "end":
					maxDay = System.currentTimeMillis();
					break;
			}
		}
		mAdapter = new GroupAdapter(mData, getActivity(), recyclerView.getRecyclerView());
		mAdapter.setOnItemClickListener(new GroupAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Any exception from the lookup or the activity launch is printed and the click is
				// ignored.
				try {
					BetItem bean = mData.get(position);
					if (bean != null) {
						Intent intent = new Intent(getContext(), MatchActivity.class);
						intent.putExtra("bet", bean);
						startActivity(intent);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		});
		((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
			@Override
			public void onRefresh() {
				//刷新
				page = 1;
				// Page 1 clears mData inside getMatchInfo. complete() runs right away instead of
				// waiting for the reply, and MatchRefresh is posted so other subscribers learn of
				// the reload.
				getMatchInfo(code, time,page);
				recyclerView.complete();
				EventBus.getDefault().post(new MatchRefresh());
			}

			@Override
			public void onLoadMore() {
				//加载更多
				if (!isFinish()) {
					page = page + 1;
					getMatchInfo(code, time,page);
					recyclerView.stopLoadingMore();
				}
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.getRecyclerView().setLayoutManager(layoutManager);
		recyclerView.getRecyclerView().setAdapter(mAdapter);
		recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark));

		timePick(isShow);
		return view;
	}

	@OnClick({R.id.iv_calender, R.id.tv_after_day, R.id.tv_selector_date, R.id.tv_before_day})
	@RequiresApi(api = 19)
	protected void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.tv_before_day:
				// Both arrows are made unclickable before the day moves. Only checkMinDay or
				// checkMaxDay, run from matchHandler for "before" or "end", makes them clickable
				// again.
				tvBefore.setClickable(false);
				tvAfter.setClickable(false);
				getBeforeDay(cl);
				break;
			case R.id.iv_calender:
			case R.id.tv_selector_date:
				if (datePopupwindow != null) {
					datePopupwindow.dismiss();
				}
				// A fresh popup is built on every open, seeded with cl and the two bounds, after
				// any earlier one is dismissed.
				datePopupwindow = new DatePopupwindow(getActivity(), cl, maxDay, minDay);
				datePopupwindow.showPopupwindow(rlCenter);
				datePopupwindow.setCommit(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// Confirming applies the picked day: setDate updates time and cl, showDate
						// is recomputed, the arrows are checked against the bound, and page 1 is
						// requested.
						tvDate.setText(setDate(datePopupwindow.getCalender()));
						showDate = mSdf.format(datePopupwindow.getCalender().getTime());
						switch (code) {
							case "before":
								checkMinDay();
								break;
							case "end":
								checkMaxDay();
								break;
						}
						page = 1;
						getMatchInfo(code, time,page);
						datePopupwindow.dismiss();
						EventBus.getDefault().post(new MatchRefresh());
					}
				});

				datePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						// The window alpha is set back to 1 once the popup closes, so the activity
						// is fully opaque again.
						WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
						lp.alpha = 1f;
						getActivity().getWindow().setAttributes(lp);
					}
				});
				break;
			case R.id.tv_after_day:
				tvBefore.setClickable(false);
				tvAfter.setClickable(false);
				getAfterDay(cl);
				break;
		}
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When the page becomes visible, the date bar is reapplied and a DayClickStatus carrying
		// this code is posted. If this runs before onCreateView, rlCenter is still null, and the
		// catch prints the resulting exception instead of crashing.
		try {
			if (this.getUserVisibleHint()) {
				timePick(isShow);
				DayClickStatus status = new DayClickStatus(code);
				EventBus.getDefault().post(status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void timePick(boolean isShow) {
		if (isShow) {
			rlCenter.setVisibility(View.VISIBLE);
		} else {
			rlCenter.setVisibility(View.GONE);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void dataRefresh(EsRefresh esRefresh) {
		page = 1;
		getMatchInfo(code, time, page);
	}

	/**
	 * Returns the dash date plus a localized weekday name. As side effects it sets time, which
	 * later becomes the request date, and makes the given calendar the fragment's cl. DAY_OF_WEEK
	 * runs from 1 for Sunday to 7 for Saturday, and the cases map it in that order.
	 */
	private String setDate(Calendar calendar) {
		String weekDay = null;
		wDay = calendar.get(Calendar.DAY_OF_WEEK);
		switch (wDay) {
			case 1:
				weekDay = getResources().getString(R.string.sun_txt);
				break;
			case 2:
				weekDay = getResources().getString(R.string.mon_txt);
				break;
			case 3:
				weekDay = getResources().getString(R.string.tue_txt);
				break;
			case 4:
				weekDay = getResources().getString(R.string.wen_txt);
				break;
			case 5:
				weekDay = getResources().getString(R.string.thu_txt);
				break;
			case 6:
				weekDay = getResources().getString(R.string.fri_txt);
				break;
			case 7:
				weekDay = getResources().getString(R.string.sat_txt);
				break;
		}

		time = sdf.format(calendar.getTime());
		String res = time + " " + weekDay;
		cl = calendar;
		return res;
	}

	/**
	 * Before the upper bound both arrows work; on or after it only the back arrow does. maxDay is
	 * formatted in the device time zone, and a shown day equal to the bound gives equal numbers,
	 * which leaves the forward arrow off.
	 */
	private void checkMaxDay() {
		if (!StringUtils.isEmpty(showDate)) {
			if (Long.parseLong(showDate) < Long.parseLong(mSdf.format(maxDay))) {
				tvBefore.setClickable(true);
				tvAfter.setClickable(true);
			} else {
				tvBefore.setClickable(true);
				tvAfter.setClickable(false);
			}
		}
	}

	/**
	 * After the lower bound both arrows work; on or before it only the forward arrow does. A day
	 * equal to today therefore disables going back.
	 */
	private void checkMinDay() {
		if (!StringUtils.isEmpty(showDate)) {
			if (Long.parseLong(showDate) > Long.parseLong(mSdf.format(minDay))) {
				tvBefore.setClickable(true);
				tvAfter.setClickable(true);
			} else {
				tvBefore.setClickable(false);
				tvAfter.setClickable(true);
			}
		}
	}

	/**
	 * 前一天
	 */
	private void getBeforeDay(Calendar calendar) {
		// From widgetClick, calendar is cl itself, so this moves cl. Calendar is lenient by
		// default, so day 0 rolls back to the last day of the previous month.
		day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, day - 1);
		wDay = calendar.get(Calendar.DAY_OF_WEEK);
		tvDate.setText(setDate(cl));
		cl.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		showDate = mSdf.format(cl.getTime());
		page = 1;
		getMatchInfo(code, time,page);
		EventBus.getDefault().post(new MatchRefresh());
	}

	/**
	 * 后一天
	 */
	private void getAfterDay(Calendar calendar) {
		// Same steps one day forward; one past the month's last day rolls into the next month.
		day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, day + 1);
		wDay = calendar.get(Calendar.DAY_OF_WEEK);
		tvDate.setText(setDate(cl));
		cl.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		showDate = mSdf.format(cl.getTime());
		page =1;
		getMatchInfo(code, time, page);
		EventBus.getDefault().post(new MatchRefresh());
	}

	@Override public void onStart() {
		super.onStart();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selectCode(TitleCode titleCode) {
		// Only replaces code; no reload happens here, so the new code applies from the next
		// request on.
		code = titleCode.getCode();
	}

	/**
	 * Adapter-driven load-more: with an empty list it tells the adapter to stop offering more,
	 * otherwise it requests the next page.
	 */
	private void loadMore() {
		if (isFinish()) {
			mAdapter.setCanLoadMore(false);
		} else {
			page = page + 1;
			getMatchInfo(code, time,page);

		}
	}

	/**
	 * Built with no Looper argument, so it runs on the thread that created the fragment. what 1 is
	 * a success carrying a MainBet and what 0 is a failure; any other status code matches no case
	 * and changes nothing.
	 */
	private Handler matchHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					mBean = (MainBet) msg.obj;
					if (mBean.getList() != null) {
						// Page 1 replaces mData and later pages append to it; a null list leaves
						// mData as it is.
						if (page == 1) {
							mData.clear();
							mData.addAll(mBean.getList());
						} else {
							mData.addAll(mBean.getList());
						}
					}
					mAdapter.setCanLoadMore(true);
					NGHud.dismiss();
					if (mData.size() == 0) {
						recyclerView.getRecyclerView().setVisibility(View.GONE);
						noContentView.setVisibility(View.VISIBLE);
					} else {
						recyclerView.getRecyclerView().setVisibility(View.VISIBLE);
						noContentView.setVisibility(View.GONE);
					}
					mAdapter.setLoading(false);
					if (mAdapter != null) {
						mAdapter.cancelAllTimers();
					}
					mAdapter.notifyDataSetChanged();
					// The load-more listener is set again after every success. It marks the
					// adapter as loading and then calls loadMore.
					mAdapter.setLoadingMore(new OnLoadMoreListener() {
						@Override
						public void onLoadMore() {
							mAdapter.setLoading(true);
							loadMore();
						}
					});
					if (!StringUtils.isEmpty(code)) {
						switch (code) {
							case "before":
								checkMinDay();
								break;
							case "end":
								checkMaxDay();
								break;
						}
					}
					Log.e("ddd", "Dismiss");
					break;
				case 0:
					// Failure stops load-more until the next success turns it back on, and the
					// empty view shows the failure image.
					mAdapter.setLoading(false);
					mAdapter.setCanLoadMore(false);
					ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.get_fail_txt));
					NGHud.dismiss();
					recyclerView.getRecyclerView().setVisibility(View.GONE);
					noContentView.setVisibility(View.VISIBLE);
					ivNodata.setImageResource(R.mipmap.ic_loading_failer);
					break;
			}
		}
	};

	/**
	 * Sends one page request and routes the outcome to matchHandler. An empty date falls back to
	 * time. page is set to index before sending, so page always reflects the latest request. Page
	 * 1 also clears the list and shows a loading HUD.
	 */
	private void getMatchInfo(final String code, final String date, final int index) {
		String tDay;
		if (StringUtils.isEmpty(date)) {
			tDay = time;
		} else {
			tDay = date;
		}

		page = index;
		String url = SystemConfig.getApiUrl(ApiUrl.GAME_LIST);
		// The token stored in preferences is sent with each request, and onSuccess replaces it
		// with the token in the reply.
		token = PreferenceHelper.readString(getActivity(), SystemConfig.ACCOUNT, "token");
		HttpConfig config = new HttpConfig();
		NGHttp http = new NGHttp(config);
		StringParams params = new StringParams();
		params.put("token", token);
		params.put("game_type_id", ApplicationHelper.matchSelectId);
		params.put("nav_code", code);
		params.put("page", String.valueOf(page));
		try {
			// If dateParseStr throws ParseException, the date parameter is left out and the
			// request is sent without it.
			params.put("date", Utils.dateParseStr(tDay));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (page == 1) {
			mData.clear();
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
			NGHud.showLoadingMessage(getActivity(), getResources().getString(R.string.getting), true);
		}

		http.urlPost(url, params, new StringCallback() {
			@Override
			public void onSuccess(String strMsg) {
				// A late load-more reply that comes after a refresh asked for page 1 again would be
				// taken for page 1 and replace the list; it is dropped.
				if (index > 1 && page == 1) {
					return;
				}
				NGHud.dismiss();
				try {
					JSONObject jsonResult = JSON.parseObject(strMsg);
					JSONObject jsonData = jsonResult.getJSONObject("data");
					// A reply without status unboxes null and lands in the catch, which leaves the
					// list untouched.
					int statusCode = jsonResult.getInteger("status");
					jsonResult.getString("message");
					String token = jsonResult.getString("token");
					SystemConfig.setToken(getActivity(), token);
					android.os.Message msg = android.os.Message.obtain();
					if (statusCode == 1) {
						// A success with no data object returns without messaging matchHandler, so
						// the list and the loading flags stay as they were.
						if (jsonData == null || StringUtils.isEmpty(jsonData.toString())) {
							return;
						}
						MainBet mainBean = (MainBet) FastJsonUtils.getSingleBean(jsonData.toString(), MainBet.class);
						String list = jsonData.getString("list");
						JSONArray jsonArray = JSON.parseArray(list);
						ArrayList<BetItem> bList = new ArrayList<BetItem>();
						// Items are parsed one by one into BetItem. If list is missing, mainBean
						// keeps whatever getSingleBean filled in.
						if (jsonArray != null && !StringUtils.isEmpty(jsonArray.toString())) {
							for (int i = 0; i < jsonArray.size(); i++) {
								JSONObject obj2 = jsonArray.getJSONObject(i);
								BetItem group = (BetItem) FastJsonUtils.getSingleBean(obj2.toString(), BetItem.class);
								bList.add(group);
							}
							mainBean.setList(bList);
						}

						msg.what = statusCode;
						msg.obj = mainBean;
						matchHandler.sendMessage(msg);
					} else {
						// Any other status is passed as what with no object; matchHandler acts
						// only on 0.
						msg.what = statusCode;
						matchHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					NGHud.dismiss();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				NGHud.dismiss();
				ViewInject.toast(ApplicationHelper.getInstance().getResources().getString(R.string.get_fail_txt));
				android.os.Message msg = android.os.Message.obtain();
				// what 0 makes matchHandler show the failure state and stop load-more.
				msg.what = 0;
				matchHandler.sendMessage(msg);
			}
		});

	}
}
