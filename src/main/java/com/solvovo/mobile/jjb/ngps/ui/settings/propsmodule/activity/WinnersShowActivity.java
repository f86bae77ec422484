/*
 * Shows the winners of one item, identified by the id extra, in a three-column grid. initView sets
 * up the title bar and the grid with paging and pull-to-refresh switched off, then posts the id to
 * the winner list endpoint once. mHandler appends the returned winners to data and refreshes the
 * adapter, or toasts an error text. The back button finishes the activity.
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
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.Winner;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.AllWinnerAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.SpaceItemDecoration;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class WinnersShowActivity extends NiuBaseActivity {

    @BindView(R.id.rc_all_player)
    SwipeRecyclerViewNew recyclerView;
    private List<Winner> data = new ArrayList<>();
    private AllWinnerAdapter mAdapter;
    private int page = 1;
    private String id;
    private boolean isRefresh;
    private int count_all;
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.iv_right)
    public ImageView right;
    @BindView(R.id.btn_left)
    public ImageView btnLeft;

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before the layout is set, so id is in place by the time initView sends the request;
        // a missing extra leaves it null.
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.acitvity_player_allshow_layout);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        ApplicationHelper.setScreenAnalytics(this, "WinnersShowActivity");
        titleBar.setTitleText(getString(R.string.winning_list));
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        right.setVisibility(View.VISIBLE);
        mAdapter = new AllWinnerAdapter(this,data,R.layout.item_all_winner_list);
        // Three columns, matching the span count given to SpaceItemDecoration, whose 10 dp gap is
        // converted to pixels first.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount()-1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10),3));
        ((SimpleItemAnimator)recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);
        // With load-more and refresh both off, the single request from initView is the only load
        // this screen makes.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnable(false);
        postData(""+page);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 holds an error string; what 1 holds the parsed list. Winners are appended
            // after any earlier ones rather than replacing them, and a null or empty list changes
            // nothing.
            switch (msg.what){
                case 0:
                    ViewInject.toast(WinnersShowActivity.this, (String) msg.obj);
                    break;
                case 1:
                        List<Winner> winners = (List<Winner>) msg.obj;
                        if (winners != null && winners.size()>0){
                            data.addAll(winners);
                            mAdapter.notifyDataSetChanged();
                        }
                    break;
            }
        }
    };
    /**
     * Sends only the id parameter to the winner list endpoint; the reply is delivered to mHandler
     * as message 0 or 1.
     */
    private void postData(String page) {
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_WINNER_LIST_POST);
        StringParams params = new StringParams();
        params.put("id", id);
        AnalyzeUtils.postGetListData(this, url, params, mHandler, Winner.class, true);
    }
}
