/*
 * Lists the user's inventory items for game type 0 in a three-column grid, lets the user tick
 * items into a selection map, and re-requests the list sorted by price or time. initData restores
 * a saved selection from preferences as JSON, builds the adapter with the datas list and that map,
 * then posts the first request. Results come back through mSignHandler, which refills datas in
 * place and shows or hides the empty-state layout. Item clicks and all, inverse and cancel change
 * selectHashMapOther in place and then call notifyDataSetChanged. initData reads the activity
 * field, so onAttach has to run before onCreateView, as the fragment lifecycle ensures.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rennevex.SwipeRecyclerViewNew;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.DotaRollAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.backpack.NgBackpackActivity;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment for selecting inventory items; the selection is keyed by item id, so it carries across
 * re-sorted results.
 */
public class RollOtherFragment extends Fragment {
    public View view;

    //数据
    public ArrayList<Inventory> datas = new ArrayList<Inventory>();
    //控件
    public DotaRollAdapter mAdapter;
    // 控件
    @BindView(R.id.checkbox_all)
    public CheckBox checkBoxAllChoice;
    @BindView(R.id.checkbox_time)
    public CheckBox checkBoxTime;
    @BindView(R.id.checkbox_price)
    public CheckBox checkBoxPrice;
    @BindView(R.id.ll_all_choice)
    public LinearLayout mLinerLayoutAllChioce;
    @BindView(R.id.tv_create_room)
    TextView bntDescripe;
    @BindView(R.id.rv_match)
    public SwipeRecyclerViewNew recyclerView;

    //数据
    public HashMap<String, Inventory> selectHashMapOther = new HashMap<String, Inventory>();
    /**
     * Set by all() and cleared by cancel(), but not changed when single items are toggled.
     */
    public boolean isAllChose;
    @BindView(R.id.tv_create_room_dscripe)
    TextView mNodataDescripe;

    /**
     * Chooses which loading indicator a failure message stops: complete() when true,
     * stopLoadingMore() when false.
     */
    public boolean isRefresh = true;
    //解绑
    private Unbinder unbinder;
    //产品类别
    public final int GAME_TYPE_NUMBER = 0;
    @BindView(R.id.ll_room_nodata_linearlayout)
    LinearLayout mRoomNoDataShowLayout;
    /**
     * Mirrors the empty-state layout: true when the last successful result had no items.
     */
    public boolean IS_NO_DATA = false;
    @BindView(R.id.tv_textprice)
    TextView mTextviewPrice;
    @BindView(R.id.tv_texttime)
    TextView mTextViewTime;
    @BindView(R.id.tv_textall)
    TextView mTextViewAll;

