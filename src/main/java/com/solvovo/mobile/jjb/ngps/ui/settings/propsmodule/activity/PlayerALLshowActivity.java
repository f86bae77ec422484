/*
 * Shows the players signed up for one item, given by the "id" intent extra, in a four-column grid
 * with pull-to-refresh and load-more paging. postData sends the id and a page number. mHandler
 * merges each reply into the shared data list that the adapter renders: a refresh replaces the
 * list and a load-more appends to it. page, isRefresh and count_all are shared between the load
 * listener and mHandler, so isRefresh must be set before each request to tell mHandler which mode
 * the reply belongs to.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.Apply;
import com.solvovo.mobile.jjb.ngps.model.Player;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.AllPlayerAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.SpaceItemDecoration;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

/*
 * 展示全部的报名的玩家.
 *
 */
public class PlayerALLshowActivity extends NiuBaseActivity {
	@BindView(R.id.rc_all_player)
	SwipeRecyclerViewNew recyclerView;
	@BindView(R.id.iv_right)
	public ImageView right;
	@BindView(R.id.titlebar)
	public TitleBar titleBar;
	@BindView(R.id.btn_left)
	public ImageView btnLeft;
	private String id;
	private List<Player> data = new ArrayList<>();
	/**
	 * page is the next page to request, starting at 1; count_all is the total reported by the
	 * server and limits load-more.
	 */
	private int page = 1, count_all;
	/**
	 * Set by each listener call before its request; the first load at startup leaves it false, so
	 * that reply is appended like a load-more.
	 */
	private boolean isRefresh;
	private AllPlayerAdapter mAdapter;

	@Override
	public void init(Bundle savedInstanceState) {
		id = getIntent().getStringExtra("id");
		setContentView(R.layout.acitvity_player_allshow_layout);
		ButterKnife.bind(this);
		initView();

	}

	private void initView() {
		titleBar.setTitleText(getString(R.string.join_palyer));
		titleBar.showButton(R.id.btn_left);
		titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
		right.setVisibility(View.VISIBLE);

		// The adapter wraps the same data list that mHandler edits, so changes appear after
		// notifyDataSetChanged.
		mAdapter = new AllPlayerAdapter(this, data, R.layout.list_players_item);

		GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
		recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
		recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
		// Passes the same column count, 4, as the grid layout manager, together with a 10 dp
		// spacing.
		recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10), 4));
		((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

		recyclerView.setAdapter(mAdapter);
		recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
			@Override
			public void onRefresh() {
				page = 1;
				recyclerView.setLoadMoreEnable(true);
				isRefresh = true;
				postData(page + "", false);
			}

			@Override
			public void onLoadMore() {
				page++;
				isRefresh = false;
				// More is loaded only while fewer items are held than the server total. For
				// example, with count_all 25 and 20 items held, a request goes out. With 25 held,
				// the toast shows and load-more stays off until the next refresh turns it back on.
				if (data.size() < count_all) {
					postData(page + "", false);
				} else {
					ViewInject.toast(PlayerALLshowActivity.this, getString(R.string.not_more_data));


					recyclerView.setLoadMoreEnable(false);
				}
			}
		});
		// Only this first request passes show as true; refresh and load-more requests pass false.
		postData(page + "", true);

		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/*
	 * 请求数据.
	 */
	private void postData(String page, boolean show) {
		String url = SystemConfig.getApiUrl(ApiUrl.PROPS_USER_LIST_POST);
		StringParams params = new StringParams();
		params.put("id", id);
		params.put("page", page);
		AnalyzeUtils.postBean(this, url, params, mHandler, Apply.class, show);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1: {
				Apply apply = (Apply) msg.obj;
				// The count arrives as a string and is parsed on each success reply, so count_all
				// follows the latest server total.
				count_all = Integer.parseInt(apply.getCount());
				if (isRefresh) {
					data.clear();
					data.addAll(apply.getList());
					recyclerView.complete();
				} else {
					data.addAll(apply.getList());
					recyclerView.stopLoadingMore();
				}
				mAdapter.notifyDataSetChanged();
				break;
			}
			case 0:
				if (isRefresh) {
					recyclerView.complete();
				} else {
					recyclerView.stopLoadingMore();
					// A failed load-more steps page back, so the next attempt asks for the same
					// page again; this branch never takes page below 1.
					if (page > 1) {
						page--;
					}
				}
				ViewInject.toast(PlayerALLshowActivity.this, (String) msg.obj);
				break;
			}
		}

	};

}
