/*
 * Shows a paged pull-to-refresh list of entries from the news-and-publish endpoint with type "2",
 * and opens a tapped entry's url in WebViewActivity. onAttach caches the host activity and two
 * strings, onCreateView binds views, creates the adapter and then wires the listeners, and
 * fetchData sends the first request. Every reply arrives in mHandler, which stops the matching
 * spinner, records totalPage, and replaces or extends data before calling notifyDataSetChanged.
 * isRefresh and currentPage are shared between the listeners and mHandler, so the handler knows
 * whether it is answering a refresh or a load-more.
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

public class NoticeFragment extends LazyFragment {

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
     * The adapter receives this list in initView, and mHandler changes it in place: it is cleared
     * and refilled on refresh and appended to on load-more.
     */
    private List<NewsBean> data = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * This is set right before each request so mHandler can choose complete() or stopLoadingMore()
     * and replace or append. It starts true, so the first fetchData result replaces the list.
     */
    private boolean isRefresh = true;
    /**
     * This is the 1-based page sent to the server; onLoadMore raises it, and a failed load-more
     * lowers it back.
     */
    private int currentPage = 1;
    /**
     * Each successful reply sets this from its page count. It is 0 before the first success, so an
     * early load-more hits the no-more-data branch at once.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either branch stores the context as a FragmentActivity. onAttach comes before
        // onCreateView, so activity is set when initView uses it.
        if (context instanceof HomeActivity) {
            activity = (HomeActivity) context;
        } else {
            activity = (FragmentActivity) context;
        }
        // These strings are read here for callbacks that fire later: the no-more-data toast and
        // the WebViewActivity title.
        notMoreData = activity.getResources().getString(R.string.not_more_data);
        newsTittle = activity.getResources().getString(R.string.news_title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_layout, container, false);
        // Binding has to happen before initView, and initView before initListner, because
        // initListner needs the adapter that initView creates.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListner();
        return view;
    }

    private void initListner() {
        ivNodata.setImageResource(R.mipmap.icon_no_data);
        tvCreateRoomDscripe.setText("");
        mRecyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() { // 设置swipe的刷新监听
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh goes back to page 1 and turns load-more back on, since onLoadMore
                // turns it off past the last page.
                currentPage = 1;
                mRecyclerView.setLoadMoreEnable(true);
                getMsgList(currentPage, false);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                isRefresh = false;
                // For example, with totalPage 2 and currentPage 2, a load-more makes it 3, which
                // fails this test. The user gets a toast and load-more stays off until the next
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
                // The position is used as an index into data, so rows and list must match. The
                // title extra is the same fixed news title string for every entry.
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
        // The currentPage parameter hides the field. Type "2" selects this fragment's list on the
        // endpoint NewsFragment calls with "1".
        String url = SystemConfig.getApiUrl(ApiUrl.GET_NEWS_AND_PUBLISH);
        StringParams params = new StringParams();
        params.put("page", ""+currentPage);
        params.put("type","2");
        AnalyzeUtils.postBean(activity, url, params, mHandler, NewsInfo.class, show);
    }

    @Override
    public void fetchData() {
        // Only this first load passes true for show; refresh and load-more pass false.
        getMsgList(currentPage, true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, which mHandler relies on, and a second
        // call throws.
        unbinder.unbind();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after unbind find the view fields null and are ignored.
            if (mRecyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (isRefresh) {
                        mRecyclerView.complete();
                    } else {
                        mRecyclerView.stopLoadingMore();
                        // This rolls back onLoadMore's increment, so retrying asks for the same
                        // page.
                        currentPage--;
                    }
                    // 获取数据失败
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ViewInject.toast(activity, (String) msg.obj);
                    }
                    break;
                case 1:
                    // Loading ends before the body is examined, so a null NewsInfo still stops the
                    // spinner.
                    if (isRefresh) {
                        mRecyclerView.complete();
                    } else {
                        mRecyclerView.stopLoadingMore();
                    }

                    NewsInfo newsInfo  = (NewsInfo) msg.obj;
                    if (newsInfo != null) {
                        // An empty page count leaves totalPage unchanged.
                        if (!TextUtils.isEmpty(newsInfo.getPageCount())){
                            totalPage = Integer.parseInt(newsInfo.getPageCount());
                        }
                        if (isRefresh) {
                            // A refresh that brings an empty or missing list keeps the rows
                            // already shown.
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
