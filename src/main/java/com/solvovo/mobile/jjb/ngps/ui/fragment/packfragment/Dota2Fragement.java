/*
 * Shows the Dota2 game inventory as a pull-to-refresh, paged list with per-item checkboxes and a
 * select-all box, and lets the user cash out one selected item or withdraw several. Pages come
 * from a POST with game_type 1, and mSignHandler either replaces or appends to datas depending on
 * isRefresh; each response also writes account-scoped preferences. selectDatas holds the same
 * Inventory objects as datas, and each object's selector flag is kept in step with it so the
 * adapter can draw the checkboxes. Cash-out and withdrawal answers arrive on their own handlers,
 * which start a fresh refresh, and withdrawal also passes the returned trade orders to
 * NgBackpackActivity's static listener. EventBus messages add or remove a header of unprocessed
 * orders, and IS_ADD_HEAD records that header because it shifts click positions by one.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.rennevex.SwipeRecyclerViewNew;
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
import com.solvovo.mobile.jjb.ngps.model.pack.RecordsBean;
import com.solvovo.mobile.jjb.ngps.model.pack.TradeOrderBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.HintMessage;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：显示Dota2背包物品
 */

public class Dota2Fragement extends Fragment implements OnClickListener {

    private View view;
    private SwipeRecyclerViewNew recyclerView;
    private TextView mTextviewDiscount;
    private TextView mTextviewTakeout;
    private RecyclerViewAdapter mAdapter;
    private CheckBox bottom_checkbox;
    private TextView tv_select_checkbox;
    /**
     * Items currently ticked; they are the same objects as in datas, so calling setIs_selector on
     * them changes what the adapter draws.
     */
    private List<Inventory> selectDatas = new ArrayList<>();
    /**
     * Backing list of the main adapter, mutated in place: replaced on refresh and appended on
     * load-more.
     */
    private ArrayList<Inventory> datas = new ArrayList<>();
    private int page = 1;
    private boolean isRefresh = true;
    private LinearLayout ll_checkbox_out;
    private LinearLayout ll_bottom_layout;
    private RelativeLayout rl_no_data;
    /**
     * Sent as game_type on every page request made by postMePackData.
     */
    private final int GAME_TYPE_NUMBER = 1;
    private FragmentActivity activity;
    private TreadAdapter treadAdapter;
    /**
     * Full order list from the latest PackOderBean; nodealAdapterList is what treadAdapter
     * actually shows, either the first entry alone or all of them.
     */
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
    /**
     * True while a header view is attached; adapter positions then run one ahead of indices in
     * datas.
     */
    private boolean IS_ADD_HEAD = false;
    private boolean isBindingSteam;
    private final int NEED_REFRESHE_DATA = 10000;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pack_game_layout, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments or no such key the flag stays false.
            isBindingSteam = bundle.getBoolean("STEEAM_UUID", false);
        }
        // initData runs after onAttach, so activity is already set when adapters and dialogs are
        // built.
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The cast requires the host to be a FragmentActivity; the else branch only covers a
            // null context.
            activity = (FragmentActivity) context;
        } else {
            activity = getActivity();
        }
    }

    private void initData() {
        // treadAdapter is created once and bound to nodealAdapterList, so each header rebuild only
        // refills that list.
        treadAdapter = new TreadAdapter(activity, nodealAdapterList);
        recyclerView = ViewFindUtils.find(view, R.id.rv_match);
        mTextviewDiscount = ViewFindUtils.find(view, R.id.tv_discount);
        mTextviewTakeout = ViewFindUtils.find(view, R.id.tv_take_out);
        bottom_checkbox = ViewFindUtils.find(view, R.id.bottom_checkbox);
        tv_select_checkbox = ViewFindUtils.find(view, R.id.tv_select_checkbox);
        ll_checkbox_out = ViewFindUtils.find(view, R.id.ll_checkbox_out);
        ll_bottom_layout = ViewFindUtils.find(view, R.id.ll_bottom_layout);
        rl_no_data = ViewFindUtils.find(view, R.id.rl_no_data);
        mTextviewTakeout.setVisibility(View.VISIBLE);
        //RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // The adapter holds datas itself, which is why the code never reassigns datas and calls
        // notifyDataSetChanged after each change.
        mAdapter = new RecyclerViewAdapter(datas);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);//滚动到底部
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        //关闭条目变化动画
        ((SimpleItemAnimator)recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

        //SwipeRecyclerView
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                //刷新时隐藏头部未处理数据并取消全选
                if (IS_ADD_HEAD) {
                    NgBackpackActivity.hiddenRecycleviewHead();
                }
                // Flags are cleared on the objects before the list is emptied; otherwise items
                // still held in datas would keep drawing as ticked.
                for (Inventory inventory : selectDatas) {
                    inventory.setIs_selector(false);
                }
                selectDatas.clear();
                // If the box was checked, this fires its listener, which calls cancel() and resets
                // the label text.
                bottom_checkbox.setChecked(false);

                // Load-more may have been switched off after an empty page, so a refresh turns it
                // back on.
                recyclerView.setLoadMoreEnable(true);
                isRefresh = true;
                page = 1;
                postMePackData(page);
                // complete() here runs before the response; mSignHandler calls it again once page
                // 1 arrives.
                recyclerView.complete();
            }

            @Override
            public void onLoadMore() {
                // page holds the last requested page and steps back when a load-more fails.
                // isRefresh tells mSignHandler whether to append or replace.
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
                if (IS_ADD_HEAD) {
                    // The header occupies adapter position 0, so for example a tap at position 3
                    // maps to datas.get(2).
                    position--;
                }
                Inventory steamBean = null;
                // An out-of-range position is caught and logged, leaving steamBean null so no
                // detail screen opens.
                try {
                    steamBean = datas.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (steamBean != null) {
                    Intent intent = new Intent(activity, NgBackpackDetailActivity.class);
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
            public void onCheckboxClick(View view, int position, Inventory inventory, CheckBox checkbox) {
                if (IS_ADD_HEAD) {
                    position = position - 1;
                }
                // The checkbox's new state decides whether the item joins or leaves selectDatas;
                // removing an item that is not in the list does nothing.
                if (checkbox.isChecked()) {
                    selectDatas.add(inventory);
                    inventory.setIs_selector(true);
                } else {
                    selectDatas.remove(inventory);
                    inventory.setIs_selector(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(mAdapter);
        // First load: isRefresh starts true, so the response replaces datas and sets the
        // empty-state views.
        postMePackData(1);
        //底部复选框全选/取消
        bottom_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_select_checkbox.setText("取消");
                    all();
                } else {
                    tv_select_checkbox.setText("全选");
                    cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_checkbox_out:
                // performClick toggles the checkbox, which runs the select-all listener set at the
                // end of initData.
                bottom_checkbox.performClick();
                break;
            case R.id.tv_discount://选中折现
                // Cash-out needs exactly one item; zero or two and more are rejected with a toast
                // before any request.
                if (selectDatas.size() > 1) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "折现只能选择单个物品");
                    return;
                } else if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "您还没有选择折现物品");
                    return;
                }
                String tmoney = selectDatas.get(0).getTmoney();
                // "0.00", "0", null and an empty string all count as having no cash-out price.
                if ("0.00".equals(tmoney) || TextUtils.isEmpty(tmoney) || "0".equals(tmoney)) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "此物品暂时没有折现价格，折现操作不可用");
                    return;
                }
                AlertDialog dialog = new AlertDialog(activity);
                dialog.builder()
                        .setTitle(getResources().getString(R.string.prompt_txt))
                        .setMsg(getResources().getString(R.string.comfire_discount))
                        .setPositiveButton(getResources().getString(R.string.ensure), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only on the positive button and reads the selection as it
                                // stands when the button is pressed.
                                discount(selectDatas.get(0));
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.tv_take_out://选中提货
                if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "您还没有选择物品");
                    return;
                }
                // Joins ids with commas and no trailing comma, e.g. ids 12, 15 and 20 give
                // "12,15,20".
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
            default:
                break;
        }
    }

    /**
     * Sends the item's id and game_type with type "exchange"; the answer arrives on
     * mDiscountHandler, what 1 for success or 0 with the message in obj.
     */
    public void discount(Inventory invent) {
        final String url = SystemConfig.getApiUrl(ApiUrl.EXCHANGE_OR_DETAIL);
        StringParams params = new StringParams();
        params.put("id", invent.getId());
        params.put("game_type", invent.getGame_type());//游戏类型
        params.put("type", "exchange");//类型，exchange = 折现
        AnalyzeUtils.postGetListData(activity, url, params, mDiscountHandler, PackDetailInfo.class, true);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private Handler mDiscountHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ViewInject.toast(activity, getString(R.string.discount_success));
                    // Triggers the same path as a pull-down, reloading page 1 with the selection
                    // cleared.
                    recyclerView.onRefresh();
                    break;
                case 0:
                    ViewInject.toast(activity, (String) msg.obj);
                    break;
            }
        }
    };

    private Handler mSignHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // what 1 carries the parsed MePackInfo in obj; a null object leaves the list
                    // and the loading indicators untouched.
                    MePackInfo signInfo = (MePackInfo) msg.obj;
                    if (signInfo != null) {
                        List<RecordsBean> records = signInfo.getRecords();
                        String recordsString = JSON.toJSONString(records);
                        // Each response overwrites the stored records (as fastjson text), trade
                        // URLs and uuid under the ACCOUNT preference file.
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "user_backpage_records", recordsString);
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "steam_url", signInfo.getTrade_url());
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "steam_uuid", signInfo.getUuid());
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "steam_Tread_dealurl", signInfo.getTradeurl());
                        ArrayList<Inventory> list = (ArrayList<Inventory>) signInfo.getList();
                        // A null list is treated like a failure: the indicator stops and, on
                        // load-more, page steps back.
                        if (list == null) {
                            if (isRefresh) {
                                recyclerView.complete();
                            } else {
                                recyclerView.stopLoadingMore();
                                // E.g. a load-more for page 3 returns no list, page goes back to
                                // 2, and the next load-more asks for 3 again.
                                page -= 1;
                            }
                            return;
                        }
                        if (isRefresh) {//刷新操作
                            // 如果有刷新，重置数据。
                            recyclerView.complete();
                            datas.clear();
                            datas.addAll(list);
                            //通知数据集更新
                            mAdapter.notifyDataSetChanged();
                            // An empty first page swaps the bottom action bar for the no-data
                            // view.
                            if (list.size() == 0) {
                                ll_bottom_layout.setVisibility(View.GONE);
                                rl_no_data.setVisibility(View.VISIBLE);
                            } else {
                                ll_bottom_layout.setVisibility(View.VISIBLE);
                                rl_no_data.setVisibility(View.GONE);
                            }
                        } else {//加载操作
                            recyclerView.stopLoadingMore();//停止加载
                            // An empty later page marks the end of data; load-more stays off until
                            // the next refresh re-enables it.
                            if (list.size() > 0) {//数据没有加载完
                                datas.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ViewInject.toast(ApplicationHelper.getInstance(), "没有数据了");
                                recyclerView.setLoadMoreEnable(false);
                            }
                        }
                    }
                    break;
                case 0:
                    // Same rollback as the null-list case, then the server message from obj is
                    // shown.
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                        page -= 1;
                    }
                    int code = msg.arg2;
                    ViewInject.toast(ApplicationHelper.getInstance(), (String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Clears first, then adds every item, so selectDatas matches datas with no duplicates.
     */
    public void all() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            bean.setIs_selector(true);
            selectDatas.add(bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips each flag and rebuilds selectDatas from the items now ticked; e.g. with three items
     * and only the first ticked, the second and third end up selected. The label is then reset to
     * 全选.
     */
    public void inverse(CheckBox checkBox, TextView textView) {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            bean.setIs_selector(!bean.isIs_selector());
            if (bean.isIs_selector()) selectDatas.add(bean);
        }
        mAdapter.notifyDataSetChanged();
        textView.setText("全选");
    }

    /**
     * Empties the selection and clears every item's flag so no row draws as ticked.
     */
    public void cancel() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            if (bean.isIs_selector()) bean.setIs_selector(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The answer always goes to mSignHandler, which reads isRefresh, so callers set isRefresh
     * before calling; get_data is sent as 0.
     */
    private void postMePackData(int dataPage) {
        String url = SystemConfig.getApiUrl(ApiUrl.ME_PACKAGE);
        StringParams params = new StringParams();
        params.put("game_type", GAME_TYPE_NUMBER + "");
        params.put("get_data", 0 + "");
        params.put("page", dataPage + "");
        AnalyzeUtils.postBean(activity, url, params, mSignHandler, MePackInfo.class, true);
    }

    /**
     * strIds is the comma-joined id list built in onClick; the answer arrives on mSteamHandler.
     */
    private void steamSave(String strIds) {
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_SAVE_ITEM);
        StringParams params = new StringParams();
        params.put("ids", strIds);
        AnalyzeUtils.postBean(activity, url, params, mSteamHandler, PackOderBean.class, true);
    }

    private Handler mSteamHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // On success the list refreshes; if both the response and the static listener
                    // exist, the returned orders go to checkTradeStatus and then needDealOder.
                    PackOderBean packOderBean = (PackOderBean) msg.obj;
                    ViewInject.toast(ApplicationHelper.getInstance(), "取出物品成功");
                    recyclerView.onRefresh();
                    if (packOderBean != null && NgBackpackActivity.listner != null) {
                        // A new list is built so the listener receives its own ArrayList rather
                        // than the bean's list.
                        ArrayList<TradeOrderBean> list = new ArrayList<>();
                        list.addAll(packOderBean.getData());
                        NgBackpackActivity.listner.checkTradeStatus(list);
                        NgBackpackActivity.listner.needDealOder(list);
                    }
                    break;
                case 0:
                    int code = msg.arg2;
                    ViewInject.toast(ApplicationHelper.getInstance(), (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while onDestroy unregisters once, so registration is guarded
        // against a duplicate register.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy means events still arrive while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A PackOderBean posted on the bus rebuilds the pending-order header on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackOderBean packOderBean) {
        setHeaderView(recyclerView, packOderBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HintMessage hintMessage) {
        recyclerView.removeHeadView();
        IS_ADD_HEAD = false;
    }

    /**
     * @param recyclerView 要添加头部的列表
     * @param packOderBean 未处理的订单信息
     */
    private void setHeaderView(SwipeRecyclerViewNew recyclerView, PackOderBean packOderBean) {
        // The header is inflated against recyclerView for layout params but not attached;
        // addHeadView attaches it later.
        View header = LayoutInflater.from(activity).inflate(R.layout.fragment_backpack_nodeal_layout, recyclerView, false);
        LinearLayout mNoDealContent = (LinearLayout) header.findViewById(R.id.ll_nodeal_content);
        TextView mTextviewPullContent = (TextView) header.findViewById(R.id.tv_nodeal_number);
        RecyclerView mMessageRecyclerviwe = (RecyclerView) header.findViewById(R.id.ll_message_container);
        nodealList.clear();
        // getData() needs at least one entry, because the first order is read right after this.
        nodealList.addAll(packOderBean.getData());
        mNoDealContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setVisibility(View.VISIBLE);
        // E.g. three orders give the text "3条未处理".
        mTextviewPullContent.setText(packOderBean.getData().size() + "条" + "未处理");
        final TradeOrderBean bean = nodealList.get(0);
        nodealAdapterList.clear();
        // The header starts collapsed, showing only the first order.
        nodealAdapterList.add(nodealList.get(0));
        if (nodealList.size() > 1) {
            mTextviewPullContent.setVisibility(View.VISIBLE);
            mTextviewPullContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the count toggles the list: with three orders a tap expands 1 row to
                    // 3, and the next tap collapses back to 1.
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
            // With a single order there is nothing to expand, so the count text and its toggle are
            // hidden.
            mTextviewPullContent.setVisibility(View.GONE);
        }
        // Any header already attached is replaced by this freshly inflated view, so the count
        // text and toggle shown always match the latest orders.
        if (IS_ADD_HEAD) {
            recyclerView.removeHeadView();
        }
        // The header's inner list reuses the shared treadAdapter, whose data was just refilled.
        mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(ApplicationHelper.getInstance()));
        mMessageRecyclerviwe.setAdapter(treadAdapter);
        recyclerView.addHeadView(header);
        treadAdapter.notifyDataSetChanged();
        IS_ADD_HEAD = true;
    }

}
