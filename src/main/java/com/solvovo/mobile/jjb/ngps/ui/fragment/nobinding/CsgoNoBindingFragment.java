/*
 * Shows a paged, pull-to-refresh list of backpack inventory items fetched from the ME_PACKAGE
 * endpoint with game_type 2, and lets the user tick items into a selection. initData wires the
 * views and listeners and sends the first request. Each request goes through postMePackData, and
 * its reply comes back asynchronously in mSignHandler, which reads isRefresh and page (set by
 * onRefresh or onLoadMore) to decide between replacing and appending, and to roll back page when a
 * load-more fails. datas backs the adapter, and selectDatas holds the same Inventory objects,
 * whose is_selector flags the public all, inverse and cancel methods rewrite in bulk before
 * redrawing.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnCheckboxChangeListner;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.adapter.pack.RecyclerViewAdapter;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.model.pack.MePackInfo;
import com.solvovo.mobile.jjb.ngps.ui.fragment.MessageEvent;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CsgoNoBindingFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initData finds its children through it, so it must run
     * after inflation.
     */
    private View view;
    private SwipeRecyclerViewNew recyclerView;
    private RecyclerViewAdapter mAdapter;


    /**
     * Ticked items, holding the same Inventory instances as datas, each with is_selector set to
     * true; emptied on refresh and rebuilt by all and inverse.
     */
    private List<Inventory> selectDatas = new ArrayList<>();
    /**
     * Handed to the adapter at construction; the handler and the selection methods change this
     * list and then call notifyDataSetChanged.
     */
    private ArrayList<Inventory> datas = new ArrayList<>();

    /**
     * One-based number of the last page requested. onLoadMore raises it before sending, and a
     * failed load-more lowers it again, so the next scroll asks for the same page: page 2 to 3,
     * failure back to 2, retry asks for 3.
     */
    private int page = 1;
    /**
     * True when the pending request came from a refresh, so its result replaces datas; false for
     * load-more, which appends. Only the most recent request's kind is kept.
     */
    private boolean isRefresh = true;

    private RelativeLayout rl_no_data;

    /**
     * Sent as the game_type parameter, as the string "2".
     */
    private final int GAME_TYPE_NUMBER = 2;
    /**
     * Set to true only by all() and to false only by cancel(); inverse leaves it unchanged.
     */
    private boolean isAllChose;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_pack_game_nobinding_layout, container, false);
        initData();
        return view;
    }

    private void initData() {
        recyclerView = (SwipeRecyclerViewNew) ViewFindUtils.find(view,R.id.rv_match);
        rl_no_data = (RelativeLayout) ViewFindUtils.find(view,R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new RecyclerViewAdapter(datas);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator())
                .setSupportsChangeAnimations(false);

        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {

            @Override
            public void onRefresh() {

                // Flags are cleared before the list is emptied because, if the refresh fails,
                // datas still holds these objects and their boxes would otherwise stay ticked
                // while selectDatas is empty.
                for (Inventory selectData : selectDatas) {
                    selectData.setIs_selector(false);
                }
                selectDatas.clear();
                isRefresh = true;
                page = 1;
                // Turns load-more back on in case an empty follow-up page had turned it off.
                recyclerView.setLoadMoreEnable(true);
                postMePackData(page);
                // Posted on the default EventBus as soon as the refresh starts, before any reply
                // arrives.
                EventBus.getDefault().post(new MessageEvent());
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                page++;
                postMePackData(page);

            }
        });

        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NgBackpackDetailActivity.class);
                // position indexes datas directly, so adapter positions must match datas, and
                // Inventory must be Serializable for the extra.
                intent.putExtra("backpack_detail", (Serializable) datas.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mAdapter.setCheckedChangeListener(new OnCheckboxChangeListner() {
            @Override
            public void onCheckboxClick(View view, int position, Inventory inventory, CheckBox box) {
                // The list membership and the item flag are updated together so that selectDatas
                // and is_selector stay in step.
                if (box.isChecked()) {
                    selectDatas.add(datas.get(position));
                    inventory.setIs_selector(true);
                } else {
                    selectDatas.remove(datas.get(position));
                    inventory.setIs_selector(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });


        recyclerView.setAdapter(mAdapter);

        // The first page loads with isRefresh at its initial true, so the handler replaces the
        // list rather than appending to it.
        postMePackData(1);

    }

    public boolean getfragmentCheckboxStatus() {
        return isAllChose;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }


    /**
     * Clearing first stops duplicates: with 3 items and 1 already ticked, selectDatas ends with 3
     * entries, not 4.
     */
    public void all() {


        selectDatas.clear();

        isAllChose = true;
        for (int i = 0; i < datas.size(); i++) {

            Inventory bean = datas.get(i);
            bean.setIs_selector(true);
            selectDatas.add(bean);
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Flips every flag and rebuilds selectDatas from the items now ticked: flags [T,F,F] become
     * [F,T,T], and selectDatas holds the second and third items. It then resets the given label's
     * text.
     */
    public void inverse(CheckBox box, TextView csgoTextAll) {


        selectDatas.clear();

        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            bean.setIs_selector(!bean.isIs_selector());

            if (bean.isIs_selector()) {
                selectDatas.add(bean);
            }
        }

        mAdapter.notifyDataSetChanged();
        csgoTextAll.setText("全选");

    }

    /**
     * Empties the selection and clears every item flag so the boxes redraw unticked.
     */
    public void cancel() {
        selectDatas.clear();


        isAllChose = false;
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            if (bean.isIs_selector()) {
                bean.setIs_selector(false);
            }
        }

        mAdapter.notifyDataSetChanged();


    }


    // what == 1: a page of backpack items arrived; what == 0: request failed with a message
    private Handler  mSignHandler  = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)

            {
                case 1:
                    MePackInfo signInfo = (MePackInfo) msg.obj;
                    // A null result only ends the spinner that matches the request kind; a
                    // load-more also undoes its page increment.
                    if (signInfo == null) {
                        if (isRefresh) {
                            recyclerView.complete();
                        } else {
                            recyclerView.stopLoadingMore();
                            page--;
                        }
                        return;
                    }

                    // getList must return an ArrayList or null at runtime, or this cast throws
                    // ClassCastException.
                    ArrayList<Inventory> list = (ArrayList<Inventory>) signInfo.getList();
                    if (list == null) {
                        if (isRefresh) {
                            recyclerView.complete();
                        } else {
                            recyclerView.stopLoadingMore();
                            page--;
                        }
                        return;
                    }
                    if (isRefresh) {
                        recyclerView.complete();
                        datas.clear();
                        datas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // The empty-state layout follows the first page only; appended pages never
                        // change it.
                        if (list.size() == 0) {
                            rl_no_data.setVisibility(View.VISIBLE);


                        } else {
                            rl_no_data.setVisibility(View.GONE);
                        }

                        // A first page with fewer than 12 items also calls stopLoadingMore: for
                        // example, 8 items on page 1.
                        if (list.size() < 12) {
                            recyclerView.stopLoadingMore();
                        }
                    } else {
                        recyclerView.stopLoadingMore();
                        // An empty follow-up page turns load-more off. onRefresh turns it back
                        // on.
                        if (list.size() > 0) {
                            datas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ViewInject.toast(getActivity(), "没有数据了");
                            recyclerView.setLoadMoreEnable(false);
                        }
                    }
                    break;
                // msg.obj carries the error text here; the spinner and page are rolled back as in
                // the null case before the toast.
                case 0:
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                        page--;
                    }
                    ViewInject.toast(getActivity(), (String) msg.obj);
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Sends game_type, get_data "0" and the page as decimal strings; the reply arrives in
     * mSignHandler with what set to 1 or 0.
     */
    private void postMePackData(int dataPage) {
        String url = SystemConfig.getApiUrl(ApiUrl.ME_PACKAGE);
        StringParams params = new StringParams();
        params.put("game_type", GAME_TYPE_NUMBER + "");
        params.put("get_data", 0 + "");
        params.put("page", dataPage + "");
        AnalyzeUtils.postBean(getActivity(), url, params, mSignHandler, MePackInfo.class, false);
    }

}
