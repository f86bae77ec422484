/*
 * Shows a list of JumpBean entries in a RecyclerView and opens each one either as an in-app
 * activity named by its goap or as a web page in WebViewActivity. The list loads when LazyFragment
 * calls fetchData, and again each time the page becomes visible. In both cases getData posts a
 * request whose result comes back to mHandler. The handler refills the shared data list and then
 * hides or shows an error layout, and tapping that layout retries the load. ButterKnife sets the
 * view fields in onCreateView and nulls them in onDestroyView, so code that can run later checks
 * mRecyclerView for null first.
 */
package com.solvovo.mobile.jjb.mian;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CustomerServiceManager;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.mian.adapter.DiscoveryAdapter;
import com.solvovo.mobile.jjb.mian.model.JumpBean;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends LazyFragment {

    @BindView(R.id.rv_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.iv_right)
    public ImageView right;
    @BindView(R.id.rl_back_bnt)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.ll_room_nodata_linearlayout)
    LinearLayout mRoomNoDataShowLayout;
    @BindView(R.id.tv_create_room_dscripe)
    TextView noDataDescripe;
    @BindView(R.id.tv_create_room)
    TextView bntDescripe;
    public View view;
    /**
     * Returned by bind and used in onDestroyView to null every bound view field.
     */
    public Unbinder unbinder;
    private DiscoveryAdapter adapter;
    private FragmentActivity activity;
    /**
     * Created once per fragment and changed in place by the handler; the adapter is built over
     * this list.
     */
    private List<JumpBean> data = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discover_layout, container, false);
        // Must come before initView, which uses titleBar, right and mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The cast requires the host to be a HomeActivity; any other host throws
            // ClassCastException here.
            activity = (HomeActivity) context;
        } else {
            activity = getActivity();
        }
    }

    @Override
    public void fetchData() {
        getData();
    }

    private void initView() {
        titleBar.setTitleText(getResources().getString(R.string.main_table_discover));
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.bnt_sevice_select);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        adapter = new DiscoveryAdapter(activity, data, R.layout.item_discovery_layout);
        mRecyclerView.setLayoutManager(manager);
        // Gives each item a 10dp gap, converted to pixels, on its left, right and top.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10), 1));
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置 item 点击事件
        adapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the handler fills, so a tap maps to the entries
                // last delivered.
                JumpBean jumpBean = data.get(position);
                if (jumpBean != null) {
                    // A non-empty goap takes precedence over url, and an entry with neither does
                    // nothing when tapped.
                    if (!TextUtils.isEmpty(jumpBean.getGoap())) {
                        try{
                            Intent intent = new Intent();
                            // goap is a class name relative to the app package. For example,
                            // "mian.WebViewActivity" resolves to
                            // com.solvovo.mobile.jjb.mian.WebViewActivity.
                            intent.setComponent(new ComponentName("com.solvovo.mobile.jjb", "com.solvovo.mobile.jjb." + jumpBean.getGoap()));
                            startActivity(intent);
                        }catch (Exception e){
                            // Any failure to start, such as no activity with that class name, is
                            // only printed, so the tap has no visible effect.
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(jumpBean.getUrl())) {
                        Intent intent = new Intent();
                        // WebViewActivity receives the URL, the loading text as a placeholder
                        // title, and a discover flag.
                        intent.putExtra("url", jumpBean.getUrl());
                        intent.putExtra("title", getResources().getString(R.string.loading));
                        intent.putExtra("discover", true);
                        intent.setClass(activity, WebViewActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * item间距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space, number;

        public SpaceItemDecoration(int space, int number) {
            this.space = space;
            this.number = number;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // No bottom offset is set, so adjacent items are separated only by the lower item's
            // top gap.
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
        }
    }

    private void getData() {
        // When offline, no request is made; the user sees a toast and the retry layout instead.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(activity, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            showErrorLayout();
        } else {
            String url = SystemConfig.getApiUrl(ApiUrl.ACTIVE_INDEX);
            StringParams params = new StringParams();
            // Results arrive on mHandler: what 0 signals failure and what 1 carries the parsed
            // list.
            AnalyzeUtils.postGetListData(activity, url, params, mHandler, JumpBean.class,true);
        }
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound views are null, so a late response is dropped instead
            // of touching them.
            if (mRecyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // msg.obj holds an optional error message; when it is empty the error layout
                    // shows without a toast.
                    String msgstr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgstr)) {
                        ViewInject.toast(activity, msgstr);
                    }
                    showErrorLayout();
                    break;
                case 1:
                    List<JumpBean> homeBean = (List<JumpBean>) msg.obj;
                    // The list is cleared before the size check, so an empty result also removes
                    // stale entries and then shows the error layout.
                    data.clear();
                    if (homeBean.size() > 0) {
                        data.addAll(homeBean);
                        adapter.notifyDataSetChanged();
                        hideErrorLayout();
                    } else {
                        adapter.notifyDataSetChanged();
                        showErrorLayout();
                    }
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches on every switch to this page once its views exist, on top of the lazy fetchData() load.
        if (isVisibleToUser && mRecyclerView != null) {
            getData();
        }
    }

    /**
     * 显示错误页面
     */
    private void showErrorLayout() {
        // mRelativeLayout also acts as the retry target that widgetClick handles.
        mRelativeLayout.setVisibility(View.VISIBLE);
        noDataDescripe.setText(activity.getResources().getString(R.string.load_fail_txt));
        bntDescripe.setText(activity.getResources().getString(R.string.load_data_txt));
        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏错误页面
     */
    private void hideErrorLayout() {
        mRelativeLayout.setVisibility(View.GONE);
        noDataDescripe.setText("");
        bntDescripe.setText("");
        mRoomNoDataShowLayout.setVisibility(View.GONE);
    }

    /**
     * Handles bound clicks: the right title icon opens customer service, and the error layout
     * reloads the data.
     */
    @OnClick({R.id.iv_right, R.id.rl_back_bnt})
    public void widgetClick(View v) {
        switch (v.getId()) {
            // 在线客服
            case R.id.iv_right:
                if (activity != null) {
                    CustomerServiceManager.initService(activity);
                }
                break;
            case R.id.rl_back_bnt:
                // A retry runs the same load path again, including the offline check.
                getData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; mHandler and setUserVisibleHint depend on mRecyclerView becoming
        // null.
        unbinder.unbind();
    }
}
