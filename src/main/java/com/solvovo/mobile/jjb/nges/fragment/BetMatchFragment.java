/*
 * Shows a list of Handicap entries, taken from the fragment arguments under "DATA_KEY", in a
 * RecyclerView, and lets taps toggle bet choices in the shared ApplicationHelper.orderMap. Insert,
 * delete, clear and odds-refresh events from EventBus redraw the list, and the first three also
 * reset the bottom margin, which is 50 dp while orderMap has entries and 0 when it is empty. An
 * odds refresh posts the comma-joined handicap ids and a live flag to the server. The reply
 * arrives at mHandler, which marks each point as risen or fallen and overwrites its value in
 * place. The fragment registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.solvovo.mobile.jjb.nges.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.event.InsertOrder;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.eventbus.DeleteOrder;
import com.solvovo.mobile.jjb.eventbus.OrderClear;
import com.solvovo.mobile.jjb.eventbus.RefreshOddsPoints;
import com.solvovo.mobile.jjb.mian.BaseFragment;
import com.solvovo.mobile.jjb.mian.adapter.MatchDetaliAdapter;
import com.solvovo.mobile.jjb.nges.MatchActivity;
import com.solvovo.mobile.jjb.nges.model.OddsBean;
import com.solvovo.mobile.jjb.nges.model.handicap.Handicap;
import com.solvovo.mobile.jjb.nges.model.handicap.TeamPointsBean;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnMatchClickLitener;
import com.solvovo.mobile.jjb.ngps.model.BetCart;
import com.solvovo.mobile.jjb.ngps.model.BetItemBean;
import com.solvovo.mobile.jjb.ngps.utils.DensityUtils;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 盘口fragment
 */
