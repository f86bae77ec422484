/*
 * Shows the user's Dota2 Steam inventory in a pull-to-refresh list, lets the user tick items and
 * deposit the ticked ones, and shows pending trade orders as a list header. postMePackData
 * requests the inventory and mSteamHandler fills datas, which RecyclerSteamAdapter displays. The
 * item checkboxes and the bottom select-all box keep selectDatas and each SteamBean's selector
 * flag in step. The take-in button joins the selected ids, and steamGet posts them;
 * mSteamGetHandler then toasts, asks the list to refresh and passes the returned order to
 * NgBackpackActivity.listner. EventBus events, received on the main thread, add or remove the
 * pending-order header, and IS_ADD_HEAD records which, so tapped positions can be shifted by one.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.steamfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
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

public class Dota2SteamFragement extends Fragment implements View.OnClickListener {
    private View view;
    /**
     * Holds the same SteamBean objects that are in datas, not copies; each selected bean also has
     * its selector flag set to true, and every path here that changes one also changes the other.
     */
    private List<SteamBean> selectDatas = new ArrayList<>();
    /**
     * This list is handed to RecyclerSteamAdapter in initData and is only mutated in place, so the
     * adapter keeps seeing the current items.
     */
    private ArrayList<SteamBean> datas = new ArrayList<>();
    private int page = 1;
    /**
     * Picks the branch in mSteamHandler: true replaces datas with the response, false appends to
     * it.
     */
    private boolean isRefresh = true;
    /**
     * Sent as game_type_id with deposit requests; the inventory request in postMePackData sends
     * its own literal "1" as game_type.
     */
    private final int GAME_TYPE_NUMBER = 1;
    private SwipeRecyclerViewNew recyclerView;
    private RecyclerSteamAdapter mAdapter;
    private TextView mTextviewTakeout;
    private CheckBox bottom_checkbox;
    private TextView tv_select_checkbox;
    private LinearLayout ll_checkbox_out, ll_bottom_layout;
    private RelativeLayout rl_no_data;
    //消息
    private TreadAdapter adapter;
    /**
     * Full list of pending orders copied from the latest PackOderBean event.
     */
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
    /**
     * True while the pending-order header is attached to recyclerView; while it is, adapter
     * positions are one higher than datas indices.
     */
    private boolean IS_ADD_HEAD = false;
    /**
     * Kept across events so that later PackOderBean events update the header already in the list
     * instead of adding another.
     */
    private View headView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view must be set before initData, which looks up every child view through it.
        view = inflater.inflate(R.layout.fragment_steam_game_layout, container, false);
        initData();
        return view;
    }

    /**
     * Finds the views, builds both adapters, attaches the listeners and then starts the first
     * inventory request, so a response can only arrive once the adapter and listeners are in
     * place.
     */
    private void initData() {
        adapter = new TreadAdapter(ApplicationHelper.getInstance(), nodealAdapterList);
        recyclerView = ViewFindUtils.find(view, R.id.rv_match);
        mTextviewTakeout = ViewFindUtils.find(view, R.id.tv_take_in);
        bottom_checkbox = ViewFindUtils.find(view, R.id.bottom_checkbox);
        tv_select_checkbox = ViewFindUtils.find(view, R.id.tv_select_checkbox);
        ll_checkbox_out = ViewFindUtils.find(view, R.id.ll_checkbox_out);
        ll_bottom_layout = ViewFindUtils.find(view, R.id.ll_bottom_layout);
        rl_no_data = ViewFindUtils.find(view, R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new RecyclerSteamAdapter(datas);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                if (IS_ADD_HEAD) {
                    // With the header present, the hosting backpack activity is told, through its
                    // static method, to hide its head before reloading.
                    NgBackpackActivity.hiddenRecycleviewHead();
                }
                // Flags are cleared on the beans before the selection is emptied, so rows still
                // shown until new data arrives draw unchecked.
                for (SteamBean steamBean : selectDatas) {
                    steamBean.setIs_selector(false);
                }
                selectDatas.clear();
                postMePackData();
                // The refresh spinner is stopped right away rather than when the response comes
                // in.
                recyclerView.complete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Paging is off; the list is only ever reloaded whole through the refresh path.
        recyclerView.setLoadMoreEnable(false);
        ll_checkbox_out.setOnClickListener(this);
        mTextviewTakeout.setOnClickListener(this);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (IS_ADD_HEAD) {
                    // The header takes position 0, so a tap at adapter position 3 maps to datas
                    // index 2.
                    pos--;
                }
                SteamBean steamBean = null;
                // An out-of-range index, such as the header itself giving -1 after the shift, is
                // caught here; steamBean stays null and no detail screen opens.
                try {
                    steamBean = datas.get(pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != steamBean) {
                    // The tapped bean travels to the detail screen as the "steam_detail" extra.
                    Intent mIntent = new Intent(ApplicationHelper.getInstance(), NgSteamDetailActivity.class);
                    mIntent.putExtra("steam_detail", steamBean);
                    startActivity(mIntent);

                }
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });
        mAdapter.setCheckedChangeListener(new OnSteamCheckboxChangeListner() {
            @Override
            public void onCheckboxClick(View view, int pos, SteamBean cardBean, CheckBox check) {
                int realPosition = 0;
                if (IS_ADD_HEAD) {
                    realPosition = pos - 1;
                }
                // The checkbox's state after the click decides the action: checked adds the bean
                // to selectDatas, unchecked removes it.
                if (check.isChecked()) {
                    selectDatas.add(cardBean);
                    cardBean.setIs_selector(true);
                } else {
                    selectDatas.remove(cardBean);
                    cardBean.setIs_selector(false);
                }
                // A full redraw makes every row's checkbox match its bean's selector flag.
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
        postMePackData();
        // The bottom checkbox drives select-all: checked selects every item and shows "取消",
        // unchecked clears all and shows "全选".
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
                //全选
                bottom_checkbox.performClick();
                break;
            case R.id.tv_take_in:
                // With nothing selected only a toast is shown and no request is sent.
                if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "您还没有选择物品");
                } else {
                    // Ids are joined with commas and no trailing comma: selected ids 5, 9 and 12
                    // produce "5,9,12".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectDatas.size(); i++) {
                        SteamBean inventory = selectDatas.get(i);
                        stringBuilder.append(inventory.getId());
                        if (i != selectDatas.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    steamGet(stringBuilder.toString());
                }
                break;
            case R.id.tv_discount:
                // Cashing out accepts exactly one selected item, which is passed to
                // StockDiscountActivity as "backpack_detail"; zero or several items only produce a
                // toast.
                if (selectDatas.size() > 1) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "折现只能选择单个物品");
                } else if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "您还没有选择折现物品");
                } else {
                    Intent intent = new Intent(ApplicationHelper.getInstance(), StockDiscountActivity.class);
                    intent.putExtra("backpack_detail", selectDatas.get(0));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Receives the deposit result: what 0 is a failure with the message text in obj, and what 1 is
     * a success with a TradeOrderBean in obj.
     */
    private Handler mSteamGetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //失败
                    int statusCode = msg.arg2;
                    ViewInject.toast(ApplicationHelper.getInstance(), (String) msg.obj);
                    break;
                case 1:
                    //成功
                    TradeOrderBean packOderBean = (TradeOrderBean) msg.obj;
                    ViewInject.toast(ApplicationHelper.getInstance(), "存入成功");
                    recyclerView.onRefresh();
                    // The order is forwarded only when both the order and the activity's static
                    // listener exist; it is wrapped in a one-element list because both listener
                    // methods take lists.
                    if (packOderBean != null && NgBackpackActivity.listner != null) {
                        ArrayList<TradeOrderBean> arrayList = new ArrayList<>();
                        arrayList.add(packOderBean);
                        NgBackpackActivity.listner.checkTradeStatus(arrayList);
                        NgBackpackActivity.listner.needDealOder(arrayList);
                    }
                    break;

            }
        }
    };

    /**
     * Posts the comma-joined ids with the Dota2 game type id; the response is parsed as a
     * TradeOrderBean and delivered to mSteamGetHandler.
     */
    private void steamGet(String strIds) {
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_GET_ITEM);
        StringParams params = new StringParams();
        params.put("ids", strIds);
        params.put("game_type_id", GAME_TYPE_NUMBER + "");
        AnalyzeUtils.postBean(getActivity(), url, params, mSteamGetHandler, TradeOrderBean.class, true);
    }

    /**
     * Rebuilds the selection from scratch, so no bean appears twice even if some were already
     * selected.
     */
    public void all() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            SteamBean cardBean = datas.get(i);
            cardBean.setIs_selector(true);
            selectDatas.add(cardBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips every bean's flag and rebuilds selectDatas from the flipped result: with three items
     * and only the first selected, items two and three end up selected. The given text view is
     * then reset to "全选".
     */
    public void inverse(CheckBox cb_all, TextView ADD) {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            SteamBean cardBean = datas.get(i);
            cardBean.setIs_selector(!cardBean.isIs_selector());
            if (cardBean.isIs_selector()) {
                selectDatas.add(cardBean);
            }
        }
        mAdapter.notifyDataSetChanged();
        ADD.setText("全选");
    }

    /**
     * Empties the selection and clears the flag on every bean that had it set.
     */
    public void cancel() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            SteamBean cardBean = datas.get(i);
            if (cardBean.isIs_selector()) {
                cardBean.setIs_selector(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 背包数据
     */
    private Handler mSteamHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //失败
                    int statusCode = msg.arg2;
                    ViewInject.toast(ApplicationHelper.getInstance(), (String) msg.obj);
                    break;
                case 1:
                    //成功
                    ArrayList<SteamBean> beanArrayList = (ArrayList<SteamBean>) msg.obj;
                    // A null or empty result empties datas, shows the no-data view and hides the
                    // bottom bar.
                    if (null != beanArrayList && beanArrayList.size() != 0) {
                        ll_bottom_layout.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        // On refresh the list is replaced wholesale; otherwise new items are
                        // appended after the existing ones.
                        if (isRefresh) {
                            recyclerView.complete();
                            datas.clear();
                            datas.addAll(beanArrayList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // In the append branch the load-more footer is stopped, and an empty
                            // page shows "没有数据了" and switches paging off.
                            recyclerView.stopLoadingMore();
                            if (beanArrayList.size() > 0) {
                                datas.addAll(beanArrayList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ViewInject.toast(ApplicationHelper.getInstance(), "没有数据了");
                                recyclerView.setLoadMoreEnable(false);
                            }
                        }
                    } else {
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                        ll_bottom_layout.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }
    };

    /**
     * Requests the Steam stock for game type "1" without a page parameter; the result is parsed as
     * a list of SteamBean and delivered to mSteamHandler.
     */
    private void postMePackData() {
        //请求数据
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_STOCK);
        StringParams p = new StringParams();
        p.put("game_type", "1");
        AnalyzeUtils.postGetListData(getActivity(), url, p, mSteamHandler, SteamBean.class, false);

    }

    /**
     * Each PackOderBean event builds the pending-order header, or refreshes it if it is already
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackOderBean packOderBean) {
        setHeaderView(recyclerView, packOderBean);
    }

    /**
     * A HintMessage removes the header and clears IS_ADD_HEAD, so tapped positions are no longer
     * shifted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HintMessage packOderBean) {
        recyclerView.removeHeadView();
        IS_ADD_HEAD = false;
    }

    /**
     * A new header is inflated only when none is attached or none exists yet; otherwise the
     * attached view is reused and its contents are updated in place.
     */
    private void setHeaderView(final SwipeRecyclerViewNew swipeRecyclerViewNew, PackOderBean packOderBean) {
        if (!IS_ADD_HEAD || headView == null) {
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_backpack_nodeal_layout, swipeRecyclerViewNew, false);
        }
        View mHeadView = headView;
        LinearLayout mNoDealContent = mHeadView.findViewById(R.id.ll_nodeal_content);
        TextView mTextviewPullContent = mHeadView.findViewById(R.id.tv_nodeal_number);
        RecyclerView mMessageRecyclerviwe = mHeadView.findViewById(R.id.ll_message_container);

        // nodealList takes a copy of the event's orders; the count label shows the total, so three
        // orders read "3条未处理".
        nodealList.clear();
        nodealList.addAll(packOderBean.getData());
        mNoDealContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setText(packOderBean.getData().size() + "条未处理");
        // The header starts folded, showing only the first order, so the event's data is expected
        // to hold at least one order.
        final TradeOrderBean bean = nodealList.get(0);
        nodealAdapterList.clear();
        nodealAdapterList.add(nodealList.get(0));
        // The fold toggle appears only with two or more orders; with three orders, each tap moves
        // the shown list from one to three and back to one.
        if (nodealList.size() > 1) {
            mTextviewPullContent.setVisibility(View.VISIBLE);
            //背包页面点击折叠
            mTextviewPullContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's current item count tells whether the list is unfolded, so no
                    // separate flag is kept.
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
            mTextviewPullContent.setVisibility(View.GONE);
        }
        // Layout manager, adapter and addHeadView are set only on the first attach; later events
        // only refresh the data.
        if (!IS_ADD_HEAD) {
            mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(ApplicationHelper.getInstance()));
            mMessageRecyclerviwe.setAdapter(adapter);
            swipeRecyclerViewNew.addHeadView(mHeadView);
        }
        adapter.notifyDataSetChanged();
        IS_ADD_HEAD = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second register when onStart runs again after onStop, since
        // unregistering happens only in onDestroy and EventBus throws on a duplicate registration.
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
        Log.e("xxx", "onDestroy");
    }
}
