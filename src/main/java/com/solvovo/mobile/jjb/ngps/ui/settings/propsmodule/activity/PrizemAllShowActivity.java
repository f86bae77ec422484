/*
 * Shows the prizes of one room as a three-column grid and opens a backpack detail screen when a
 * prize is tapped. init reads a serialized RoomInfo from the launching intent, then inflates the
 * layout and binds the views before initView runs. initView copies the room's items into the list
 * that both the adapter and the click handler use. Prizes whose is_other value is "1" only show a
 * toast; any other prize opens the detail screen with an Inventory that carries only its steam
 * item id.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.nges.model.Prize;
import com.solvovo.mobile.jjb.nges.model.RoomInfo;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.AllPrizeAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement.SpaceItemDecoration;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class PrizemAllShowActivity extends NiuBaseActivity {

    @BindView(R.id.rc_all_prize)
    public SwipeRecyclerViewNew recyclerView;

    /**
     * Filled from the intent extras in init; initView reads its items, so the launching intent is
     * expected to carry this extra.
     */
    RoomInfo mBean;

    @BindView(R.id.titlebar)
    public TitleBar titleBar;

    @BindView(R.id.iv_right)
    public ImageView right;

    @BindView(R.id.btn_left)
    public ImageView btnLeft;

    private AllPrizeAdapter adapter;

    /**
     * The adapter and the click handler share this one list, so a clicked adapter position indexes
     * straight into it.
     */
    private List<Prize> data = new ArrayList<>();


    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The extra is read under the key "ALL_PRIZE_LIST" and cast to RoomInfo.
            mBean = (RoomInfo) bundle.getSerializable("ALL_PRIZE_LIST");
        }
        // The layout must be set and ButterKnife bound before initView, because the @BindView
        // fields stay null until bind runs.
        setContentView(R.layout.acitvity_roll_prize_allshow_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitleText(getString(R.string.all_prize));
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        right.setVisibility(View.VISIBLE);
        // The items are copied into the shared list before the adapter is built, so the first
        // layout already shows every prize.
        data.addAll(mBean.getItems());
        adapter = new AllPrizeAdapter(this, data);
        // The span count of 3 matches the column count given to SpaceItemDecoration below, which
        // spaces the items 10dp apart.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10), 3));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // Refresh and load-more are both turned off because the whole list arrives at once through
        // the intent and is never fetched again.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnable(false);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Prize prize = data.get(position);
                // The literal is on the left, so a null is_other compares false and that prize
                // opens its detail screen.
                if ("1".equals(prize.getIs_other())) {
                    ViewInject.toast(PrizemAllShowActivity.this,getString(R.string.no_detail));
                } else {
                    // Only the id is set on the Inventory; it is passed under "backpack_detail"
                    // together with a "type" flag of true.
                    Inventory inventory = new Inventory();
                    inventory.setId(prize.getSteam_item_id());
                    Intent intent = new Intent(PrizemAllShowActivity.this, NgBackpackDetailActivity.class);
                    intent.putExtra("backpack_detail", inventory);
                    intent.putExtra("type", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