    /**
     * Cast from the context in onAttach, so the host has to be a FragmentActivity.
     */
    private FragmentActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_roll_pack__layout, container, false);//加载fragm内容
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 创建Gson对象
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        //获取SharedPreferences中的json字符串，并将字符串转化成map
        Type type2 = new TypeToken<HashMap<String, Inventory>>() {
        }.getType();
        // The saved selection is a JSON map of id to Inventory, stored under "OTHER" in the
        // "ROLL_CREATE_CHOICE" preferences, with "" as the default.
        String mapThreeJson = PreferenceHelper.readString(activity, "ROLL_CREATE_CHOICE", "OTHER", "");
        HashMap<String, Inventory> mapthree = gson.fromJson(mapThreeJson, type2);
        if (mapthree != null && mapthree.size() > 0) {
            selectHashMapOther = gson.fromJson(mapThreeJson, type2);
        } else {
            // With nothing restored, the existing map object is kept but emptied.
            selectHashMapOther.clear();
        }
        mNodataDescripe.setText(activity.getString(R.string.backpack_empty));
        bntDescripe.setText(activity.getString(R.string.Deposit));
        // Three columns; SpaceItemDecoration's "% 3" test assumes this span count.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);

        mAdapter = new DotaRollAdapter(activity, datas, selectHashMapOther);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        // A 10dp gap converted to pixels, given to every cell.
        recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10)));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);//去除闪烁
        recyclerView.setAdapter(mAdapter);
        //初始化网络数据
        postMePackData("", "");
        // Tapping a cell toggles that item in the selection map.
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes datas, the same list object handed to the adapter, so it
                // matches what is on screen.
                Inventory mInventory = datas.get(position);
                String selectId = mInventory.getId();
                // Toggle by id: an id not in the map is added, and an id already there is removed,
                // so a second tap on the same item deselects it.
                if ((selectHashMapOther.get(selectId)) == null) {

                    selectHashMapOther.put(selectId, mInventory);
                } else {

                    selectHashMapOther.remove(selectId);
                }
                // The whole grid is redrawn because the adapter does not learn which cell changed.
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * One handler for four clickable rows; the two sort rows act as a pair, so choosing one resets
     * the other's checkbox.
     */
    @OnClick({R.id.ll_all_choice, R.id.ll_all_time, R.id.ll_all_price,R.id.rl_back_bnt})
    public void OnClickView(View view) {

        switch (view.getId()) {

            case R.id.ll_all_choice:
                // performClick flips the checkbox itself, so isChecked below reads the new state:
                // unchecked, then tap, then checked, then all().
                checkBoxAllChoice.performClick();
                if (checkBoxAllChoice.isChecked()) {
                    mTextViewAll.setEnabled(true);
                    all();
                } else {
                    cancel();
                    mTextViewAll.setEnabled(false);
                }
                break;
            case R.id.ll_all_price:
                // The order flips only when price is already the active sort; the first tap on
                // price keeps the box's current state and just makes price active.
                if (mTextviewPrice.isEnabled()) {
                    checkBoxPrice.performClick();
                }
                // Clearing the time box means the next switch to time starts with desc "0".
                checkBoxTime.setChecked(false);
                mTextviewPrice.setEnabled(true);
                mTextViewTime.setEnabled(false);
                // A checked box sends desc "1" and an unchecked one sends "0", with sort "price".
                if (checkBoxPrice.isChecked()) {
                    postMePackData("price", "1");
                } else {
                    postMePackData("price", "0");
                }
                break;
            case R.id.ll_all_time:
                // Same pattern as price: flip the order only if time is already the active sort.
                if(mTextViewTime.isEnabled()){
                    checkBoxTime.performClick();
                }
                mTextViewTime.setEnabled(true);
                mTextviewPrice.setEnabled(false);
                checkBoxPrice.setChecked(false);
                if (checkBoxTime.isChecked()) {
                    postMePackData("time", "1");
                } else {
                    postMePackData("time", "0");
                }
                break;

            // Opens the backpack screen; the fragment stays as it is underneath.
            case R.id.rl_back_bnt:
                //背包界面
               startActivity(new Intent(activity, NgBackpackActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * 全部选中
     */
    public void all() {
        //全部选中
        selectHashMapOther.clear();
        // Clearing first drops selected ids that are not in the current datas, so afterwards the
        // map holds exactly the listed items, one per distinct id.
        isAllChose = true;
        for (int i = 0; i < datas.size(); i++) {
            Inventory mInventory = datas.get(i);
            selectHashMapOther.put(mInventory.getId(), mInventory);

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void inverse() {
        // Each listed item flips state; selected ids that are not in datas are left untouched.
        for (int i = 0; i < datas.size(); i++) {
            Inventory mInventory = datas.get(i);
            if ((selectHashMapOther.get(mInventory.getId())) != null) {
                selectHashMapOther.remove(mInventory.getId());
            } else {
                selectHashMapOther.put(mInventory.getId(), mInventory);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 全部不选中
     */
    public void cancel() {
        // Empties the whole map, including restored ids for items not in the current list.
        selectHashMapOther.clear();
        isAllChose = false;
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Receives the results of postMePackData: what 0 carries a String shown as a toast, and what 1
     * carries an ArrayList of Inventory.
     */
    private Handler mSignHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbind() sets recyclerView to null, so a reply that arrives after onDestroy stops
            // here.
            if (recyclerView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                    }
                    ViewInject.toast(activity, (String) msg.obj);
                    break;

                case 1:

                    ArrayList<Inventory> lists = (ArrayList<Inventory>) msg.obj;
                    // An empty list shows the empty-state layout and sets IS_NO_DATA.
                    if (lists.size() > 0) {
                        mRoomNoDataShowLayout.setVisibility(View.GONE);
                        IS_NO_DATA = false;
                    } else {
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                        IS_NO_DATA = true;
                    }
                    // The list is refilled in place, so the object passed to the adapter stays the
                    // same; selected ids that are missing from the new list remain in the map.
                    datas.clear();
                    datas.addAll(lists);
                    mAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 按排序条件请求背包数据
     */
    private void postMePackData(String sort, String desc) {
        // sort is "", "price" or "time", and desc is "", "0" or "1"; the first load sends both
        // empty.
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_USER_PACKAGE_POST);
        StringParams params = new StringParams();
        params.put("game_type", GAME_TYPE_NUMBER + "");
        params.put("sort", sort);
        params.put("desc", desc);
        AnalyzeUtils.postGetListData(activity, url, params, mSignHandler, Inventory.class, true);
    }

    /**
     * Adds spacing between grid cells: left and bottom on every cell, right only on the last cell
     * of each row.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap size in pixels.
         */
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //每个格子都设一个左边和底部的间距
            outRect.left = space;
            outRect.bottom = space;
            //每行最后一个格子再设右边距
            if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                // (position + 1) % 3 == 0 holds for positions 2, 5 and 8, so in the three-column
                // grid only right-hand cells get right spacing.
                outRect.right = space;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null and removes their click listeners; calling it a second time
        // throws, so it runs only here.
        unbinder.unbind();
    }


}
