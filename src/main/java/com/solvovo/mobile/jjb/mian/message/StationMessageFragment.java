/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, and
 * otherwise shows an empty placeholder or a login prompt. getMsgList posts the page number and
 * status filter through AnalyzeUtils.postBean, and the result comes back as a Message on mHandler:
 * what 0 is a failure and 1 is a success. The handler reads the shared isRefresh, currentPage and
 * totalPage fields to decide whether to replace the list or append to it. EventBus login, logout
 * and invalid-login events reset or reload the list; the fragment registers in onStart and
 * unregisters in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rennevex.SwipeRecyclerViewNew;
import com.rennevex.itemdecoration.SimpleDividerDecoration;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.eventbus.LoginInvalid;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.mian.adapter.StationMessageAdapter;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.MessageCount;
import com.solvovo.mobile.jjb.ngps.model.UserMessage;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.MessageDetailActivity;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationMessageFragment extends LazyFragment {

    private Unbinder unbinder;

    @BindView(R.id.swipe_view)
    SwipeRecyclerViewNew mRecyclerView;

    @BindView(R.id.ll_room_nodata_linearlayout)
    LinearLayout mRoomNoDataShowLayout;

    @BindView(R.id.tv_create_room_dscripe)
    TextView noDataDescripe;

    @BindView(R.id.tv_create_room)
    TextView bntDescripe;

    @BindView(R.id.rl_back_bnt)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.tv_no_data)
    ImageView ivNodata;

    private String bntText;
    private String bntDescripeText;
    /**
     * Changed only in place, with clear and addAll, and each change is followed by
     * adapter.notifyDataSetChanged so the list redraws.
     */
    private List<UserMessage> data = new ArrayList<>();
    private StationMessageAdapter adapter;
    /**
     * Set before each request and read by mHandler: true means the response replaces the list and
     * ends the refresh spinner, false means it is appended and ends the load-more footer.
     */
    private boolean isRefresh = true;
    /**
     * One-based page sent as "page"; onLoadMore advances it before requesting, and the failure
     * branch steps it back so a retry asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Taken from pageCount of the last successful response; it is 0 until then, or 1 after a login
     * event.
     */
    private int totalPage;
    private FragmentActivity activity;
    /**
     * Sent as the "status" parameter: -1, every message (read or not), on every path (the first
     * load, the visible hint, a login).
     */
    private int state = -1;
    private String notMoreData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        if (Utils.isLogin(getContext())) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any exception from the check or the request is printed and dropped, so a visibility
        // change never throws out of here.
        try {
            // Loads when the tab becomes visible with an empty list and a logged-in user, without
            // the prompt; a successful but empty response leaves data empty, so each later
            // visibility change asks again.
            if (getUserVisibleHint() && data.size() == 0 && Utils.isLogin(getContext())) {
                getMsgList(state, currentPage, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both branches store the context as a FragmentActivity; a context that is not one throws
        // ClassCastException here.
        if (context instanceof HomeActivity) {
            activity = (HomeActivity) context;
        } else {
            activity = (FragmentActivity) context;
        }
        // Resolved at attach time so the texts exist before onCreateView runs initView, which may
        // show bntDescripeText and bntText.
        notMoreData = activity.getResources().getString(R.string.not_more_data);
        bntText = activity.getResources().getString(R.string.click_bnt_login);
        bntDescripeText = activity.getResources().getString(R.string.no_msg_prompt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_message_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first: it creates the adapter that initListner attaches its click
        // listener to.
        initView();
        initListner();
        return view;
    }

    private void initData() {
        state = -1;
        // Shows the loading prompt, unlike the refresh and load-more requests.
        getMsgList(state,currentPage,true);
    }

    private void initListner() {
        ivNodata.setImageResource(R.mipmap.icon_no_data);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and turns load-more back on, because onLoadMore
                // turns it off after the last page.
                isRefresh = true;
                currentPage = 1;
                mRecyclerView.setLoadMoreEnable(true);
                getMsgList(state,currentPage,false);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                isRefresh = false;

                // With totalPage 3: pages 2 and 3 are requested; the next call raises currentPage
                // to 4, shows the toast and stops load-more until the next refresh resets the
                // page.
                if (currentPage <= totalPage) {
                    getMsgList(state,currentPage,false);
                } else {
                    ViewInject.toast(activity, notMoreData);
                    mRecyclerView.setLoadMoreEnable(false);
                }
            }
        });
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used directly as an index into data.
                UserMessage message = data.get(position);
                if (message!=null){
                    Intent intent = new Intent();
                    // The detail screen gets only the message id.
                    intent.putExtra("id",message.getId());
                    intent.setClass(activity,MessageDetailActivity.class);
                    startActivity(intent);
                    // Marks the message read locally as "1" and redraws it, without waiting for
                    // any server response.
                    message.setIs_read("1");
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        adapter = new StationMessageAdapter(activity, data, R.layout.item_station_message_layout);
        mRecyclerView.getRecyclerView().setLayoutManager(manager);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDividerDecoration(activity,R.color.inventory_record, Utils.dp2px(1)));
        ((SimpleItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.textcolor_dark));
        mRecyclerView.setAdapter(adapter);
        // A logged-out user sees the login button and prompt; for a logged-in user the views keep
        // their layout state until the first response arrives.
        if (Utils.isLogin(getContext())){
        }else {
            mRelativeLayout.setVisibility(View.VISIBLE);
            mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
            noDataDescripe.setText(bntDescripeText);
            bntDescripe.setText(bntText);
        }

    }

    @OnClick(R.id.rl_back_bnt)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_bnt:
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
   public void UserLoginStatus(LoginoutOrin isLoginIn) {
        currentPage = 1;
        totalPage = 1;
        isRefresh = true;
        mRecyclerView.setLoadMoreEnable(true);
        if (isLoginIn.isLoginIn()) {
            // On login, the login button is hidden and the placeholder is shown with blank texts;
            // a non-empty first page hides it again.
            mRelativeLayout.setVisibility(View.GONE);
            noDataDescripe.setText("");
            bntDescripe.setText("");
            mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
            getMsgList(state,currentPage,true);
        } else {
            // On logout, the list is emptied and the login prompt is shown.
            data.clear();
            adapter.notifyDataSetChanged();
            mRelativeLayout.setVisibility(View.VISIBLE);
            mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
            noDataDescripe.setText(bntDescripeText);
            bntDescripe.setText(bntText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginInvalidStatus(LoginInvalid invalid) {
        data.clear();
        adapter.notifyDataSetChanged();
        mRelativeLayout.setVisibility(View.VISIBLE);
        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
        noDataDescripe.setText(bntDescripeText);
        bntDescripe.setText(bntText);
    }

    /**
     *  获取列表json
     *
     * @param type 消息状态
     * @param currentPage 当前页数
     * @param show 是否显示加载提示
     */
    private void getMsgList(int type, int currentPage,boolean show) {
        String url = SystemConfig.getApiUrl(ApiUrl.MESSAGE_LOG_POST);
        StringParams params = new StringParams();
        // Both values go as strings, for example page 2 with status -1 as "page"="2" and
        // "status"="-1"; the response is parsed into MessageCount and sent to mHandler.
        params.put("page", "" + currentPage);
        params.put("status", "" + type);
        AnalyzeUtils.postBean(activity, url, params, mHandler, MessageCount.class,show);
    }

    /**
     * Receives the postBean results: a failure carries its error code in arg2 and optional text in
     * obj, and a success carries a MessageCount in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroy unbinds the views, mRecyclerView is null, so responses that arrive
            // late are ignored.
            if (mRecyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 0://  失败(错误处理)
                    if(isRefresh){
                        mRecyclerView.complete();
                    }else{
                        mRecyclerView.stopLoadingMore();
                        currentPage--;
                    }
                    int errorcode = msg.arg2;
                    // These two codes switch to the login prompt; any other failure shows the
                    // placeholder with blank texts.
                    if (errorcode == 1002 || errorcode == 1999) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                        noDataDescripe.setText(bntDescripeText);
                        bntDescripe.setText(bntText);
                    } else {
                        mRelativeLayout.setVisibility(View.GONE);
                        noDataDescripe.setText("");
                        bntDescripe.setText("");
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                    }
                    if (msg.obj != null && !TextUtils.isEmpty((String) msg.obj)) {
                        // The toast shows the text with the code joined directly after it, for
                        // example "Failed" with code 1002 shows "Failed1002".
                        ViewInject.toast(activity, (String) msg.obj + errorcode);
                    }
                    break;
                case 1://  正确
                    if(isRefresh){
                        mRecyclerView.complete();
                    }else{
                        mRecyclerView.stopLoadingMore();
                    }
                    MessageCount messageCount = (MessageCount) msg.obj;
                    if (messageCount != null) {
                        if (!TextUtils.isEmpty(messageCount.getPageCount())) {
                            // An empty pageCount leaves the previous totalPage; one that is not a
                            // number throws NumberFormatException.
                            totalPage = Integer.parseInt(messageCount.getPageCount());
                        }
                        if (isRefresh) {
                            // 刷新
                            if (messageCount.getList() != null && messageCount.getList().size() > 0) {
                                mRoomNoDataShowLayout.setVisibility(View.GONE);
                                data.clear();
                                data.addAll(messageCount.getList());
                            } else {
                                mRelativeLayout.setVisibility(View.GONE);
                                noDataDescripe.setText("");
                                bntDescripe.setText("");
                                mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                            }
                        } else {//加载更多
                            // A load-more page is appended; a null list adds nothing, but the
                            // adapter is still notified.
                            if (messageCount.getList() != null) {
                                data.addAll(messageCount.getList());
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

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground, and EventBus throws if
        // the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, which is what the null check in mHandler
        // tests for.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }
}