public class BetMatchFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView; the margin and refresh code all work on this view.
     */
    @BindView(R.id.rc_match)
    public RecyclerView recyclerView;
    private View view;
    private Unbinder unbinder;
    private Bundle bundle;
    private FragmentActivity activity;
    /**
     * Starts empty; initView replaces it with the argument list, which the adapter shows and
     * mHandler updates in place.
     */
    private List<Handicap> handicaps = new ArrayList<>();
    /**
     * Created only when arguments are present, and it is what the event handlers redraw.
     */
    MatchDetaliAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView needs both the bound recyclerView and the arguments, so it must run after these
        // two steps.
        bundle = getArguments();
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The cast requires the host context to be a FragmentActivity.
            this.activity = (FragmentActivity) context;
        } else {
            this.activity = getActivity();
        }
    }

    private void initView() {
        if (bundle != null) {
            // The margin is set before the adapter is attached, so an order list that is already
            // non-empty shows the 50 dp gap from the first layout.
            handicaps = (List<Handicap>) bundle.getSerializable("DATA_KEY");
            changeViewMargin();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Each item gets 10 dp above and below, so adjacent items are 20 dp apart.
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(activity, 10)));
            adapter = new MatchDetaliAdapter(activity, handicaps, R.layout.item_match_layout);
            adapter.setOnMatchClickLitener(new OnMatchClickLitener() {
                @Override
                public void onBetClick(BetCart bean) {

                    // Toggles the choice by its point id: a tap on a chosen point removes it, and
                    // a second tap on the same point restores the map to how it was.
                    if (ApplicationHelper.orderMap.get(bean.getChoisePointId()) != null) {
                        ApplicationHelper.orderMap.remove(bean.getChoisePointId());
                    } else {
                        ApplicationHelper.orderMap.put(bean.getChoisePointId(), bean);
                    }
                    // Posted in both cases; this fragment's own subscriber receives it and updates
                    // the margin and the list.
                    EventBus.getDefault().post(new InsertOrder());
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 选中加入订单事件（加入购物车）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrCancleMatch(InsertOrder order) {
        changeViewMargin();
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除订单事件（移出购物车）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrCancleMatch(DeleteOrder order) {
        changeViewMargin();
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空订单事件（清空购物车）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearMatchAll(OrderClear clear) {
        // The map is cleared first so that changeViewMargin sees size 0 and removes the bottom
        // gap.
        ApplicationHelper.orderMap.clear();
        adapter.notifyDataSetChanged();
        changeViewMargin();
    }

    /**
     * 刷新赔率事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMatchData(RefreshOddsPoints order) {
        try {
            // Only the fragment the user can see sends a refresh request.
            if (getUserVisibleHint()) {
                RefreshOdds(order.isShowLoding());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据订单列表是否为空改变recyclerview的底部边距
     */
    private void changeViewMargin() {
        // Values are in dp: a 50 dp bottom gap while any order exists, none otherwise.
        if (ApplicationHelper.orderMap.size() == 0) {
            setViewMargin(recyclerView, true, 0, 0, 0, 0);
        } else {
            setViewMargin(recyclerView, true, 0, 0, 0, 50);
        }
    }

    /**
     * 设置recyclerView边距
     *
     * @param dip    单位是否是dp
     * @param left   边距
     * @param right  边距
     * @param top    边距
     * @param bottom 边距
     */
    public ViewGroup.LayoutParams setViewMargin(View v, boolean dip, int left, int right, int top, int bottom) {
        // A null view returns null and changes nothing.
        if (v == null)
            return null;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            // Wrapping plain LayoutParams keeps their width and height, with margins starting at
            // zero.
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        // The conversion uses activity, so this needs the fragment to be attached.
        if (dip) {
            //需要转化
            left = DensityUtils.dip2px(activity, left);
            right = DensityUtils.dip2px(activity, right);
            top = DensityUtils.dip2px(activity, top);
            bottom = DensityUtils.dip2px(activity, bottom);
        }

        // setMargins takes left, top, right, bottom, a different order from this method's
        // parameters.
        marginParams.setMargins(left, top, right, bottom);
        v.setLayoutParams(marginParams);
        return marginParams;
    }

    /**
     * fragment可见时刷新赔率，否则不刷新
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call comes first so getUserVisibleHint returns the new value; becoming visible
        // triggers a silent refresh, and any exception is printed instead of thrown.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint()) {
                RefreshOdds(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新赔率
     */
    private void RefreshOdds(boolean show) {
        // Joins the ids with commas: ids 11, 12 and 13 give "11,12,13".
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        for (Handicap point : handicaps) {
            if (isFirst) {
                stringBuilder.append(point.getId());
                isFirst = false;
            } else {
                stringBuilder.append(",");
                stringBuilder.append(point.getId());

            }
        }
        // An empty handicap list sends no request.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            return;
        }
        String url = SystemConfig.getApiUrl(ApiUrl.RELOAD_ODD_POST);
        StringParams stringParams = new StringParams();
        stringParams.put("point_ids", stringBuilder.toString());
        // Category "2" is the in-progress case and sends live=1; any other value, including null,
        // sends live=0.
        String category_id = MatchActivity.category_id;
        if ("2".equals(category_id)) {        //进行中
            stringParams.put("live", "1");
        } else {
            stringParams.put("live", "0");
        }
        // The reply comes back through mHandler: what 0 carries error text, and what 1 carries the
        // list of OddsBean.
        AnalyzeUtils.postGetListData(getActivity(), url, stringParams, mHandler, OddsBean.class, show);
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //请求失败
                case 0:
                    // An empty or null error message is not shown.
                    String errorMsg = (String) msg.obj;
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ViewInject.toast(getActivity(), errorMsg);
                    }
                    break;
                case 1:
                    //刷新盘口
                    List<OddsBean> beans = (List<OddsBean>) msg.obj;
                    if (beans != null) {
                        // Indexes the new odds by id so that each handicap needs only one lookup.
                        HashMap<String, OddsBean> hashMap = new HashMap<>();
                        for (OddsBean bean : beans) {
                            hashMap.put(bean.getId(), bean);
                        }
                        for (Handicap hand : handicaps) {

                            String point_id = hand.getId();
                            OddsBean newOddBean = hashMap.get(point_id);
                            // A handicap with no matching id in the reply keeps its old points and
                            // danger flag.
                            if (newOddBean != null) {
                                //旧盘口

                                List<BetItemBean> oldPointList = hand.getTeam_points();
                                //新盘口
                                List<TeamPointsBean> newPointList = newOddBean.getTeam_points();
                                //是否危险
                                if ("1".equals(newOddBean.getDanger_status())) {
                                    // A danger status of "1" sets 1; any other value, including
                                    // null, sets 0.
                                    hand.setIs_danger(1);
                                } else {
                                    hand.setIs_danger(0);
                                }
                                try {
                                    // Points are matched by position. If the new list is shorter,
                                    // or a value is not a number, the exception stops this
                                    // handicap's loop, and points already updated keep their new
                                    // values.
                                    for (int i = 0; i < oldPointList.size(); i++) {
                                        String oldPoint = oldPointList.get(i).getPoint();
                                        String newPoint = newPointList.get(i).getPoint();
                                        //判断赔率升降
                                        if (Float.parseFloat(oldPoint) > Float.parseFloat(newPoint)) {
                                            oldPointList.get(i).setOddsChange(1);//赔率下降
                                        } else if (Float.parseFloat(oldPoint) < Float.parseFloat(newPoint)) {
                                            oldPointList.get(i).setOddsChange(2);//赔率上升
                                        }
                                        oldPointList.get(i).setPoint(newPointList.get(i).getPoint());

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // A single redraw after all handicaps are updated.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released here, not in onDestroyView, and the EventBus unregister pairs with
        // the register in onStart.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment restarts, and EventBus rejects registering the same
        // subscriber twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 自定义recyclerView边距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Only the vertical offsets are set; the left and right offsets stay zero.
            outRect.top = space;
            outRect.bottom = space;
        }
    }
}
