/*
 * Shows the home tab: an ad banner, a scrolling notice strip and a list of entry items, all filled
 * from one server response. getData sends the request through AnalyzeUtils, and the reply arrives
 * in mHandler. Message 0 shows the retry panel. Message 1 refills data, adList and notices and
 * refreshes the adapter, banner and notice view built in initView and setHeaderView. Dragging a
 * list item reorders it through MyItemTouchCallback, which sets gameSort; when the drag ends,
 * postGameSort uploads the new order once. A login event over EventBus triggers a reload, and the
 * banner auto-turns only between onResume and onPause.
 */
package com.solvovo.mobile.jjb.mian;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.CustomerServiceManager;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.common.widgets.VerticalTextview;
import com.solvovo.mobile.jjb.eventbus.ChangeViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.JumpMsgPublish;
import com.solvovo.mobile.jjb.eventbus.LoginoutOrin;
import com.solvovo.mobile.jjb.mian.adapter.HomeAdapter;
import com.solvovo.mobile.jjb.mian.adapter.NetworkImageHolderView;
import com.solvovo.mobile.jjb.mian.model.AdvsBean;
import com.solvovo.mobile.jjb.mian.model.HomeBean;
import com.solvovo.mobile.jjb.mian.model.JumpBean;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.ui.account.LoginActivity;
import com.solvovo.mobile.jjb.ngps.widget.NewsPopupwindow;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.banner.ConvenientBanner;
import com.solvovo.mobile.yplaf.ui.banner.holder.CBViewHolderCreator;
import com.solvovo.mobile.yplaf.ui.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页热门
 * *
 */
public class HomeMainFragment extends BaseFragment {
    public View view;

