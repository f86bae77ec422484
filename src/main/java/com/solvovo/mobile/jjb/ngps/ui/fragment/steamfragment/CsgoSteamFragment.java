/*
 * Lists the stock items for game type 2 and lets the user pick some and send their ids to a
 * take-out endpoint. Item taps open a detail screen, and tapping a row's checkbox or the
 * select-all checkbox changes the selection. Both network calls are asynchronous, and their
 * results come back through the two Handler fields, which update the list, the empty view and the
 * bottom bar. EventBus events attach, refresh or remove a header that lists pending trade orders.
 * While that header is attached, IS_ADD_HEAD is true and adapter positions run one ahead of
 * indices into datas. Each bean's is_selector flag is kept in step with whether that bean is in
 * selectDatas.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnSteamCheckboxChangeListner;
import com.solvovo.mobile.jjb.ngps.adapter.pack.RecyclerSteamAdapter;
import com.solvovo.mobile.jjb.ngps.adapter.pack.TreadAdapter;
import com.solvovo.mobile.jjb.ngps.model.pack.PackOderBean;
import com.solvovo.mobile.jjb.ngps.model.pack.SteamBean;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.HintMessage;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgSteamDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.StockDiscountActivity;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CsgoSteamFragment extends Fragment implements View.OnClickListener {

    private SwipeRecyclerViewNew recyclerView;
    private CheckBox bottom_checkbox;
    private TextView tv_select_checkbox;
    private LinearLayout ll_checkbox_out;
    /**
     * Holds the same SteamBean objects that are stored in datas, in the order they were picked.
     * That order is also the order of the ids sent by take-out.
     */
    private List<SteamBean> selectDatas = new ArrayList<>();
    /**
     * Backing list of mAdapter. A successful refresh clears it and refills it from the response.
     */
    private ArrayList<SteamBean> datas = new ArrayList<>();
    private RecyclerSteamAdapter mAdapter;
    private View view;
    private int page = 1;
    private boolean isRefresh = true;
    private LinearLayout ll_bottom_layout;
    private RelativeLayout rl_no_data;
    private FragmentActivity activity;
    private TextView mTextviewTakeout;
    /**
     * Sent as game_type on the stock request and as game_type_id on the take-out request.
     */
    private final int GAME_TYPE_NUMBER = 2;
    /**
     * Every pending order from the latest PackOderBean event. nodealAdapterList, below, is what
     * TreadAdapter shows: either only the first order or all of them.
     */
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
    private TreadAdapter adapter;
    /**
     * True while a header view is attached to recyclerView, so row positions must be shifted back
     * by one.
     */
    private boolean IS_ADD_HEAD = false;
    /**
     * Header view kept so that later PackOderBean events update it instead of inflating another
     * one.
     */
    private View mHeader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view must be assigned before initData runs, because every lookup in initData searches
        // inside it.
        view = inflater.inflate(R.layout.fragment_steam_game_layout, container, false);
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity, otherwise the cast throws. The handlers use this
        // reference for strings and toasts.
        activity = (FragmentActivity) context;
    }

    private void initData() {
        // Created before any header exists and bound to nodealAdapterList, which setHeaderView
        // fills later.
        adapter = new TreadAdapter(ApplicationHelper.getInstance(), nodealAdapterList);
        recyclerView = (SwipeRecyclerViewNew) ViewFindUtils.find(view, R.id.rv_match);
        mTextviewTakeout = (TextView) ViewFindUtils.find(view, R.id.tv_take_in);
        bottom_checkbox = (CheckBox) ViewFindUtils.find(view, R.id.bottom_checkbox);
        tv_select_checkbox = (TextView) ViewFindUtils.find(view, R.id.tv_select_checkbox);
        ll_checkbox_out = (LinearLayout) ViewFindUtils.find(view, R.id.ll_checkbox_out);
        ll_bottom_layout = (LinearLayout) ViewFindUtils.find(view, R.id.ll_bottom_layout);
        rl_no_data = (RelativeLayout) ViewFindUtils.find(view, R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new RecyclerSteamAdapter(datas);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                // NgBackpackActivity.hiddenRecycleviewHead is called only while a header is
                // attached.
                if (IS_ADD_HEAD) {
                    NgBackpackActivity.hiddenRecycleviewHead();
                }
                // Flags are cleared on the old beans before the list is dropped, so the flag and
                // the list stay consistent for any bean still held elsewhere.
                for (SteamBean selectDatum : selectDatas) {
                    selectDatum.setIs_selector(false);
                }
                selectDatas.clear();
                postMePackData();
                // postMePackData only starts the request, so this stops the refresh indicator
                // right away. The stock handler calls complete again when the data arrives.
                recyclerView.complete();
            }

            @Override
            public void onLoadMore() {
                // 不需要
            }
        });
        // Only one request is made for the whole stock, so pulling up to load more is switched
        // off.
        recyclerView.setLoadMoreEnable(false);
        ll_checkbox_out.setOnClickListener(this);
        mTextviewTakeout.setOnClickListener(this);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (IS_ADD_HEAD) {
                    // The header occupies adapter position 0. For example, with a header attached,
                    // tapping adapter position 3 opens datas.get(2).
                    position = position - 1;
                }
                SteamBean steamBean = null;
                // An out-of-range position, such as -1 when the header row is tapped, is caught
                // here. steamBean then stays null and no screen opens.
                try {
                    steamBean = datas.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (steamBean != null) {
                    Intent intent = new Intent(getActivity(), NgSteamDetailActivity.class);
                    // The bean travels as an Intent extra, so SteamBean has to be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("steam_detail", steamBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mAdapter.setCheckedChangeListener(new OnSteamCheckboxChangeListner() {
            @Override
            public void onCheckboxClick(View view, int position, SteamBean inventory, CheckBox checkBox) {
                if (IS_ADD_HEAD) {
                    position = position - 1;
                }
                // The checkbox's new state decides whether the bean joins or leaves selectDatas.
                // The bean's flag is set to match so the row rebinds correctly.
                if (checkBox.isChecked()) {
                    selectDatas.add(inventory);
                    inventory.setIs_selector(true);
                } else {
                    selectDatas.remove(inventory);
                    inventory.setIs_selector(false);
                }
                // Rebinds every row, so each checkbox is redrawn from its bean's is_selector flag.
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // First load of the stock list.
        postMePackData();
        bottom_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every item currently in datas and changes the label to cancel.
                // Unchecking clears the selection and restores the select-all label.
                if (isChecked) {
                    tv_select_checkbox.setText(activity.getString(R.string.cancle));
                    all();
                } else {
                    tv_select_checkbox.setText(activity.getString(R.string.all_choice));
                    cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_discount: // 标记折扣
                // Discount needs exactly one item: two or more picked shows only_one, none picked
                // shows not_chioce, and one picked opens StockDiscountActivity.
                if (selectDatas.size() > 1) {
                    ViewInject.toast(activity, activity.getString(R.string.only_one));
                } else if (selectDatas.size() == 0) {
                    ViewInject.toast(activity, activity.getString(R.string.not_chioce));
                } else {
                    Intent intent = new Intent(activity, StockDiscountActivity.class);
                    intent.putExtra("backpack_detail", selectDatas.get(0));
                    startActivity(intent);
                }
                break;
            case R.id.tv_take_in: // 取回
                if (selectDatas.size() == 0) {
                    ViewInject.toast(activity, activity.getString(R.string.not_chioce));
                } else {
                    // Joins the ids with commas and no trailing comma. For example, selected ids
                    // 11, 12 and 15 give "11,12,15".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectDatas.size(); i++) {
                        SteamBean inventory = selectDatas.get(i);
                        stringBuilder.append(inventory.getId());
                        if (i != (selectDatas.size() - 1)) {
                            stringBuilder.append(",");
                        }
                    }
                    steamGet(stringBuilder.toString());
                }
                break;
            case R.id.ll_checkbox_out: // 和 全选 底部布局一样
                // performClick toggles bottom_checkbox, which runs its OnCheckedChangeListener, so
                // this outer area behaves the same as tapping the checkbox itself.
                bottom_checkbox.performClick();
                break;
        }
    }

    /**
     * Posts the joined ids with the fixed game type. The result comes back in mSteamGetHandler.
     */
    private void steamGet(String strIds) {
        // The take-out button stays disabled until the response arrives. It is re-enabled on
        // failure and on success.
        mTextviewTakeout.setEnabled(false);
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_GET_ITEM);
        StringParams params = new StringParams();
        params.put("ids", strIds);
        // Adding an empty string turns the int into its text form, giving "2".
        params.put("game_type_id", GAME_TYPE_NUMBER + "");
        AnalyzeUtils.postBean(getActivity(), url, params, mSteamGetHandler, TradeOrderBean.class, true);
    }

    /**
     * 网络请求成功或失败的处理
     */
    private Handler mSteamGetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 失败为0
                    ViewInject.toast(activity, (String) msg.obj);
                    mTextviewTakeout.setEnabled(true);
                    break;
                case 1: // 成功
                    TradeOrderBean packOderBean = (TradeOrderBean) msg.obj;
                    ViewInject.toast(activity, activity.getString(R.string.deposit_success));
                    // Runs the pull-to-refresh path, which clears the selection and reloads the
                    // stock list.
                    recyclerView.onRefresh();
                    // The static listner may be null, and then the order is not forwarded.
                    // Otherwise the single order is wrapped in a one-element list and passed first
                    // to needDealOder, then to checkTradeStatus.
                    if (packOderBean != null && NgBackpackActivity.listner != null) {
                        ArrayList<TradeOrderBean> list = new ArrayList<TradeOrderBean>();
                        list.add(packOderBean);
                        NgBackpackActivity.listner.needDealOder(list);
                        NgBackpackActivity.listner.checkTradeStatus(list);
                    }
                    mTextviewTakeout.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * 全选
     */
    public void all() {
        // Clearing first keeps repeated select-all presses from adding the same bean twice.
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            SteamBean inventory = datas.get(i);
            inventory.setIs_selector(true);
            selectDatas.add(inventory);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void inverse(CheckBox bottom_checkbox, TextView tv_select_checkbox) {
        // Flips each bean's flag and rebuilds selectDatas from the beans now set. For example,
        // with items A, B and C where only A was picked, B and C end up selected.
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            SteamBean inventory = datas.get(i);
            inventory.setIs_selector(!inventory.isIs_selector());
            if (inventory.isIs_selector()) {
                selectDatas.add(inventory);
            }
        }
        mAdapter.notifyDataSetChanged();
        tv_select_checkbox.setText(activity.getString(R.string.all_choice));
    }

    /**
     * 取消全选
     */
    public void cancel() {
        // Only the flags need resetting here, since selectDatas has already been emptied.
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            SteamBean ok = datas.get(i);
            if (ok.isIs_selector()) {
                ok.setIs_selector(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the stock list request. what 0 carries an error string and what 1 carries an
     * ArrayList of SteamBean, possibly null or empty.
     */
    private Handler mSteamHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int what = msg.arg2;
                    // Uses the application context for the toast rather than the fragment's
                    // activity.
                    ViewInject.toast(ApplicationHelper.getInstance(), (String) msg.obj);
                    break;
                case 1: // 成功
                    ArrayList<SteamBean> list = (ArrayList<SteamBean>) msg.obj;
                    recyclerView.complete();
                    // A null or empty list empties datas, hides the bottom action bar and shows the
                    // no-data view.
                    if (list != null && list.size() != 0) {
                        ll_bottom_layout.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        // In refresh mode the new list replaces datas. Otherwise it is appended
                        // after the existing rows.
                        if (isRefresh) {
                            recyclerView.complete();
                            datas.clear();
                            datas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            recyclerView.stopLoadingMore();
                            if (list.size() > 0) {
                                datas.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ViewInject.toast(activity, activity.getString(R.string.no_data));
                                recyclerView.setLoadMoreEnable(false);
                            }
                        }
                    } else {
                        // A null or empty response clears any rows shown before, so an emptied
                        // stock does not leave stale items on screen.
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                        ll_bottom_layout.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    private void postMePackData() {
        // Requests the whole stock list for this game type. The result is delivered to
        // mSteamHandler.
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_STOCK);
        StringParams params = new StringParams();
        params.put("game_type", String.valueOf(GAME_TYPE_NUMBER));
        AnalyzeUtils.postGetListData(getActivity(), url, params, mSteamHandler, SteamBean.class, false);
    }

    /**
     * Delivered on the main thread, so the header can be built or updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackOderBean packOderBean) {
        setHeaderView(recyclerView, packOderBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HintMessage hintMessage) {
        // Removing the header also resets IS_ADD_HEAD. Positions stop being shifted, and the next
        // PackOderBean event inflates a fresh header.
        recyclerView.removeHeadView();
        IS_ADD_HEAD = false;
    }

    private void setHeaderView(SwipeRecyclerViewNew recyclerView, PackOderBean packOderBean) {
        // Reuses the attached header when there is one, otherwise inflates a new one parented to
        // recyclerView without attaching it.
        View header = (IS_ADD_HEAD && mHeader != null) ? mHeader
                : LayoutInflater.from(getActivity()).inflate(R.layout.fragment_backpack_nodeal_layout, recyclerView, false);
        LinearLayout mNoDealContent = (LinearLayout) header.findViewById(R.id.ll_nodeal_content);
        TextView mTextviewPullContent = (TextView) header.findViewById(R.id.tv_nodeal_number);
        RecyclerView mMessageRecyclerviwe = (RecyclerView) header.findViewById(R.id.ll_message_container);
        // 显示未处理订单
        nodealList.clear();
        // getData must be non-empty, since nodealList.get(0) below reads its first order.
        nodealList.addAll(packOderBean.getData());
        mNoDealContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setVisibility(View.VISIBLE);
        // Shows the order count followed by a fixed suffix. For example, three pending orders give
        // "3条未处理".
        mTextviewPullContent.setText(packOderBean.getData().size() + "条未处理");
        final TradeOrderBean bean = nodealList.get(0);
        nodealAdapterList.clear();
        nodealAdapterList.add(nodealList.get(0));
        // With more than one order, the count label becomes a toggle. If the adapter shows more
        // than one row, it collapses back to the first order. Otherwise it expands to all of
        // nodealList.
        if (nodealList.size() > 1) {
            mTextviewPullContent.setVisibility(View.VISIBLE);
            mTextviewPullContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.getItemCount() > 1) {
                        nodealAdapterList.clear();
                        nodealAdapterList.add(bean);
                    } else {
                        nodealAdapterList.clear();
                        nodealAdapterList.addAll(nodealList);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // With a single order there is nothing to expand, so the toggle label is hidden.
            mTextviewPullContent.setVisibility(View.GONE);
        }
        // The header view is added only once. Later events update that same header view, refill
        // nodealAdapterList and notify the same adapter.
        if (!IS_ADD_HEAD) {
            mHeader = header;
            // The inner list's layout manager and adapter are set only when the header is first
            // attached. Reused headers keep them.
            mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(ApplicationHelper.getInstance()));
            mMessageRecyclerviwe.setAdapter(adapter);
            recyclerView.addHeadView(header);
        }
        // Refreshes the inner list in both cases, because nodealAdapterList was just refilled with
        // the first order.
        adapter.notifyDataSetChanged();
        IS_ADD_HEAD = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the fragment lives, and registering an already
        // registered subscriber makes EventBus throw, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onStart. The fragment receives events
        // until it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
