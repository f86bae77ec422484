/*
 * Shows a paged list of backpack inventory items for game type 2, fetched from the server, and
 * lets the user pick items to exchange or extract. The list refreshes on pull-down and appends on
 * load-more. Each reply arrives in a Handler that replaces or appends `datas` according to
 * `isRefresh`, or rolls `page` back when the request fails. Selection lives both in each item's
 * selector flag and in `selectDatas`, kept in step by the row checkbox listener and the bottom
 * select-all box. EventBus messages add or remove a header listing pending trade orders, and while
 * that header is shown, adapter positions are one ahead of indexes in `datas`.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnCheckboxChangeListner;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.adapter.pack.RecyclerViewAdapter;
import com.solvovo.mobile.jjb.ngps.adapter.pack.TreadAdapter;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.model.pack.MePackInfo;
import com.solvovo.mobile.jjb.ngps.model.pack.PackDetailInfo;
import com.solvovo.mobile.jjb.ngps.model.pack.PackOderBean;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.HintMessage;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CsgoFragment extends Fragment implements View.OnClickListener {
    private SwipeRecyclerViewNew recyclerView; //RecyclerView控件
    private FragmentActivity activity;
    private TextView mTextviewDiscount; //一键兑现
    private TextView mTextviewTakeout; //一键提取
    private View view;
    private CheckBox bottom_checkbox; //底部全选框
    private TextView tv_select_checkbox; //底部全选框文字（全选、反选、取消）
    private LinearLayout ll_checkbox_out; //底部全选框所在布局
    private RecyclerViewAdapter mAdapter;
    /**
     * Holds the same Inventory objects as `datas` whose selector flag is set; its order is the
     * order of the ids sent by the take-out action.
     */
    private List<Inventory> selectDatas = new ArrayList<>();
    private ArrayList<Inventory> datas = new ArrayList<>();
    private TreadAdapter treadAdapter; //未处理订单 适配器
    /**
     * Moved forward before a load-more request and moved back in `mSignHandler` when that request
     * fails or returns nothing usable.
     */
    private int page = 1;  //加载页数
    /**
     * Read by `mSignHandler` to decide whether a reply replaces the list or is appended to it, and
     * which loading indicator to stop.
     */
    private boolean isRefresh = true;  //上拉或者下拉性质的标志
    private final int GAME_TYPE_NUMBER = 2; //Steam仓库类型：csgo仓库
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>(); //未处理订单列表
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();//未处理订单 数据
    /**
     * True while the pending-order header is attached; the item click listener then subtracts one
     * from each position to skip the header row.
     */
    private boolean IS_ADD_HEAD = false; //是否已添加头部View
    private LinearLayout ll_bottom_layout; //底部布局（全选 、一键兑现....布局）
    private RelativeLayout rl_no_data; //无数据显示

    /**
     * 请求需要重新获取数据的标语
     */
    private final int NEED_REFRESHE_DATA = 10000;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `initData` must run after inflation because every view lookup in it searches `view`.
        view = inflater.inflate(R.layout.fragment_pack_game_layout, container, false);
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // `onAttach` runs before `onCreateView`, so `activity` is already set when `initData`
        // passes it to adapters and requests.
        if (context instanceof HomeActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = this.getActivity();
        }
    }

    private void initData() {
        // The adapter is bound to `nodealAdapterList` itself, so `setHeaderView` changes what the
        // header shows by mutating that list and calling notify.
        treadAdapter = new TreadAdapter(activity, nodealAdapterList);
        recyclerView = (SwipeRecyclerViewNew) ViewFindUtils.find(view, R.id.rv_match);
        mTextviewDiscount = (TextView) ViewFindUtils.find(view, R.id.tv_discount);
        mTextviewTakeout = (TextView) ViewFindUtils.find(view, R.id.tv_take_out);
        bottom_checkbox = (CheckBox) ViewFindUtils.find(view, R.id.bottom_checkbox);
        tv_select_checkbox = (TextView) ViewFindUtils.find(view, R.id.tv_select_checkbox);
        ll_checkbox_out = (LinearLayout) ViewFindUtils.find(view, R.id.ll_checkbox_out);
        ll_bottom_layout = (LinearLayout) ViewFindUtils.find(view, R.id.ll_bottom_layout);
        rl_no_data = (RelativeLayout)ViewFindUtils.find(view,R.id.rl_no_data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // The adapter wraps `datas` directly; the handlers and selection methods change `datas` or
        // item flags and then call `notifyDataSetChanged`.
        mAdapter = new RecyclerViewAdapter(datas);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the header and drops all selections, because the reply replaces
                // every Inventory object in `datas`.
                if (IS_ADD_HEAD) {
                    NgBackpackActivity.hiddenRecycleviewHead();
                }
                for (Inventory inventory : selectDatas) {
                    inventory.setIs_selector(false);
                }
                selectDatas.clear();

                // If the box was checked, this fires its listener, which runs `cancel()` and
                // resets the label to the select-all text.
                bottom_checkbox.setChecked(false);

                isRefresh = true;
                page = 1;
                // Re-enables load-more, since an earlier empty page may have turned it off in
                // `mSignHandler`.
                recyclerView.setLoadMoreEnable(true);
                postMePackData(page);
                recyclerView.complete();

            }

            @Override
            public void onLoadMore() {
                // Example: with `page` at 2, this asks for page 3. If that fails, the handler sets
                // `page` back to 2, so the next load-more asks for 3 again.
                isRefresh = false;
                page += 1;
                postMePackData(page);
            }
        });
        mTextviewDiscount.setOnClickListener(this);
        ll_checkbox_out.setOnClickListener(this);
        mTextviewTakeout.setOnClickListener(this);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // With the header shown, the first data row sits at adapter position 1. A tap at
                // position 3 therefore opens `datas.get(2)`.
                if (IS_ADD_HEAD) {
                    position--;
                }

                Inventory steamBean = null;
                // An out-of-range index, such as -1 from tapping the header itself, is caught here
                // and leaves `steamBean` null, so no detail screen opens.
                try {
                    steamBean = datas.get(position);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (steamBean != null) {
                    Intent intent = new Intent(activity, NgBackpackDetailActivity.class);
                    // The tapped item travels to the detail screen under the key
                    // "backpack_detail".
                    intent.putExtra("backpack_detail", steamBean);
                    startActivity(intent);


                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mAdapter.setCheckedChangeListener(new OnCheckboxChangeListner() {
            @Override
            public void onCheckboxClick(View v, int position, Inventory steamBean, CheckBox checkBox) {
                if (IS_ADD_HEAD) {
                    position--;
                }
                // The checkbox state after the click decides whether the item joins or leaves
                // `selectDatas`; its selector flag is set to match so rebound rows show the same
                // state.
                if (checkBox.isChecked()) {
                    selectDatas.add(steamBean);
                    steamBean.setIs_selector(true);
                } else {
                    selectDatas.remove(steamBean);
                    steamBean.setIs_selector(false);

                }
                mAdapter.notifyDataSetChanged();

            }
        });

        recyclerView.setAdapter(mAdapter);
        // Loads page one as soon as the adapter is attached; `isRefresh` starts true, so this
        // reply replaces the empty list.
        postMePackData(1);
        // Checking the box selects every loaded item and relabels it for cancelling. Unchecking
        // clears every selection, including the reset done by `onRefresh`.
        bottom_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_select_checkbox.setText(getText(R.string.cancle_select));
                    all();

                } else {
                    tv_select_checkbox.setText(getText(R.string.all_select));
                    cancel();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps anywhere on the row around the bottom checkbox are forwarded to it, which
            // toggles it and runs its change listener.
            case R.id.ll_checkbox_out://底部全选所在ll布局
                bottom_checkbox.performClick();
                break;
            case R.id.tv_discount:
                // 兑现
                if (selectDatas.size() > 1) {
                    ViewInject.toast(ApplicationHelper.getInstance(), getString(R.string.only_single));
                    return;
                } else if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), getString(R.string.discount_unavailable));
                    return;
                }
                String tmoney = selectDatas.get(0).getTmoney();
                // An item whose price is empty, "0" or "0.00" cannot be exchanged.
                if ("0.00".equals(tmoney) || TextUtils.isEmpty(tmoney) || "0".equals(tmoney)) {
                    ViewInject.toast(ApplicationHelper.getInstance(), getString(R.string.no_price_unavailable));
                    return;
                }

                AlertDialog dialog = new AlertDialog(activity);
                dialog.builder().setTitle(this.getResources().getString(R.string.prompt_txt))
                        .setMsg(this.getResources().getString(R.string.comfire_discount))
                        .setPositiveButton(this.getResources().getString(R.string.ensure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is read from `selectDatas` when the user confirms, not
                                // when the dialog opens.
                                discount(selectDatas.get(0));
                            }
                        }).setNegativeButton(this.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(View v) {


                    }
                }).show();
                break;
            case R.id.tv_take_out:

                if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), getString(R.string.not_choice));
                    return;
                }
                //一键提取 多件
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectDatas.size(); i++) {
                    Inventory inventory = selectDatas.get(i);
                    stringBuilder.append(inventory.getId());
                    if (i != selectDatas.size() - 1) {
                        stringBuilder.append(",");
                    }
                }

                steamSave(stringBuilder.toString());

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only `NEED_REFRESHE_DATA` triggers a reload; every other request code is ignored.
        switch (requestCode) {
            case NEED_REFRESHE_DATA:
                recyclerView.onRefresh();
                break;

        }
    }

    /**
     * 一键兑现操作
     */
    public void discount(Inventory invent) {
        // Sends type "exchange" for the given item. The reply goes to mDiscountHandler, which
        // toasts and on success reloads the list.
        String url = SystemConfig.getApiUrl(ApiUrl.EXCHANGE_OR_DETAIL);
        StringParams params = new StringParams();
        params.put("id", invent.getId());
        params.put("game_type", invent.getGame_type());
        params.put("type", "exchange");
        AnalyzeUtils.postGetListData(activity, url, params, mDiscountHandler, PackDetailInfo.class, true);
    }

    /**
     * Reply handler for `discount`: `what` 0 carries an error string to toast, and 1 means
     * success, which toasts and reloads the list. Built with no Looper argument, it uses the
     * Looper of the thread that creates the fragment.
     */
    private Handler mDiscountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://请求失败
                    ViewInject.toast(activity, (String) msg.obj);
                    break;
                case 1://请求成功
                    ViewInject.toast(activity, getString(R.string.discount_success));
                    recyclerView.onRefresh();
                    break;
            }
        }
    };

    /**
     * steam 储存交易物品（一键提取）
     */
    private void steamSave(String strIds) {
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_SAVE_ITEM);
        StringParams param = new StringParams();
        // The server receives the selected ids as one comma-separated string built in `onClick`.
        param.put("ids", strIds);
        AnalyzeUtils.postBean(activity, url, param, mSteamHandler, PackOderBean.class, true);
    }

    private Handler mSteamHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://请求失败
                    String msgStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgStr)) {
                        ViewInject.toast(ApplicationHelper.getInstance(), msgStr);
                    }
                    break;
                case 1://请求成功
                    // On success the list reloads, and the returned orders are handed to the
                    // static listener on NgBackpackActivity. Both of its calls receive the same
                    // copied list.
                    PackOderBean packOderBean = (PackOderBean) msg.obj;
                    ViewInject.toast(ApplicationHelper.getInstance(), getString(R.string.take_out_success));
                    recyclerView.onRefresh();
                    if (packOderBean != null && NgBackpackActivity.listner != null) {
                        ArrayList<TradeOrderBean> list = new ArrayList<>();
                        list.addAll(packOderBean.getData());
                        NgBackpackActivity.listner.checkTradeStatus(list);
                        NgBackpackActivity.listner.needDealOder(list);
                    }
                    break;

            }
        }
    };

    /**
     * 背包 获取列表数据
     */
    private void postMePackData(int dataPage) {
        String url = SystemConfig.getApiUrl(ApiUrl.ME_PACKAGE);
        StringParams param = new StringParams();
        // Every page request asks for game type 2 with "get_data" set to "0"; only the page number
        // changes between calls.
        param.put("game_type", "" + GAME_TYPE_NUMBER);
        param.put("get_data", "0");
        param.put("page", dataPage + "");
        AnalyzeUtils.postBean(activity, url, param, mSignHandler, MePackInfo.class, true);
    }

    /**
     * Reply handler for list requests. On failure, or on a success with no body or no list, it
     * stops the active indicator and, during load-more, rolls `page` back.
     */
    private Handler mSignHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://请求失败
                    // A failed refresh only stops the pull indicator, while a failed load-more
                    // also undoes the page increment from `onLoadMore`.
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                        page -= 1;
                    }
                    String msgStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgStr)) {
                        ViewInject.toast(ApplicationHelper.getInstance(), msgStr);
                    }
                    break;
                case 1://请求成功
                    MePackInfo signInfo = (MePackInfo) msg.obj;
                    // A success carrying no object is treated the same as a failure.
                    if (signInfo == null) {
                        if (isRefresh) {
                            recyclerView.complete();
                        } else {
                            recyclerView.stopLoadingMore();
                            page -= 1;
                        }
                        return;
                    }
                    ArrayList<Inventory> list = (ArrayList<Inventory>) signInfo.getList();
                    if (null == list) {//判断数据是否为空
                        if (isRefresh) {
                            recyclerView.complete();
                        } else {
                            recyclerView.stopLoadingMore();
                            page -= 1;
                        }
                        return;
                    }

                    // A refresh reply replaces `datas` completely. Any selections were already
                    // dropped in `onRefresh`.
                    if (isRefresh) {//如果是下拉刷新，则清空一下数据，否则就添加数据到datas列表中
                        recyclerView.complete();
                        datas.clear();
                        datas.addAll(list);
                        mAdapter.notifyDataSetChanged();

                        // An empty first page hides the bottom action bar and shows the no-data
                        // view; any items bring the bar back.
                        if (list.size() == 0) {
                            ll_bottom_layout.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);

                        }else{
                            ll_bottom_layout.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                        }

                        // A first page with fewer than 12 items, for example 7, stops the
                        // load-more indicator.
                        if (list.size() < 12) {
                            recyclerView.stopLoadingMore();
                        }
                    } else {
                        // A load-more reply is appended. An empty one shows a no-more-data toast
                        // and disables load-more until the next refresh enables it again.
                        recyclerView.stopLoadingMore();
                        if (list.size() > 0) {
                            datas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ViewInject.toast(ApplicationHelper.getInstance(),getString(R.string.not_more_data));
                            recyclerView.setLoadMoreEnable(false);
                        }
                    }
            }
        }
    };

    /**
     * Runs on the main thread; each pending-order event rebuilds the header from that event's
     * orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackOderBean packOderBean) {
        setHeaderView(recyclerView, packOderBean);
    }

    /**
     * Removes the header and clears the flag, so item click positions stop being shifted by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HintMessage hintMessage) {
        recyclerView.removeHeadView();
        IS_ADD_HEAD = false;
    }

    /**
     * 头部信息提示添加View
     */
    private void setHeaderView(SwipeRecyclerViewNew recyclerView, PackOderBean packOderBean) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_backpack_nodeal_layout, recyclerView, false);
        LinearLayout mNoDealContent = (LinearLayout) header.findViewById(R.id.ll_nodeal_content);
        TextView mTextviewPullContent = (TextView) header.findViewById(R.id.tv_nodeal_number);
        RecyclerView mMessageRecyclerviwe = (RecyclerView) header.findViewById(R.id.ll_message_container);
        // `packOderBean.getData()` must hold at least one order, since `nodealList.get(0)` is read
        // just below.
        nodealList.clear();
        nodealList.addAll(packOderBean.getData());
        mNoDealContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setText(packOderBean.getData().size() + getString(R.string.no_deal));
        // The first order is kept so that collapsing the header can show just this order again.
        final TradeOrderBean bean = nodealList.get(0);

        nodealAdapterList.clear();
        nodealAdapterList.add(nodealList.get(0));


        // With several orders, tapping the count text switches the header between the first order
        // alone and all orders, using the adapter's item count to tell which state it is in.
        // Example: with 3 orders, the collapsed count of 1 expands to 3, and the next tap shows 1
        // again.
        if (nodealList.size() > 1) {
            mTextviewPullContent.setVisibility(View.VISIBLE);

            mTextviewPullContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (treadAdapter.getItemCount() > 1) {
                        nodealAdapterList.clear();
                        nodealAdapterList.add(bean);
                    } else {
                        nodealAdapterList.clear();
                        nodealAdapterList.addAll(nodealList);
                    }
                    treadAdapter.notifyDataSetChanged();
                }
            });


        } else {
            // With a single order there is nothing to expand, so the count text is hidden.
            mTextviewPullContent.setVisibility(View.GONE);


        }


        // Any header already attached is replaced by this freshly inflated view, so the count
        // text and toggle shown always match the latest orders.
        if (IS_ADD_HEAD) {
            recyclerView.removeHeadView();
        }
        mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(ApplicationHelper.getInstance()));
        mMessageRecyclerviwe.setAdapter(treadAdapter);
        recyclerView.addHeadView(header);
        treadAdapter.notifyDataSetChanged();
        IS_ADD_HEAD = true;

    }


    @Override
    public void onStart() {
        super.onStart();
        // `onStart` runs each time the fragment starts, so the check prevents registering twice.
        // Unregistering happens only in `onDestroy`, so events still arrive while the fragment is
        // stopped.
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
        EventBus.getDefault().unregister(this);
    }


    /**
     * 底部全选 ----> 全选：选择所有物品
     */
    public void all() {
        // Clearing first keeps `selectDatas` free of duplicates when items selected by hand are
        // added again.
        selectDatas.clear();
        Inventory bean;
        for (int i = 0; i < datas.size(); i++) {
            bean = datas.get(i);
            bean.setIs_selector(true);
            selectDatas.add(bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void inverse(CheckBox mCheckBox, TextView textView) {
        // Flips every item's flag and rebuilds `selectDatas` from the new flags. Example: with A
        // selected and B not, afterwards only B is selected.
        selectDatas.clear();
        Inventory bean = null;
        for (int i = 0; i < datas.size(); i++) {
            bean = datas.get(i);
            bean.setIs_selector(!bean.isIs_selector());
            if (bean.isIs_selector())
                selectDatas.add(bean);
        }
        mAdapter.notifyDataSetChanged();
        textView.setText(getText(R.string.all_select));
    }

    /**
     * 取消选择
     */
    public void cancel() {
        // Clears every item's flag, so rebound rows show unchecked boxes.
        selectDatas.clear();
        Inventory bean;
        for (int i = 0; i < datas.size(); i++) {
            bean = datas.get(i);
            if (bean.isIs_selector()) {
                bean.setIs_selector(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
