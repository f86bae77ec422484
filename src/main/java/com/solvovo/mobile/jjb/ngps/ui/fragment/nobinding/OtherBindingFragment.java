/*
 * Shows a paged list of inventory items from the package API for game type 0, with
 * pull-to-refresh, load-more, a detail screen per item and multi-selection. onCreateView inflates
 * the layout, and initData wires the list, its listeners and the adapter before asking for page 1.
 * postMePackData sends each request, and mSignHandler receives the reply to replace or append rows
 * and end the refresh or load-more state. The listeners set page and isRefresh before each
 * request; the handler reads them to pick replace versus append and to step page back on failure.
 * all, inverse and cancel let outside callers rewrite the selection held in selectDatas and in
 * each item's selector flag.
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
import com.solvovo.mobile.yplaf.util.BnbUtil;
import com.solvovo.mobile.yplaf.util.ViewFindUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherBindingFragment extends Fragment implements View.OnClickListener{

    private RecyclerViewAdapter mAdapter;
    private SwipeRecyclerViewNew recyclerView;
    /**
     * Holds the same Inventory objects that are in datas, so a change to an item's selector flag
     * is seen through both lists.
     */
    private List<Inventory> selectDatas = new ArrayList<>();
    /**
     * Passed to the adapter and only ever changed in place, so the adapter keeps showing this
     * list.
     */
    private ArrayList<Inventory> datas = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh, raised before load-more and lowered again when
     * a load-more fails. For example, if loading page 3 fails, page returns to 2, so the next
     * load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Tells the handler whether the pending reply belongs to a refresh (replace rows) or a
     * load-more (append rows).
     */
    private boolean isRefresh = true;
    /**
     * Set by all and cleared by cancel; inverse leaves it as it is.
     */
    private boolean  isAllChose;
    private RelativeLayout rl_no_data;
    private View view;
    private final int GAME_TYPE_NUMBER = 0;

    public OtherBindingFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Kept in a field because initData looks up the child views from it.
        view = inflater.inflate(R.layout.fragment_pack_game_nobinding_layout, container, false);
        initData();
        return view;
    }


    private void initData() {
        recyclerView = ViewFindUtils.find(view, R.id.rv_match);
        rl_no_data = ViewFindUtils.find(view, R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new RecyclerViewAdapter(datas);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount()-1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        recyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                //重置已选数据
                for (Inventory inventory : selectDatas) {
                    inventory.setIs_selector(false);
                }
                selectDatas.clear();
                // Both fields are set before the request because the handler reads them when the
                // reply arrives.
                isRefresh = true;
                page = 1;
                postMePackData(page);
                // Undoes the disable that the handler applies after an empty load-more page.
                recyclerView.setLoadMoreEnable(true);
                EventBus.getDefault().post(new MessageEvent());
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Raised before the request goes out; the handler lowers it again if this page
                // fails.
                page++;
                postMePackData(page);
            }
        });

        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NgBackpackDetailActivity.class);
                // The cast needs Inventory to be Serializable; otherwise it throws
                // ClassCastException before the detail screen starts.
                intent.putExtra("backpack_detail",(Serializable) datas.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mAdapter.setCheckedChangeListener(new OnCheckboxChangeListner() {
            @Override
            public void onCheckboxClick(View view, int position, Inventory inventory, CheckBox checkBox) {

                // The box's new checked state decides whether the row's item joins or leaves
                // selectDatas. The flag is also stored on the item itself.
                if (checkBox.isChecked()){
                    selectDatas.add(datas.get(position));
                    inventory.setIs_selector( true);
                }else {
                    selectDatas.remove(datas.get(position));
                    inventory.setIs_selector( false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
        postMePackData(1);
    }

    /**
     * Reports whether all was called with no later cancel.
     */
    public boolean getfragmentCheckboxStatus() {

        return isAllChose;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 全选
     */
    public void all() {
        // Clearing first keeps repeated calls from adding the same item twice.
        selectDatas.clear();
        isAllChose = true;
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            bean.setIs_selector( true);
            selectDatas.add(bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void inverse(CheckBox checkBox, TextView tv) {
        // Flips every item's flag and rebuilds selectDatas from the items now flagged. For
        // example, 5 rows with 2 selected end up with the other 3 selected.
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            bean.setIs_selector( !bean.isIs_selector());
            if (bean.isIs_selector()) {
                selectDatas.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Sets the label back to "全选" (select all) after the swap.
        tv.setText("全选");
    }

    /**
     * Unflags every item and empties the selection; it also clears isAllChose.
     */
    public void cancel() {
        selectDatas.clear();
        isAllChose = false;
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            if (bean.isIs_selector()) {
                bean.setIs_selector( false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Takes what 0 as a failure whose obj is the message text and what 1 as a success whose obj is
     * a MePackInfo. The no-argument Handler runs on the looper of the thread that creates the
     * fragment.
     */
    private Handler mSignHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (isRefresh){
                        recyclerView.complete();
                    }else {
                        recyclerView.stopLoadingMore();
                        // A failed load-more gives back the page it claimed, so the next attempt
                        // asks for the same page.
                        page--;
                    }
                    int code = msg.arg2;
                    // Shows the failure message that came with the reply.
                    ViewInject.toast(getActivity(), (String) msg.obj);
                    break;
                case 1:
                    MePackInfo signInfo = (MePackInfo) msg.obj;
                    if (signInfo != null) {
                        ArrayList<Inventory> list = (ArrayList<Inventory>) signInfo.getList();
                        if (null != list) {
                            // A refresh replaces all rows and shows the empty-state view only when
                            // the first page has no items.
                            if (isRefresh){
                                recyclerView.complete();
                                datas.clear();
                                datas.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                if (list.size() == 0) {
                                    rl_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    rl_no_data.setVisibility(View.GONE);
                                }
                                // A first page with fewer than 12 items ends loading more; for
                                // example, 7 rows means no further pages are requested.
                                if (list.size() < 12)
                                    recyclerView.stopLoadingMore();

                            }else{
                                // On load-more, an empty page shows "没有数据了" (no more data) and
                                // turns load-more off until the next refresh turns it on again.
                                recyclerView.stopLoadingMore();
                                if (list.size()>0){
                                    datas.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    ViewInject.toast(getActivity(),"没有数据了");
                                    recyclerView.setLoadMoreEnable(false);
                                }
                            }
                        }else {
                            // A missing list or missing MePackInfo stops the indicator and, on
                            // load-more, steps page back; the shown data is kept.
                            if (isRefresh){
                                recyclerView.complete();
                            }else {
                                recyclerView.stopLoadingMore();
                                page--;
                            }
                        }
                    }else {
                        // A missing MePackInfo is handled the same way as a missing list.
                        if (isRefresh){
                            recyclerView.complete();
                        }else {
                            recyclerView.stopLoadingMore();
                            page--;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The page argument hides the field of the same name, so each caller chooses the page to send.
     * The reply comes back to mSignHandler.
     */
    private void postMePackData(int page) {
        String url = SystemConfig.getApiUrl(ApiUrl.ME_PACKAGE);
        StringParams params = new StringParams();
        params.put("game_type", "" + GAME_TYPE_NUMBER);
        params.put("get_data", "0");
        params.put("page", "" + page);
        AnalyzeUtils.postBean(getActivity(), url, params, mSignHandler,
                MePackInfo.class, false);
    }

    /**
     * A non-static inner class, because it converts its dp arguments to pixels through the
     * fragment's getActivity() when it is built.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int bottomspace;
        private int leftspace;
        private int rightspace;
        private int topspace;

        /**
         * The arguments come in the order left, right, bottom, top, which differs from the order
         * of the fields.
         */
        public SpacesItemDecoration(int leftspace, int rightspace, int bottomspace, int topspace) {
            super();
            this.leftspace = BnbUtil.dip2px(getActivity(),leftspace);
            this.rightspace = BnbUtil.dip2px(getActivity(),rightspace);
            this.bottomspace = BnbUtil.dip2px(getActivity(),bottomspace);
            this.topspace = BnbUtil.dip2px(getActivity(),topspace);

        }

        /**
         * Gives every item the same four pixel margins that were worked out in the constructor.
         */
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            rect.left = this.leftspace;
            rect.right = this.rightspace;
            rect.bottom = this.bottomspace;
            rect.top = this.topspace;
            if (parent.getChildAdapterPosition(view) == 0) {
                rect.top = this.topspace;
            }
        }
    }

}
