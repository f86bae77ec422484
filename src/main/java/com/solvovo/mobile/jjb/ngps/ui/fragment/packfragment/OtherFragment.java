/*
 * Shows a paged list of backpack inventory items for game type "0", lets the user pick one item
 * and ask the server to convert it to cash, and shows a collapsible header of unprocessed trade
 * orders pushed in through EventBus. initData wires the views, adapter and listeners and requests
 * page 1. Each list reply reaches mSignHandler, which uses isRefresh to choose between replacing
 * and appending rows. selectDatas holds the same Inventory objects as datas, and each item's
 * is_selector flag is kept in step with membership there. A cash-out request goes through a
 * confirmation dialog to discount(), and its reply is handled by mDiscountHandler; IS_ADD_HEAD
 * records whether the header row is attached.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.packfragment;

import android.content.Context;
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
import com.solvovo.mobile.jjb.ngps.widget.AlertDialog;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherFragment extends Fragment implements View.OnClickListener{

    /**
     * Root of the inflated layout; initData looks up every child view in it, so it must be set
     * before initData runs.
     */
    private View view;

    private SwipeRecyclerViewNew recyclerView;
    private TextView mTextviewDiscount;
    /**
     * Set in onAttach and used for toasts, dialogs and requests.
     */
    private FragmentActivity activity;
    /**
     * Number of the last page requested: reset to 1 on refresh, raised by load-more and lowered
     * again when a load-more request fails.
     */
    private int page = 1;
    /**
     * Same Inventory instances as in datas; any item added here has its is_selector flag set, and
     * removal clears it.
     */
    private List<Inventory> selectDatas = new ArrayList<>();
    /**
     * Backing list handed to RecyclerViewAdapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Inventory> datas = new ArrayList<>();
    /**
     * Tells mSignHandler whether a reply replaces the list (true) or is appended to it (false); it
     * must be set before postMePackData is called.
     */
    private boolean isRefresh = true;
    /**
     * Total page count parsed from the latest reply; onLoadMore compares page against it.
     */
    private int pageCount;
    private RecyclerViewAdapter mAdapter;
    private CheckBox bottom_checkbox;
    private TextView tv_select_checkbox;
    private LinearLayout ll_checkbox_out;
    private LinearLayout ll_bottom_layout;
    private final int GAME_TYPE_NUMBER = 0;
    /**
     * Every unprocessed trade order from the latest PackOderBean event.
     */
    private ArrayList<TradeOrderBean> nodealList = new ArrayList<>();
    /**
     * Backing list of treadAdapter: only the first order while the header is collapsed, or all
     * orders once it is expanded.
     */
    private ArrayList<TradeOrderBean> nodealAdapterList = new ArrayList<>();
    private TreadAdapter treadAdapter;

    /**
     * True while a header view is attached, so a new header first removes the old one and a
     * refresh hides it.
     */
    private boolean IS_ADD_HEAD = false;
    private RelativeLayout rl_no_data;
    private final int NEED_REFRESHE_DATA = 10000;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, and initData runs before returning because
        // it reads child views from this root.
        view = inflater.inflate(R.layout.fragment_pack_game_layout, container, false);
        initData();
        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity; any other host throws ClassCastException here.
        activity = (FragmentActivity) context;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter keeps a reference to nodealAdapterList, so setHeaderView changes its rows by
        // editing that list and calling notifyDataSetChanged.
        treadAdapter = new TreadAdapter(ApplicationHelper.getInstance(), nodealAdapterList);
        recyclerView = ViewFindUtils.find(view, R.id.rv_match);
        mTextviewDiscount = ViewFindUtils.find(view, R.id.tv_discount);
        mAdapter = new RecyclerViewAdapter(datas);
        bottom_checkbox = ViewFindUtils.find(view, R.id.bottom_checkbox);
        tv_select_checkbox = ViewFindUtils.find(view, R.id.tv_select_checkbox);
        ll_checkbox_out = ViewFindUtils.find(view, R.id.ll_checkbox_out);
        ll_bottom_layout = ViewFindUtils.find(view, R.id.ll_bottom_layout);
        rl_no_data = ViewFindUtils.find(view, R.id.rl_no_data);

        // The select-all row and the take-out button are hidden, so in this list items are only
        // picked one at a time through row checkboxes.
        ll_checkbox_out.setVisibility(View.GONE);
        ViewFindUtils.find(view, R.id.tv_take_out).setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);

        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the header, clears every selection flag before the data is
                // replaced, and resets the select-all box.
                if (IS_ADD_HEAD) {
                    NgBackpackActivity.hiddenRecycleviewHead();
                }
                for (Inventory inventory : selectDatas) {
                    inventory.setIs_selector(false);
                }
                selectDatas.clear();
                bottom_checkbox.setChecked(false);
                isRefresh = true;
                // Refresh restarts at page 1 and re-enables load-more, since an earlier load-more
                // may have turned it off.
                page = 1;
                postMePackData(page);
                recyclerView.setLoadMoreEnable(true);
                recyclerView.complete();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, with pageCount 3 and page 2 the next call asks for page 3; with
                // page 3 it shows a toast and disables load-more.
                if (page < pageCount) {
                    page++;
                    postMePackData(page);
                } else {
                    ViewInject.showToast(activity, "没有更多数据");
                    recyclerView.stopLoadingMore();
                    recyclerView.setLoadMoreEnable(false);
                }
            }
        });
        mTextviewDiscount.setOnClickListener(this);
        ll_checkbox_out.setOnClickListener(this);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ViewInject.toast(activity, activity.getString(R.string.no_detail));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mAdapter.setCheckedChangeListener(new OnCheckboxChangeListner() {
            @Override
            public void onCheckboxClick(View view, int position, Inventory inventory, CheckBox checkBox) {
                // Only a single item can be selected at a time
                for (Inventory inventory1 : selectDatas) {
                    inventory1.setIs_selector(false);
                }
                selectDatas.clear();
                // Unchecking the current item leaves the selection empty; the full redraw updates
                // the previously checked row, whose flag was cleared above.
                if (checkBox.isChecked()) {
                    selectDatas.add(inventory);
                    inventory.setIs_selector(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // isRefresh starts as true, so this first reply replaces the empty list.
        postMePackData(1);
        // setChecked(false) in onRefresh also reaches this listener when the box was checked,
        // which runs cancel and resets the label.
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

    /**
     * what 0 carries an error message in obj, and what 1 means the discount succeeded, which
     * reloads the list and clears the selection.
     */
    private Handler mDiscountHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    ViewInject.toast(activity, (String) msg.obj);
                    break;
                case 1:
                    ViewInject.toast(activity, getString(R.string.discount_success));
                    // After a successful cash-out the list widget's refresh is triggered.
                    recyclerView.onRefresh();
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_checkbox_out:
                // performClick toggles the checkbox, so the tap goes through onCheckedChanged to
                // all() or cancel().
                bottom_checkbox.performClick();
                break;
            case R.id.tv_discount:
                // The checks run in order: more than one item (possible after select-all), then
                // none, then a price that is empty, null, "0" or "0.00"; TextUtils.isEmpty covers
                // null.
                if (selectDatas.size() > 1) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "折现只能选择单个物品");
                    return;
                }
                if (selectDatas.size() == 0) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "您还没有选择折现物品");
                    return;
                }
                String tmoney = selectDatas.get(0).getTmoney();
                if ("0.00".equals(tmoney) || TextUtils.isEmpty(tmoney) || "0".equals(tmoney)) {
                    ViewInject.toast(ApplicationHelper.getInstance(), "此物品暂时没有折现价格，折现操作不可用");
                    return;
                }
                AlertDialog dialog = new AlertDialog(activity);
                dialog.builder().setTitle(this.getResources().getString(R.string.prompt_txt))
                        .setMsg(this.getResources().getString(R.string.comfire_discount))
                        .setPositiveButton(this.getResources().getString(R.string.ensure), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The selection is read when the user confirms, not when the
                                // dialog opens.
                                discount(selectDatas.get(0));
                            }
                        }).setNegativeButton(this.getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
        }
    }


    /**
     * Clearing first keeps repeated select-all from adding duplicates; only rows already loaded
     * are selected, and pages loaded later stay unselected.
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
     * Posts the item id and its game_type with type "exchange"; mDiscountHandler gets what 0 with
     * an error text or what 1 on success.
     */
    public void discount(Inventory invent) {
        String url = SystemConfig.getApiUrl(ApiUrl.EXCHANGE_OR_DETAIL);
        StringParams params = new StringParams();
        params.put("id", invent.getId());
        params.put("game_type", invent.getGame_type());
        params.put("type", "exchange");
        AnalyzeUtils.postGetListData(activity, url, params, mDiscountHandler, PackDetailInfo.class, true);
    }

    /**
     * Clears the flag on every loaded row; selectDatas is emptied too, so a later cash-out tap
     * reports that nothing is selected.
     */
    public void cancel() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            if (bean.isIs_selector()) {
                bean.setIs_selector(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 请求数据
     */
    private void postMePackData(int dataPage) {
        String url = SystemConfig.getApiUrl(ApiUrl.ME_PACKAGE);
        StringParams params = new StringParams();
        params.put("game_type", "0");
        params.put("get_data", "0");
        params.put("page", dataPage + "");
        AnalyzeUtils.postBean(getActivity(), url, params, mSignHandler, MePackInfo.class, true);
    }

    /**
     * 请求数据
     */
    private Handler mSignHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    MePackInfo signInfo = (MePackInfo) msg.obj;
                    // With no parsed body only the spinner for the current mode is stopped, and
                    // the list stays unchanged.
                    if (signInfo == null) {
                        if (isRefresh) {
                            recyclerView.complete();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        return;
                    }
                    ArrayList<Inventory> list = (ArrayList<Inventory>) signInfo.getList();
                    // The page count arrives as a string; a non-numeric or null value makes
                    // parseInt throw.
                    pageCount = Integer.parseInt(signInfo.getPageCount());
                    if (isRefresh) {
                        recyclerView.complete();
                        datas.clear();
                        datas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // An empty first page hides the bottom bar and shows the no-data view; a
                        // non-empty one reverses both.
                        if (list.size() == 0) {
                            ll_bottom_layout.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        } else {
                            ll_bottom_layout.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                        }

                        // A first page with fewer than 12 rows stops the load-more indicator at
                        // once; 5 rows, for example, stop it.
                        if (list.size() < 12) {
                            recyclerView.stopLoadingMore();
                        }

                    } else {
                        recyclerView.stopLoadingMore();
                        // An empty load-more page disables further loading, so page stays at the
                        // number that returned nothing.
                        if (list.size() > 0) {
                            datas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ViewInject.toast(ApplicationHelper.getInstance(), "没有数据了");
                            recyclerView.setLoadMoreEnable(false);
                        }
                    }
                    break;
                case 0:
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                        // Undoes the increment made in onLoadMore, so a retry asks for the same
                        // page again: a failed request for page 3 leaves page at 2.
                        page--;
                    }
                    int errorCode = msg.arg2;
                    String errorMsg = (String) msg.obj;
                    ViewInject.toast(ApplicationHelper.getInstance(), errorMsg);
                    break;
            }
        }
    };

    /**
     * 通知页面有交易信息改变
     *
     * @param packOderBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PackOderBean packOderBean) {
        // Runs on the main thread, so the header is rebuilt with view access each time a
        // trade-order event arrives.
        setHeaderView(recyclerView, packOderBean);
    }


    /**
     * 通知页面有交易信息改变
     *
     * @param hintMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HintMessage hintMessage) {
        // The flag is reset so that item taps stop counting the header row.
        recyclerView.removeHeadView();
        IS_ADD_HEAD = false;
    }


    /**
     * 设置recycleview的头部
     *
     * @param recyclerView
     * @param packOderBean
     */
    private void setHeaderView(SwipeRecyclerViewNew recyclerView, PackOderBean packOderBean) {
        // A new header is inflated for every event; the parent is passed only for layout params
        // and is not attached here.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_backpack_nodeal_layout, recyclerView, false);
        LinearLayout mNoDealContent = header.findViewById(R.id.ll_nodeal_content);
        TextView mTextviewPullContent = header.findViewById(R.id.tv_nodeal_number);
        RecyclerView mMessageRecyclerviwe = header.findViewById(R.id.ll_message_container);
        nodealList.clear();
        nodealList.addAll(packOderBean.getData());

        mNoDealContent.setVisibility(View.VISIBLE);
        mTextviewPullContent.setVisibility(View.VISIBLE);
        // Shows the total order count, for example 3 orders give "3条未处理".
        mTextviewPullContent.setText(packOderBean.getData().size() + "条未处理");
        // The event must carry at least one order; an empty list throws IndexOutOfBoundsException
        // here.
        final TradeOrderBean bean = nodealList.get(0);
        nodealAdapterList.clear();
        nodealAdapterList.add(nodealList.get(0));
        // With several orders, a tap on the count toggles by treadAdapter's item count: one row
        // expands to all orders and several rows collapse to the first. With 3 orders, the first
        // tap shows 3 rows and the next shows 1.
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
            mTextviewPullContent.setVisibility(View.GONE);
        }
        // A header that is already attached is replaced by this one, so the shown count, its
        // visibility and the expand listener match the latest event.
        if (IS_ADD_HEAD) {
            recyclerView.removeHeadView();
        }
        // The nested list gets a new layout manager each time, while the same treadAdapter and
        // backing list are reused.
        mMessageRecyclerviwe.setLayoutManager(new LinearLayoutManager(ApplicationHelper.getInstance()));
        mMessageRecyclerviwe.setAdapter(treadAdapter);
        recyclerView.addHeadView(header);
        treadAdapter.notifyDataSetChanged();
        // Recorded so the next event replaces this header and a refresh hides it.
        IS_ADD_HEAD = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregistering only happens in onDestroy, so the check
        // stops EventBus from throwing on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays registered while the fragment is stopped, so events that arrive in the background
        // still rebuild the header.
        EventBus.getDefault().unregister(this);
    }
}
