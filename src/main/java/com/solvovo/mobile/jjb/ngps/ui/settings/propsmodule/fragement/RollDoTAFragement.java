/*
 * Shows the user's DOTA inventory items (request game_type 1) in a three-column grid and lets them
 * be picked, keeping the picks in a map from item id to item. onCreateView binds the views and
 * then calls initData. initData restores a saved pick map from preferences, builds the adapter on
 * the same datas list and pick map, and requests the item list. The server reply arrives on
 * mSignHandler, which refills datas and shows or hides the empty-state layout. The price and time
 * headers ask the server again with a sort field and direction. initData uses activity, which is
 * safe because Android calls onAttach before onCreateView.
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
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt.HideCreateRollEvent;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RollDoTAFragement extends Fragment {

    private Unbinder unbinder;
    private FragmentActivity activity;
    public View view;
    @BindView(R.id.ll_all_choice)   public LinearLayout mLinerLayoutAllChioce;
    @BindView(R.id.rv_match)  public SwipeRecyclerViewNew recyclerView;    @BindView(R.id.checkbox_all)   public CheckBox checkBoxAllChoice;
    @BindView(R.id.checkbox_time)    public CheckBox checkBoxTime;
    @BindView(R.id.checkbox_price)    public CheckBox checkBoxPrice;
    @BindView(R.id.tv_create_room)      TextView bntDescripe;
    @BindView(R.id.tv_create_room_dscripe)    TextView mNodataDescripe;
    @BindView(R.id.ll_room_nodata_linearlayout)       LinearLayout mRoomNoDataShowLayout;
    @BindView(R.id.tv_textprice)     TextView mTextviewPrice;
    @BindView(R.id.tv_texttime)     TextView mTextViewTime;
    @BindView(R.id.tv_textall)     TextView mTextViewAll;
    public DotaRollAdapter mAdapter;
    /**
     * The adapter holds this same list object, so it is always changed in place (clear and addAll)
     * and never reassigned; a new list would leave the adapter showing the old one.
     */
    public ArrayList<Inventory> datas = new ArrayList<>();
    public HashMap<String, Inventory> selectHashMapDota2 = new HashMap<>(); //选中数据IDString 保存id ，Inventory 保存数据
    public boolean isAllChose;
    /**
     * Read only in the error branch of mSignHandler, where it chooses between ending a refresh and
     * ending a load-more on the list view.
     */
    public boolean isRefresh = true;
    public final int GAME_TYPE_NUMBER = 1;
    /**
     * Set by mSignHandler: true when the last server reply held no items, false otherwise.
     */
    public  boolean IS_NO_DATA=false;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_roll_pack__layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity) context;
    }


    private void initData() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Type type = new TypeToken<HashMap<String, Inventory>>() {
        }.getType();
        // Reads the selection saved earlier as JSON, defaulting to an empty string when nothing
        // was stored.
        String dotaJson = PreferenceHelper.readString(activity, "ROLL_CREATE_CHOICE", "DOTA", "");
        HashMap<String, Inventory> map1 = gson.fromJson(dotaJson, type);

        // When nothing usable was saved, the empty map from the field initializer is kept.
        if (map1 != null && map1.size() > 0) {
            // This must happen before the adapter is built, because the adapter is handed this map
            // object; reassigning the field afterwards would leave the adapter and the click
            // handlers using different maps.
            selectHashMapDota2 = gson.fromJson(dotaJson, type);
        }

        mNodataDescripe.setText(activity.getString(R.string.backpack_empty));
        bntDescripe.setText(activity.getString(R.string.Deposit));

        // The three columns must match the modulo 3 in SpaceItemDecoration, which adds the right
        // margin only on the last column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        mAdapter = new DotaRollAdapter(activity, datas, selectHashMapDota2);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10)));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);
        // The first load is sent with an empty sort field and an empty direction.
        postMePackData("", "");
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false); //禁止加载更多
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap toggles the item: if its id is not in the map it is added, otherwise it
                // is removed. Tapping the same cell twice leaves the map as it was.
                Inventory inventory = datas.get(position);
                String id = inventory.getId();
                if (selectHashMapDota2.get(id) == null) {
                    selectHashMapDota2.put(id, inventory);
                } else {
                    selectHashMapDota2.remove(id);
                }
                // The adapter shares the map, so a full redraw is enough to show the new checked
                // state.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

    }

    @OnClick({R.id.ll_all_choice, R.id.ll_all_time,R.id.ll_all_price,R.id.rl_back_bnt})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_all_price:
                //价格
                if (mTextviewPrice.isEnabled()){ //点击按钮排序方式
                    checkBoxPrice.performClick();
                }
                // The time checkbox is cleared so only one sort column keeps a direction.
                checkBoxTime.setChecked(false);
                mTextviewPrice.setEnabled(true);
                mTextViewTime.setEnabled(false);
                if (checkBoxPrice.isChecked()){
                    postMePackData("price", "1");
                }else {
                    postMePackData("price", "0");
                }

                break;
            case R.id.ll_all_choice:
                //全选按钮
                checkBoxAllChoice.performClick();
                if (checkBoxAllChoice.isChecked()){
                    mTextViewAll.setEnabled(true);
                    all();
                }else {
                    cancel();
                    mTextViewAll.setEnabled(false);
                }
                break;

            case R.id.ll_all_time:
                if (mTextViewTime.isEnabled()){ //点击按钮排序方式
                    checkBoxTime.performClick();
                }
                mTextViewTime.setEnabled(true);
                mTextviewPrice.setEnabled(false);
                checkBoxPrice.setChecked(false);
                if (checkBoxTime.isChecked()){
                    postMePackData("time", "1");
                }else {
                    postMePackData("time", "0");
                }
                break;
            case R.id.rl_back_bnt:
                // Opens NgBackpackActivity.
                Intent intent=new Intent(activity,NgBackpackActivity.class);
                startActivity(intent);

                break;
            default:
        }
    }

    /**
     * 全选
     */
    public void all() {
        // Clearing first drops ids that are not in the current list, so afterwards the map holds
        // exactly the ids in datas.
        selectHashMapDota2.clear();
        isAllChose = true;
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            selectHashMapDota2.put(bean.getId(), bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void inverse() {
        // Flips each listed item. For example, with items A, B and C where only A is picked, the
        // result is B and C picked. Ids in the map that are not in datas are left alone.
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            if (selectHashMapDota2.get(bean.getId()) != null) {
                selectHashMapDota2.remove(bean.getId());
            } else {
                selectHashMapDota2.put(bean.getId(), bean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 取消
     */
    public void cancel() {
        selectHashMapDota2.clear();
        isAllChose = false;
        mAdapter.notifyDataSetChanged();
    }

    private void postMePackData(String sort, String desc){
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_USER_PACKAGE_POST);
        StringParams params = new StringParams();
        // The game type is sent as the string "1".
        params.put("game_type", GAME_TYPE_NUMBER+"");
        params.put("sort", sort);
        params.put("desc", desc);
        // Nothing is returned here; the result comes back as a message to mSignHandler, what 1
        // with the list or what 0 with an error text.
        AnalyzeUtils.postGetListData(activity, url, params, mSignHandler, Inventory.class , true);
    }

    private Handler mSignHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Bound views become null once onDestroy unbinds them, so a reply that arrives after
            // that is dropped here instead of touching null views.
            if (mRoomNoDataShowLayout == null) return;
            switch (msg.what){
                case 1 :
                    // For what 1, obj holds the parsed item list.
                    ArrayList<Inventory> list=(ArrayList<Inventory>)msg.obj;
                    if (list.size()>0){
                        mRoomNoDataShowLayout.setVisibility(View.GONE);
                        IS_NO_DATA=false;
                    }else {
                        // An empty list also notifies other listeners through HideCreateRollEvent.
                        EventBus.getDefault().post(new HideCreateRollEvent()); //无数据发送通知隐藏创建房间按钮
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                        IS_NO_DATA=true;

                    }
                    datas.clear();
                    datas.addAll(list);
                    mAdapter.notifyDataSetChanged();

                    break;
                // For what 0, obj holds a message string, which is shown as a toast.
                case 0: //刷新按钮效果
                    if (isRefresh) {
                        recyclerView.complete();
                    } else {
                        recyclerView.stopLoadingMore();
                    }
                    ViewInject.toast((String)msg.obj);
                    break;
            }
        }
    };
    /**
     * Adds a gap of space pixels on the left and bottom of every cell. The right gap is added only
     * when the position plus one is a multiple of 3, so positions 2, 5 and 8, the third column in
     * a three-column grid, get it as well.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                outRect.right = space;
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending server replies are discarded first, then the view bindings are released.
        mSignHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
