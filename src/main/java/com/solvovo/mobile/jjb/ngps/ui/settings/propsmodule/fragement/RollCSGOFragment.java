/*
 * Shows the user's CS:GO backpack items in a three-column grid and tracks which ones are selected,
 * keyed by item id. The selection is restored from a JSON preference, handed to DotaRollAdapter,
 * and changed by item taps and the select-all toggle. Each list load is a POST whose result
 * arrives on mSignHandler, which refills datas in place and shows or hides the empty-state layout.
 * The price and time headers reload the list with a sort field and direction. Views must be bound
 * in onCreateView before initData runs, and onAttach must already have stored the host activity.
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
 * csgo
 */

public class RollCSGOFragment extends Fragment {

    @BindView(R.id.ll_all_choice)
    public LinearLayout mLinerLayoutAllChioce;//全选布局
    @BindView(R.id.rv_match)
    public SwipeRecyclerViewNew recyclerView;//创建swipe recyclerView
    @BindView(R.id.checkbox_all)
    public CheckBox checkBoxAllChoice;//全选
    @BindView(R.id.checkbox_time)
    public CheckBox checkBoxTime;//时间排序
    @BindView(R.id.checkbox_price)
    public CheckBox checkBoxPrice;//价格排序
    @BindView(R.id.tv_create_room)
    TextView bntDescripe;//按钮描述文字
    @BindView(R.id.tv_create_room_dscripe)
    TextView mNodataDescripe;//无数据的描述
    @BindView(R.id.ll_room_nodata_linearlayout)
    LinearLayout mRoomNoDataShowLayout;// 无数据状态下显示的布局
    @BindView(R.id.tv_textprice)
    TextView mTextviewPrice;//按价格排序文字显示
    @BindView(R.id.tv_texttime)
    TextView mTextViewTime;//按照时间排序文字显示
    @BindView(R.id.tv_textall)
    TextView mTextViewAll;//全选


    public DotaRollAdapter mAdapter;

    private FragmentActivity activity;
    private Unbinder unbinder;
    public View view;

    public ArrayList<Inventory> datas = new ArrayList<>();
    /**
     * Selected items keyed by Inventory id. The adapter receives this map when it is created, and
     * every later change in this class mutates it in place rather than reassigning it.
     */
    public HashMap<String, Inventory> selectHashMapCSGO = new HashMap<>();

    public boolean isRefresh = true;
    /**
     * Set true by all() and false by cancel(); inverse() and single taps leave it unchanged.
     */
    public boolean isAllChose;

    public final int GAME_TYPE_NUMBER = 2; //对应的游戏类型 2是csgo
    /**
     * True when the last successful load returned an empty list.
     */
    public boolean IS_NO_DATA = false;


