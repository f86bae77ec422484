/*
 * Shows a paged, pull-to-refresh list of backpack inventory items fetched from the ME_PACKAGE
 * endpoint with game_type 1, and lets the user tick items into a selection. initData wires the
 * views and listeners and sends the first request, and onRefresh and onLoadMore set page and
 * isRefresh before each later one. mSignHandler receives each reply asynchronously and either
 * replaces or appends datas, which backs the adapter. On every non-null reply it also stores the
 * records as JSON, along with the trade URL and uuid, in preferences under SystemConfig.ACCOUNT.
 * selectDatas holds the same Inventory objects as datas, and the all, inverse and cancel methods
 * rewrite it together with their is_selector flags.
 */
package com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.model.pack.MePackInfo;
import com.solvovo.mobile.jjb.ngps.model.pack.PackOderBean;
import com.solvovo.mobile.jjb.ngps.model.pack.RecordsBean;
import com.solvovo.mobile.jjb.ngps.ui.fragment.MessageEvent;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.util.BnbUtil;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Dota2BindingFragement extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initData looks up its children through it, so inflation
     * must come first.
     */
    private View view;
    private SwipeRecyclerViewNew recyclerView;
    private RecyclerViewAdapter mAdapter;


    /**
     * Ticked items, holding the same instances as datas, each with is_selector true; rebuilt by
     * all and inverse and emptied by cancel and refresh.
     */
    private List<Inventory> selectDatas = new ArrayList<>();
    /**
     * Passed to the adapter at construction; every change here is followed by notifyDataSetChanged
     * so the list redraws.
     */
    private ArrayList<Inventory> datas = new ArrayList<>();

    /**
     * One-based page of the most recent request. onLoadMore increments it before sending, and a
     * failed or list-less load-more decrements it: page 4 fails, back to 3, and the retry asks for
     * 4 again.
     */
    private int page = 1;
    /**
     * Tells the handler whether the pending reply replaces the list (refresh) or extends it
     * (load-more); only the latest request's kind is held.
     */
    private boolean isRefresh = true;

    private RelativeLayout rl_no_data;

    /**
     * Sent as the game_type parameter, as the string "1".
     */
    private final int GAME_TYPE_NUMBER = 1;
    /**
     * True only after all() and false after cancel(); inverse does not touch it.
     */
    private boolean isAllChose;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        view = inflater.inflate(R.layout.fragment_pack_game_nobinding_layout, container, false);
        // With no arguments, or no "STEEAM_UUID" key, isBindingSteam keeps its default of false;
        // the field is declared further down, which Java allows inside a method body.
        Bundle bundle= getArguments();
        if (bundle!=null){
           isBindingSteam=  bundle.getBoolean("STEEAM_UUID",false);
        }


        // initData also sends the first request, so the argument is read before any reply can
        // arrive.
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

                // Flags are reset before the list is cleared because, if the refresh reply fails,
                // the old objects stay in datas and would still render as ticked.
                for (Inventory selectData : selectDatas) {
                    selectData.setIs_selector(false);
                }
                selectDatas.clear();
                // Undoes the setLoadMoreEnable(false) an empty follow-up page may have applied.
                recyclerView.setLoadMoreEnable(true);
                isRefresh = true;
                page = 1;
                postMePackData(page);
                // Posted on the default EventBus when the refresh begins, not when its data
                // arrives.
                EventBus.getDefault().post(new MessageEvent());
            }

            @Override
            public void onLoadMore() {
                // The page is bumped before sending, and the handler's failure paths step it back.
                isRefresh = false;
                page++;
                postMePackData(page);

            }
        });

        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NgBackpackDetailActivity.class);
                // position indexes datas directly, so adapter positions must line up with datas,
                // and the cast needs Inventory to be Serializable.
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
                // Membership in selectDatas and the item's flag change together so the two stay
                // consistent.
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

        // Starts with page 1 while isRefresh is still at its initial true, so the reply replaces
        // datas.
        postMePackData(1);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }


    /**
     * Clearing before refilling prevents duplicates: with 5 items and 2 already ticked,
     * selectDatas ends at 5 entries, not 7.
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
     * Each flag is flipped and selectDatas is rebuilt from the ticked results: [F,T] becomes
     * [T,F], leaving only the first item selected. The label's text is then reset.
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

    public boolean getfragmentCheckboxStatus() {
        return isAllChose;
    }

    /**
     * Clears the selection list and every item flag, then redraws so no box shows ticked.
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


    // what == 1: a page of backpack items arrived (also caches records and Steam info); what == 0: request failed
    private Handler mSignHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)

            {
                case 1:
                    MePackInfo signInfo = (MePackInfo) msg.obj;
                    // A null result skips the whole branch, leaving the spinner and page as they
                    // were.
                    if (signInfo != null) {

                        // fastjson turns the records list into a JSON string so it can be stored
                        // as one preference value.
                        List<RecordsBean> records = signInfo.getRecords();
                        String jsonString = JSON.toJSONString(records);
                        // These writes happen on every non-null reply, including load-more pages,
                        // and before the list is checked, so the stored values always track the
                        // latest response.
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "user_backpage_records", jsonString);
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "steam_url", signInfo.getTrade_url());
                        PreferenceHelper.write(ApplicationHelper.getInstance(), SystemConfig.ACCOUNT, "steam_uuid", signInfo.getUuid());


                        // getList must return an ArrayList or null, or this cast throws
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
                        // On refresh, datas is replaced wholesale, and the empty-state layout is
                        // shown only when this first page has no items.
                        if (isRefresh) {
                            recyclerView.complete();
                            datas.clear();
                            datas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            if (list.size() == 0) {
                                rl_no_data.setVisibility(View.VISIBLE);
                            } else {
                                rl_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            // Load-more always ends its indicator. An empty page shows a toast and
                            // turns load-more off until the next refresh.
                            recyclerView.stopLoadingMore();
                            if (list.size() > 0) {
                                datas.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ViewInject.toast(getActivity(), "没有数据了");
                                recyclerView.setLoadMoreEnable(false);
                            }
                        }
                    }
                    break;
                // msg.obj holds the error text shown in the toast after the matching spinner is
                // stopped and any load-more page increment is undone.
                case 0:
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                        page--;
                    }
                    int arg2 = msg.arg2;
                    ViewInject.toast(getActivity(), (String) msg.obj);
                    break;
                default:
                    break;
            }

        }
    };
    private boolean isBindingSteam;


    private Handler mSteamHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)

            {
                case 1:
                    PackOderBean obj = (PackOderBean) msg.obj;

                    ViewInject.toast(getActivity(), "取出物品成功");
                    break;
                case 0:
                    int arg2 = msg.arg2;
                    ViewInject.toast(getActivity(), (String) msg.obj);
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Sends game_type, get_data "0" and the page as decimal strings; the result is delivered to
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

    private void steamSave(String strIds) {
        String url = SystemConfig.getApiUrl(ApiUrl.STEAM_SAVE_ITEM);
        StringParams params = new StringParams();
        params.put("ids", strIds);
        AnalyzeUtils.postBean(getActivity(), url, params, mSteamHandler, PackOderBean.class, false);
    }


    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int leftspace, rightspace, bottomspace, topspace;

        public SpacesItemDecoration(int leftspace, int rightspace, int bottomspace, int topspace) {
            this.leftspace = BnbUtil.dip2px(getActivity(), leftspace);
            this.rightspace = BnbUtil.dip2px(getActivity(), rightspace);
            this.bottomspace = BnbUtil.dip2px(getActivity(), bottomspace);
            this.topspace = BnbUtil.dip2px(getActivity(), topspace);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = leftspace;
            outRect.right = rightspace;
            outRect.bottom = bottomspace;
            outRect.top = topspace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = topspace;
            }
        }

    }


}