    @BindView(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.iv_news)
    public ImageView mImageNews;
    @BindView(R.id.iv_right)
    public ImageView right;
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.tv_news)
    public VerticalTextview tvNews;
    @BindView(R.id.re_list)
    public RecyclerView reList;
    public HomeAdapter homeAdapter;
    /**
     * Entries shown by homeAdapter, which receives this list in initView. A successful load clears
     * and refills it in place, and the item click handler and postGameSort index into it.
     */
    private List<JumpBean> data = new ArrayList<>();
    /**
     * Banner pages handed to convenientBanner in setHeaderView. Loads change this list in place
     * and then call notifyDataSetChanged instead of resetting the pages.
     */
    private List<AdvsBean> adList = new ArrayList<>();
    /**
     * Titles of the current notices, rebuilt from each response for the vertical text strip.
     */
    private ArrayList<String> notices = new ArrayList<>();
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.iv_default_image)
    public ImageView defaultImage;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.view_line1)
    public View line1;
    @BindView(R.id.view_line2)
    public View line2;
    @BindView(R.id.ll_notices)
    public LinearLayout linearLayoutPublish;
    @BindView(R.id.rl_back_bnt)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_no_data)
    public ImageView imageNoData;
    @BindView(R.id.tv_create_room_dscripe)
    public TextView noDataDescripe;
    @BindView(R.id.tv_create_room)
    public TextView bntDescripe;
    @BindView(R.id.ll_room_nodata_linearlayout)
    public LinearLayout mRoomNoDataShowLayout;
    /**
     * Resolved in onAttach so the failure paths in getData and mHandler can use them.
     */
    private String loadFail;
    private String clickLoad;
    private NewsPopupwindow popupwindow;
    @BindView(R.id.ll_home_main)
    public LinearLayout llMain;
    private String token;
    /**
     * Host activity captured in onAttach; used as the context for requests, toasts, intents and
     * the notice popup.
     */
    private FragmentActivity activity;
    /**
     * Set by onMoved whenever a drag actually moves an item and cleared by postGameSort, so a
     * finished drag uploads the order at most once.
     */
    private boolean gameSort = false;
    /**
     * True until the notice strip is first started. Later loads still toggle the strip's
     * visibility but do not pass it a new text list.
     */
    private boolean adFlag = true;
    /**
     * Becomes true on the first getData call. Until then setUserVisibleHint does not reload, so
     * the first load comes from initData.
     */
    private boolean isFirst = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating and binding must come before initView, which works on the bound views.
        view = inflater.inflate(R.layout.mian_home_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        token = PreferenceHelper.readString(activity, SystemConfig.ACCOUNT, "token");
        // The first load passes show=true to AnalyzeUtils.postBean; the reload on becoming visible
        // passes false.
        getData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A non-null context is cast directly, so the host must be a FragmentActivity.
        if (context != null) {
            activity = (FragmentActivity) context;
        } else {
            activity = getActivity();
        }
        loadFail = getString(R.string.load_data_fail);
        clickLoad = getString(R.string.click_load);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible after the first load, it reloads with show=false.
        if (isVisibleToUser && isFirst) {
            getData(false);
        }
    }


    /**
     * Target of the sort upload in postGameSort; every reply code is ignored.
     */
    private Handler mSortHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Receives the home request reply. In message 0, obj carries the error text and arg2 a result
     * code. In message 1, obj carries the parsed HomeBean.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Bound views are null after onDestroyView unbinds, so a reply that arrives later is
            // dropped here.
            if (mRelativeLayout == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String msgstr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgstr)) {
                        ViewInject.toast(activity, msgstr);
                    }
                    int code = msg.arg2;
                    // Any of these three codes also opens LoginActivity, and the retry panel below
                    // is still shown.
                    if (1002 == code || 1999 == code || 1006 == code) {
                        //用户未登录
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                    // The retry panel is rl_back_bnt; tapping it calls getData(true) through
                    // widgetClick.
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    noDataDescripe.setText(loadFail);
                    bntDescripe.setText(clickLoad);
                    mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    HomeBean homeBean = (HomeBean) msg.obj;
                    // A null bean is handled like a failure, and break skips the ad and notice
                    // handling.
                    if (homeBean == null) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        noDataDescripe.setText(loadFail);
                        bntDescripe.setText(clickLoad);
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    // The item list is replaced only when the response has at least one entry. An
                    // empty or null list leaves the old entries in data but shows the retry panel.
                    if (homeBean.getList() != null && homeBean.getList().size() > 0) {
                        data.clear();
                        data.addAll(homeBean.getList());
                        homeAdapter.notifyDataSetChanged();
                        mRelativeLayout.setVisibility(View.GONE);
                        noDataDescripe.setText("");
                        bntDescripe.setText("");
                        mRoomNoDataShowLayout.setVisibility(View.GONE);
                    } else {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        noDataDescripe.setText(loadFail);
                        bntDescripe.setText(clickLoad);
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                    }

                    // With at least one ad, the banner list is replaced, and the first ad's image
                    // is also loaded into defaultImage.
                    if (homeBean.getAdvs() != null && homeBean.getAdvs().size() > 0) {
                        adList.clear();
                        adList.addAll(homeBean.getAdvs());
                        convenientBanner.notifyDataSetChanged();
                        AdvsBean advsBean = homeBean.getAdvs().get(0);
                        if (advsBean != null) {
                            if (!TextUtils.isEmpty(advsBean.getImage_path())) {
                                ApplicationHelper.showImage(advsBean.getImage_path(), defaultImage, ApplicationHelper.getInstance().optionsmain);
                            }
                        }
                    } else {
                        // Reached when advs is null or empty. adList is not cleared here, so
                        // earlier ads stay. For example, three cached ads followed by a response
                        // with an empty list still leaves three banner pages.
                        if (homeBean.getAdvs() != null) {
                            adList.addAll(homeBean.getAdvs());
                        }
                        convenientBanner.notifyDataSetChanged();
                    }
                    /*公告数据*/
                    if (homeBean.getNotices() == null) {
                        // With no notice list, the row and dividers are hidden, and the return
                        // skips the notice click setup.
                        changeNewsStatus(View.GONE);
                        return;
                    }
                    notices.clear();
                    // Keeps only each notice's title, in response order.
                    for (int i = 0; i < homeBean.getNotices().size(); i++) {
                        notices.add(homeBean.getNotices().get(i).getTitle());
                    }
                    // notices is a field that starts non-null, so the size decides whether the row
                    // is shown.
                    if (notices != null && notices.size() > 0) {
                        changeNewsStatus(View.VISIBLE);
                        if (adFlag) {
                            tvNews.setTextList(notices);
                            tvNews.startAutoScroll();
                            adFlag = false;//控制动画只执行一次
                        }
                    } else {
                        changeNewsStatus(View.GONE);
                    }
                    // The listener is replaced on every load and captures that load's homeBean, so
                    // the popup shows the latest response's notices.
                    if (notices != null) {
                        /*公告点击*/
                        tvNews.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (homeBean.getNotices() != null && homeBean.getNotices().size() > 0) {
                                    // The popup always receives the whole notice list, whichever
                                    // line was tapped.
                                    popupwindow = new NewsPopupwindow(activity, homeBean.getNotices());
                                    popupwindow.showPopupwindow(llMain);
                                    // Dims the window while the popup is open; OutShadow restores
                                    // it when the popup is dismissed.
                                    OutShadow(popupwindow);
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };


    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void initView() {
        titleBar.setTitleText(getString(R.string.home_title));
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.bnt_sevice_select);
        tvNews.setTextStillTime(4000);
        tvNews.setAnimTime(700, 200);
        // The list never scrolls on its own; the enclosing NestedScrollView scrolls the whole
        // page, including the banner and notices.
        reList.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeAdapter = new HomeAdapter(activity, data, R.layout.item_home_recycle_layout);
        reList.setAdapter(homeAdapter);
        ((SimpleItemAnimator) reList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just before this line, which also hides the overscroll
        // glow.
        reList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Puts a 10 dp gap on the sides and top of each item; see SpaceItemDecoration for the
        // bottom of the last item.
        reList.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10), 1));
        // Adds drag-to-reorder; the callback shares homeAdapter so it can reorder the adapter's
        // list.
        ItemTouchHelper helper = new ItemTouchHelper(new MyItemTouchCallback(homeAdapter));
        helper.attachToRecyclerView(reList);
        homeAdapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used directly as an index into data.
                JumpBean jumpBean = data.get(position);
                jumpPage(jumpBean);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Sets up the banner once; later loads only refill adList and notify the banner.
        setHeaderView();

        imageNoData.setImageResource(R.mipmap.icon_no_data);
    }


    /**
     * 从服务器获取首页数据
     * *
     */
    private void getData(boolean show) {
        // Set before any early return, so even a failed or offline first attempt lets visibility
        // changes reload later.
        isFirst = true;
        // Returns when the views are not yet bound, or have already been unbound.
        if (mRelativeLayout == null) {
            return;
        }
        // When offline, only the toast and the retry panel appear, and no request is sent.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(activity, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
            mRelativeLayout.setVisibility(View.VISIBLE);
            noDataDescripe.setText(loadFail);
            bntDescripe.setText(clickLoad);
            mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
            return;
        }
        String url = SystemConfig.getApiUrl(ApiUrl.MAIN_INDEXNEW_PAGE);
        StringParams params = new StringParams();
        // Every request sends client "1" and the device UUID, the same pair that postGameSort
        // sends.
        params.put("client", "1");
        params.put("unique", ApplicationHelper.deviceUUid);
        //网络请求数据
        AnalyzeUtils.postBean(activity, url, params, mHandler, HomeBean.class, show);
    }

    /**
     * Sends the current item order as a comma-joined list of codes, without a trailing comma.
     * Codes A, B and C give "A,B,C", and a single item gives "A". With an empty list the flag is
     * still cleared and nothing is sent.
     */
    private void postGameSort() {
        if (gameSort) {
            gameSort = false;
            StringBuilder builder = new StringBuilder();
            if (data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    builder.append(data.get(i).getCode());
                    if (i < data.size() - 1) {
                        builder.append(",");
                    }
                }
                String url = SystemConfig.getApiUrl(ApiUrl.UPLOAD_GAME_SORT);
                StringParams params = new StringParams();
                params.put("client", "1");
                params.put("unique", ApplicationHelper.deviceUUid);
                params.put("index", builder.toString());
                //网络请求数据
                AnalyzeUtils.postNoData(activity, url, params, mSortHandler, false);
            }
        }
    }

    private void setHeaderView() {
        // 默认的动画切换效果
        convenientBanner.getViewPager().setPageTransformer(true, new DefaultTransformer());
        // The banner keeps a reference to adList as its page source.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, adList);
        convenientBanner.setPageIndicator(new int[]{R.drawable.banner_point_index_select, R.drawable.banner_point_index_unselect});
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked page position indexes adList.
                AdvsBean jumpBean = adList.get(position);
                // A non-empty goap wins over url. It names an activity class under the app
                // package, and a failed start, such as a missing class, is caught and printed.
                if (!TextUtils.isEmpty(jumpBean.getGoap())) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.solvovo.mobile.jjb", "com.solvovo.mobile.jjb." + jumpBean.getGoap()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(jumpBean.getUrl())) {
                    String url = jumpBean.getUrl();
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("title", jumpBean.getTitle());
                    intent.putExtra("goactive", jumpBean.getGoactive());
                    // Rotate "1" selects WebViewActivityH; any other value opens WebViewActivity.
                    if ("1".equals(jumpBean.getRotate())) {
                        intent.setClass(activity, WebViewActivityH.class);
                    } else {
                        intent.setClass(activity, WebViewActivity.class);
                    }
                    //跳转html页面
                    startActivity(intent);
                }
                // Checked after either branch, so goactive 1 also asks the host to switch to page
                // index 2.
                if (1 == jumpBean.getGoactive()) {
                    EventBus.getDefault().post(new ChangeViewpagerIndex(2));
                }
            }

        });
    }

    /**
     * Follows the banner's rules, but sends back and hide extras instead of goactive, and never
     * posts a page switch.
     */
    public void jumpPage(JumpBean jumpBean) {
        if (!TextUtils.isEmpty(jumpBean.getGoap())) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.solvovo.mobile.jjb", "com.solvovo.mobile.jjb." + jumpBean.getGoap()));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(jumpBean.getUrl())) {
            String url = jumpBean.getUrl();
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", jumpBean.getTitle());
            intent.putExtra("back", jumpBean.getBack());
            // The hide extra is added only when the value is exactly "1"; otherwise it is absent.
            if (!TextUtils.isEmpty(jumpBean.getHide()) && "1".equals(jumpBean.getHide())) {
                intent.putExtra("hide", true);
            }
            if ("1".equals(jumpBean.getRotate())) {
                intent.setClass(activity, WebViewActivityH.class);
            } else {
                intent.setClass(activity, WebViewActivity.class);
            }
            //跳转html页面
            startActivity(intent);
        }
    }


    @OnClick({R.id.iv_news, R.id.iv_right, R.id.rl_back_bnt})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_news:
                // Switches the host to page index 3, then posts JumpMsgPublish for whatever
                // listens for it.
                EventBus.getDefault().post(new ChangeViewpagerIndex(3));
                EventBus.getDefault().post(new JumpMsgPublish());
                break;
            case R.id.iv_right:
                //客服
                if (activity != null) {
                    // The activity null check prevents starting the service before onAttach or
                    // after detach.
                    CustomerServiceManager.initService(activity);
                }
                break;
            case R.id.rl_back_bnt:
                getData(true);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the mRelativeLayout checks in mHandler and getData
        // rely on.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread. Only a login event (isLoginIn true) triggers a reload and resets
     * every cart in ApplicationHelper.orderMap: both amounts go to 0 and the money type to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void UserLoginStatus(LoginoutOrin isLoginIn) {
        if (isLoginIn.isLoginIn()) {
            getData(true);
            Set<Map.Entry<String, BetCart>> entrySet = ApplicationHelper.orderMap.entrySet();
            for (Map.Entry<String, BetCart> entry : entrySet) {
                BetCart cart = entry.getValue();
                cart.setBetRMBAmount(0);
                cart.setBetVBAmount(0);
                cart.setMoneyType(1);
            }
        }
    }


    /**
     * Pads every item on the left, top and right by space. The last item also gets a 4 dp bottom
     * so it does not sit flush with the list end.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        private int number;

        public SpaceItemDecoration(int space, int number) {
            this.space = space;
            this.number = number;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Compares layout position with the adapter count to detect the last item; a single
            // item counts as last.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.left = space;
                outRect.top = space;
                outRect.right = space;
                outRect.bottom = Utils.dp2px(4);
            } else {
                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
            }
        }
    }

    public class MyItemTouchCallback extends ItemTouchHelper.Callback {

        private HomeAdapter adapter;

        public MyItemTouchCallback(HomeAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * 当前 RecyclerView 支持几个方向的 drag（dragFlags）和 swipe（swipeFlags）。
         *
         * @param recyclerView
         * @param viewHolder
         * @return
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final int dragFlags;
            final int swipeFlags;
            // Grid layouts may drag in four directions. This fragment uses a linear layout, so it
            // gets up/down dragging.
            if (layoutManager instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // END swipe is declared, but isItemViewSwipeEnabled returns false, so a touch
                // never starts a swipe.
                swipeFlags = ItemTouchHelper.END;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        /**
         * 当用户拖拽（drag）或滑动（swipe）一个 item 时回调。
         * @param recyclerView
         * @param viewHolder 拖拽的 item
         * @param target     目的地的 item
         * @return
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the item by successive adjacent swaps, shifting the items between. Dragging
            // from 1 to 3 swaps (1,2) then (2,3): the dragged item lands at 3, and the former 2
            // and 3 move up to 1 and 2. This matches what notifyItemMoved tells the adapter.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();    //得到目标位置
            if (fromPosition < toPosition) {    //如果是从上往下移动
                for (int i = fromPosition;i<toPosition;i++){
                    Collections.swap(adapter.getData(), i, i + 1);    //交换两个item数据更新位置
                }
            }else {    //向上移动
                for (int i = fromPosition;i>toPosition;i--){
                    Collections.swap(adapter.getData(), i, i - 1);    //交换两个item数据更新位置
                }
            }
            // The list must already be updated when notifyItemMoved runs, so the rebound rows show
            // the new order.
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);    //刷新item移动位置
            return true;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            // ItemTouchHelper calls this only after onMove returns true, so the flag marks a real
            // reorder.
            gameSort = true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();

        }

        /**
         * 选择切换回调
         *
         * @param viewHolder
         * @param actionState
         */
        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // At the start of a drag, animates the left and right margins from 0 to 10 dp over 100
            // ms, narrowing the lifted item.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {//拖拽切换的监听
                final View view = viewHolder.itemView;
                ValueAnimator animatorOpen = ValueAnimator.ofInt(0, 10);
                animatorOpen.setDuration(100);
                animatorOpen.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final int curValue = (Integer) animation.getAnimatedValue();
                        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                            p.setMargins(Utils.dp2px(curValue), 0, Utils.dp2px(curValue), 0);
                            view.requestLayout();
                        }
                    }
                });
                animatorOpen.start();
            }
        }

        /**
         * 当用户与 item 的交互结束并且 item 也完成了动画时调用 此方法还原Item的初始状态
         *
         * @param recyclerView
         * @param viewHolder
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Puts the margins set in onSelectedChanged back to zero, refreshes all rows, then
            // uploads the order if any move happened during this drag.
            super.clearView(recyclerView, viewHolder);
            final View view = viewHolder.itemView;
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                p.setMargins(0, 0, 0, 0);
                view.requestLayout();
            }
            adapter.notifyDataSetChanged();//解决重用View回收后View错位问题，当然也可以在onBindViewHolder重置View状态来解决问题
            postGameSort();
        }
    }


    /**
     * Shows or hides the notice row together with its two divider lines.
     */
    public void changeNewsStatus(int visible) {
        linearLayoutPublish.setVisibility(visible);
        line2.setVisibility(visible);
        line1.setVisibility(visible);
    }

    /**
     * Lowers the window alpha to 0.7 while the popup is open and sets it back to 1 on dismiss.
     */
    private void OutShadow(NewsPopupwindow popupwindow) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            // Banner pages turn every 4000 ms while the fragment is resumed; onPause stops them.
            convenientBanner.startTurning(4000);
        }
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids registering twice, which EventBus rejects. Registration
        // lasts from onCreate to onDestroy, so login events also arrive while the view is
        // destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