    public RollCSGOFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_roll_pack__layout, container, false);
        // Binding has to happen before initData, because initData writes to the bound text views
        // and the recycler view.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity or this cast throws. The stored reference is used by
        // initData, the click handler and the request call.
        activity = (FragmentActivity) context;

    }

    private void initData() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Type type = new TypeToken<HashMap<String, Inventory>>() {
        }.getType();
        // Reads the saved selection JSON stored under the "ROLL_CREATE_CHOICE" group and the
        // "CSGO" key.
        String csgoJson = PreferenceHelper.readString(getActivity(), "ROLL_CREATE_CHOICE", "CSGO", "");
        HashMap<String, Inventory> hashMapItems = gson.fromJson(csgoJson, type);
        // If nothing usable is stored (a null or empty map), the fresh empty map is kept, so
        // selectHashMapCSGO is never null.
        if (hashMapItems != null && hashMapItems.size() > 0) {
            selectHashMapCSGO = gson.fromJson(csgoJson, type);
        }
        mNodataDescripe.setText(activity.getString(R.string.backpack_empty));
        bntDescripe.setText(activity.getString(R.string.Deposit));


        // The column count of 3 must stay in step with the modulo 3 in SpaceItemDecoration, which
        // finds the last column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        mAdapter = new DotaRollAdapter(activity, datas, selectHashMapCSGO);
        recyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10)));//设置item的间距
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(mAdapter);
        // The first load passes an empty sort and direction. Loading and refreshing are both
        // turned off on the swipe view, so the list changes only through these explicit requests.
        postMePackData("", "");
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnable(false);

        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Inventory bean = datas.get(position);
                String key = bean.getId();
                //选择命名Bean 存放在数据的集合里面
                if (selectHashMapCSGO.get(key) == null) {
                    selectHashMapCSGO.put(key, bean);
                } else {
                    selectHashMapCSGO.remove(key);
                }

                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


    }

    @OnClick({R.id.ll_all_choice, R.id.ll_all_time, R.id.ll_all_price, R.id.rl_back_bnt})
    public void OnClickView(View view) {

        switch (view.getId()) {
            case R.id.ll_all_choice:
                // performClick flips the checkbox first, so isChecked below reads the new state:
                // checked selects every loaded item and unchecked clears the selection.
                checkBoxAllChoice.performClick();//CheckBox 的点击切换方法
                if (checkBoxAllChoice.isChecked()) {
                    mTextViewAll.setEnabled(true);
                    all();
                } else {
                    cancel();
                    mTextViewAll.setEnabled(false);
                }
                break;
            case R.id.ll_all_price:
                // The direction flips only when price is already the active sort. Example: with
                // time active, the first tap on price leaves checkBoxPrice unchanged (it was
                // cleared when time was chosen) and posts price "0". A second tap flips it to
                // checked and posts price "1".
                if (mTextviewPrice.isEnabled()) {
                    checkBoxPrice.performClick();
                }
                checkBoxTime.setChecked(false);
                mTextviewPrice.setEnabled(true);
                mTextViewTime.setEnabled(false);
                if (checkBoxPrice.isChecked()) {
                    postMePackData("price", "1");
                } else {
                    postMePackData("price", "0");
                }
                break;
            case R.id.ll_all_time:
                // Mirrors the price case: the first tap switches to time sorting and keeps the
                // current direction, later taps toggle it, and the price checkbox is reset.
                if (mTextViewTime.isEnabled()) {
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

            case R.id.rl_back_bnt:
                Intent intent = new Intent(activity, NgBackpackActivity.class);
                startActivity(intent);
                break;
            default:

                break;
        }

    }

    public void all() {
        // Clearing first means previously selected ids that are no longer in datas are dropped, so
        // the map ends up holding exactly the loaded items.
        selectHashMapCSGO.clear();
        isAllChose = true;
        for (int i = 0; i < datas.size(); i++) {
            Inventory bean = datas.get(i);
            selectHashMapCSGO.put(bean.getId(), bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void inverse() {
        // Flips each loaded item's membership. Ids in the map but not in datas are left untouched.
        for (int i = 0; i < datas.size(); i++) {
            //反选
            Inventory bean = datas.get(i);
            if (selectHashMapCSGO.get(bean.getId()) != null) {
                selectHashMapCSGO.remove(bean.getId());
            } else {
                selectHashMapCSGO.put(bean.getId(), bean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void cancel() {
        selectHashMapCSGO.clear();
        isAllChose = false;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * sorted is "price", "time" or empty, and desc is "1", "0" or empty. game_type is always sent
     * as "2". The result is delivered to mSignHandler and parsed into Inventory objects.
     */
    private void postMePackData(String sorted, String desc) {
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_USER_PACKAGE_POST);
        StringParams params = new StringParams();
        params.put("game_type", "2");
        params.put("sort", sorted);
        params.put("desc", desc);
        AnalyzeUtils.postGetListData(activity, url, params, mSignHandler, Inventory.class, true);
    }

    //RecyclerView 间隔自定义
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int defaultictance_padding) {
            space = defaultictance_padding;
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

    //网络请求
    private Handler mSignHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 0 carries an error text in obj, which is shown as a toast.
                case 0:
                    ViewInject.toast((String) msg.obj);

                    break;
                case 1:
                    // unbind sets this field to null, so a response that arrives after onDestroy
                    // is ignored here instead of touching released views.
                    if (mRoomNoDataShowLayout == null) {
                        break;
                    }
                    ArrayList<Inventory> list = (ArrayList<Inventory>) msg.obj;
                    //有数据时隐藏无数据布局
                    if (list.size() > 0) {
                        mRoomNoDataShowLayout.setVisibility(View.GONE);
                        IS_NO_DATA = false;
                    } else {
                        mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                        IS_NO_DATA = true;
                    }
                    // The list is refilled in place rather than replaced, because the adapter was
                    // built with this same ArrayList instance.
                    datas.clear();
                    datas.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every bound view field. A later handler message is then stopped by the null check
        // in case 1.
        unbinder.unbind();
    }
}
