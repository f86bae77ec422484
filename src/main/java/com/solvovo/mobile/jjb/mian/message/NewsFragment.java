/*
 * Shows a paged pull-to-refresh list of entries fetched from the news-and-publish endpoint with
 * type "1", and opens a tapped entry's url in WebViewActivity. onAttach caches the host activity
 * and strings, onCreateView binds views and builds the adapter before wiring listeners, and
 * fetchData sends the first request. Each request posts its result to mHandler, which stops the
 * refresh or load-more spinner, updates totalPage, and replaces or extends data before notifying
 * the adapter. The listeners and mHandler share isRefresh and currentPage, which tell the handler
 * what kind of request it is answering.
 */
package com.solvovo.mobile.jjb.mian.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennevex.SwipeRecyclerViewNew;
import com.rennevex.itemdecoration.SimpleDividerDecoration;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.mian.WebViewActivity;
import com.solvovo.mobile.jjb.mian.adapter.NewsAdapter;
import com.solvovo.mobile.jjb.mian.model.NewsBean;
import com.solvovo.mobile.jjb.mian.model.NewsInfo;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends LazyFragment {
    @BindView(R.id.swipe_view)
    SwipeRecyclerViewNew mRecyclerView;
    @BindView(R.id.tv_create_room_dscripe)
    TextView tvCreateRoomDscripe;
    @BindView(R.id.tv_create_room)
    TextView tvCreateRoom;
    @BindView(R.id.rl_back_bnt)
    RelativeLayout rlBackBnt;
    @BindView(R.id.tv_no_data)
    ImageView ivNodata;
    /**
     * This list is handed to the adapter in initView and later changed in place by mHandler: it is
     * cleared and refilled on refresh and appended to on load-more.
     */
    private List<NewsBean> data = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * onRefresh and onLoadMore set this just before a request, and mHandler reads it to choose
     * complete() or stopLoadingMore() and to replace or append. It starts true, so the first
     * fetchData result replaces the list.
     */
    private boolean isRefresh = true;
    /**
     * This is the 1-based page number sent to the server; onLoadMore raises it and mHandler lowers
     * it again when that page fails.
     */
    private int currentPage = 1;
    /**
     * Each successful reply sets this from the server's page count. It stays 0 until the first
     * success, so a load-more before then goes straight to the no-more-data branch.
     */
    private int totalPage;
    private Unbinder unbinder;
    private FragmentActivity activity;
    private String notMoreData;
    private String newsTittle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_layout, container, false);
        // Views must be bound before initView and initListner use them. initView runs first
        // because it creates the adapter that initListner attaches the click listener to.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListner();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either branch stores the context as a FragmentActivity. onAttach runs before
        // onCreateView, so activity is already set when initView builds the adapter with it.
        if (context instanceof HomeActivity) {
            activity = (HomeActivity) context;
        } else {
            activity = (FragmentActivity) context;
        }
        // These strings are cached here for the load-more and item-click callbacks, which run
        // later.
        notMoreData = activity.getResources().getString(R.string.not_more_data);
        newsTittle = activity.getResources().getString(R.string.news_title);
    }

    private void initListner() {
        ivNodata.setImageResource(R.mipmap.icon_no_data);
        tvCreateRoomDscripe.setText("");
        mRecyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() { // 设置swipe的刷新监听
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh starts again from page 1 and turns load-more back on, since onLoadMore
                // turns it off once the last page is passed.
                currentPage = 1;
                mRecyclerView.setLoadMoreEnable(true);
                getMsgList(currentPage, false);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                isRefresh = false;
                // For example, with totalPage 3 and currentPage at 3, a load-more raises it to 4,
                // which fails this test. No request is sent and load-more stays off until the next
                // refresh.
                if (currentPage <= totalPage) {
                    getMsgList(currentPage, false);
                } else {
                    ViewInject.toast(activity, notMoreData);
                    mRecyclerView.setLoadMoreEnable(false);
                }
            }
        });
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes data directly, so it must match the adapter's rows, and the
                // title extra is always the fixed news title string.
                NewsBean message = data.get(position);
                if (message != null) {
                    Intent intent = new Intent();
                    intent.putExtra("url",message.getUrl() );
                    intent.putExtra("title", newsTittle);
                    intent.setClass(activity, WebViewActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        adapter = new NewsAdapter(activity, data, R.layout.item_station_message_layout);
        mRecyclerView.getRecyclerView().setLayoutManager(manager);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDividerDecoration(activity,R.color.inventory_record, Utils.dp2px(1)));
        ((SimpleItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(
                getResources().getColor(R.color.textcolor_dark));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Requests one page of list entries; the result arrives in mHandler.
     */
    private void getMsgList(int currentPage, boolean show) {
        // The currentPage parameter hides the field of the same name. Type "1" picks this
        // fragment's list on an endpoint that NoticeFragment also calls, with "2".
        String url = SystemConfig.getApiUrl(ApiUrl.GET_NEWS_AND_PUBLISH);
        StringParams params = new StringParams();
        params.put("page", ""+currentPage);
        params.put("type","1");
        AnalyzeUtils.postBean(activity, url, params, mHandler, NewsInfo.class, show);
    }

    @Override
    public void fetchData() {
        // The first load passes true for show, while refresh and load-more pass false.
        getMsgList(currentPage, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that mHandler checks, and calling it a second time
        // throws.
        unbinder.unbind();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After unbind the view fields are null, so a reply that arrives after teardown is
            // dropped here.
            if (mRecyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (isRefresh) {
                        mRecyclerView.complete();
                    } else {
                        mRecyclerView.stopLoadingMore();
                        // This undoes onLoadMore's increment, so the next load-more asks for the
                        // same page again.
                        currentPage--;
                    }
                    // 获取数据失败
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(activity, (String) msg.obj);
                    }
                    break;
                case 1:
                    // The spinner is stopped before the body is checked, so a null NewsInfo still
                    // ends loading.
                    if (isRefresh) {
                        mRecyclerView.complete();
                    } else {
                        mRecyclerView.stopLoadingMore();
                    }

                    NewsInfo newsInfo  = (NewsInfo) msg.obj;
                    if (newsInfo != null) {
                        if (!TextUtils.isEmpty(newsInfo.getPageCount())){
                            // Only a non-empty page count updates totalPage; otherwise the
                            // previous value stays.
                            totalPage = Integer.parseInt(newsInfo.getPageCount());
                        }
                        if (isRefresh) {
                            // On refresh, an empty or missing list leaves the rows already shown
                            // in place instead of clearing them.
                            if (newsInfo.getList() != null && newsInfo.getList().size() > 0){
                                data.clear();
                                data.addAll(newsInfo.getList());
                            }
                        } else {
                            // Load-more pages are appended as they come; a page without a list
                            // appends nothing.
                            if (newsInfo.getList() != null) {
                                data.addAll(newsInfo.getList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
