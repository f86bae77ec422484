/*
 * Shows a paged list of rooms fetched from the props room-list endpoint, with a header describing
 * the current user, and lets the user open a room or go to room creation. Each network response
 * arrives in mRollListHandler. There, isRefresh decides whether the page replaces the list or is
 * appended to it, while crrentPage and totalPage drive paging. The first successful response
 * decides whether room creation is allowed and builds the header exactly once. Opening a room
 * starts RoomDetailActivity for a result, and an OK result marks that row deleted. EventBus
 * registration is tied to onCreate and onDestroy.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rennevex.SwipeRecyclerViewNew;
import com.rennevex.itemdecoration.SimpleDividerDecoration;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.eventbus.HideApplayTag;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.RoomBean;
import com.solvovo.mobile.jjb.ngps.model.RoomItem;
import com.solvovo.mobile.jjb.ngps.model.User;
import com.solvovo.mobile.jjb.ngps.model.room.RoomUserTagsBean;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.RollAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.AuthenticationActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.CreateRollRoomActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.RoomDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt.HideCreateRollEvent;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeLaunchFragement extends Fragment {
    private Unbinder unbinder;
    private View view;
    @BindView(R.id.ll_room_nodata_linearlayout)
    LinearLayout mRoomNoDataShowLayout;
    @BindView(R.id.mina_room_recycleview)
    SwipeRecyclerViewNew mRecyclerView;
    @BindView(R.id.rl_back_bnt)
    RelativeLayout mBackRelativeLayout;
    @BindView(R.id.tv_create_room)
    TextView bntDescripe;
    @BindView(R.id.tv_create_room_dscripe)
    TextView mNodataDescripe;
    private RollAdapter minaAdapter;
    private ArrayList<RoomBean> roomDatas = new ArrayList<>();
    private FragmentActivity activity;
    private int crrentPage = 1;
    private int totalPage;
    private int crrentPosition;
    /**
     * 1 means the pending request is a pull-to-refresh or the initial load, so it replaces
     * roomDatas; 2 means it is a load-more, so it appends.
     */
    private int isRefresh = 1; //1刷新 2 加载更多
    private boolean isfirst = true;
    private boolean IS_ADD_HEAD = false;
    /**
     * Request code for RoomDetailActivity, checked again in onActivityResult.
     */
    private final int ROOM_HAVE_REVOKE = 10003;
    private LinearLayout userTagLayout;
    private boolean canCreatRoom = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mian_participatein_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The order matters: initView creates minaAdapter, and initListerner then attaches the
        // click listener to it, so swapping these two calls would dereference a null adapter.
        initView();
        initListerner();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity and throws ClassCastException otherwise.
        // Because onAttach runs before onCreateView, activity is set by the time the views use it.
        if (context != null) {
            activity = (FragmentActivity) context;
        } else {
            activity = getActivity();
        }
    }

    private void initListerner() {
        mRecyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and re-enables load-more, which is switched off
                // once the pages run out.
                isRefresh = 1;
                crrentPage = 1;
                mRecyclerView.setLoadMoreEnable(true);
                getRollListData(crrentPage);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the bound check. For example, with totalPage 3
                // and crrentPage 3 it becomes 4, which fails the check, so a toast appears and
                // load-more is disabled without a request. crrentPage stays at 4 until the next
                // refresh resets it.
                crrentPage++;
                isRefresh = 2;
                if (crrentPage > totalPage) {
                    ViewInject.toast(activity, getString(R.string.not_more_data));
                    mRecyclerView.stopLoadingMore();
                    mRecyclerView.setLoadMoreEnable(false);
                } else {
                    getRollListData(crrentPage);
                }
            }
        });

        minaAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header view occupies adapter position 0, so with a header, clicked position
                // 1 maps to roomDatas index 0.
                if (IS_ADD_HEAD)
                    position = position - 1;
                RoomBean roomBean = roomDatas.get(position);
                // The flags arrive as the string "1". A deleted or hidden room only shows a toast
                // and is not opened.
                if ("1".equals(roomBean.getIs_del())) {
                    ViewInject.toast(activity, activity.getString(R.string.is_cancle));
                } else if ("1".equals(roomBean.getIs_hide())) {
                    ViewInject.toast(activity, activity.getString(R.string.is_lock));
                } else {
                    // This stores the index so onActivityResult knows which row to mark.
                    crrentPosition = position;
                    String roomId = roomBean.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", roomId);
                    intent.setClass(activity, RoomDetailActivity.class);
                    startActivityForResult(intent, ROOM_HAVE_REVOKE);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    private void initData() {
        getRollListData(crrentPage);
    }

    private void initView() {
        bntDescripe.setText(getText(R.string.create_roll));
        mNodataDescripe.setText(getText(R.string.remind_create_room));
        minaAdapter = new RollAdapter(roomDatas, activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDividerDecoration(activity, R.color.inventory_record, Utils.dp2px(1)));
        ((SimpleItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.textcolor_dark));
        mRecyclerView.setAdapter(minaAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the detail screen marks the remembered row as deleted in place,
        // without refetching. crrentPosition indexes whatever roomDatas holds at that moment.
        if (resultCode == Activity.RESULT_OK && requestCode == ROOM_HAVE_REVOKE) {
            roomDatas.get(crrentPosition).setIs_del("1");
            minaAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.rl_back_bnt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_bnt:
                //创建房间
                if (!canCreatRoom) {
                    ViewInject.toast(activity, getString(R.string.level_too_low));
                    return;
                }
                startActivity(new Intent(activity, CreateRollRoomActivity.class));
                break;
        }
    }

    /**
     * 设置列表的HeaderView
     */
    private void setHeaderView(SwipeRecyclerViewNew recyclerView, RoomItem roomItem) {
        if (recyclerView == null && roomItem == null)
            return;
        View header = LayoutInflater.from(activity).inflate(R.layout.header_mianparticipate_fragment, recyclerView, false);
        ImageView heardImage = (ImageView) header.findViewById(R.id.iv_account_photo_myact);//头像
        TextView accoutLevel = (TextView) header.findViewById(R.id.tv_account_level_myact);//等级
        userTagLayout = (LinearLayout) header.findViewById(R.id.ll_mine_tag); //标签
        TextView userName = (TextView) header.findViewById(R.id.tv_account_name_myact);//用户昵称
        TextView applyTags = (TextView) header.findViewById(R.id.tv_apply_tag);//申请标签
        TextView fansNumber = (TextView) header.findViewById(R.id.tv_fans_num);//粉丝
        TextView winProps = (TextView) header.findViewById(R.id.tv_get_props);//道具
		
        // The level and counters come from roomItem. The server values are concatenated into fixed
        // display text.
        accoutLevel.setText("LV." + roomItem.getUserInfo().getUser_lever());
        fansNumber.setText("拥有粉丝 " + roomItem.getUserInfo().getUserInfo().getApplyed_user() + "人");
        winProps.setText("纳入囊中 " + roomItem.getUserInfo().getUserInfo().getWin_total() + "件");
        // The name and avatar come from the User stored in preferences, not from the response. The
        // nickname falls back to the user name when it is empty.
        User user = (User) Utils.getObjectFromPreferences();
        userName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        ApplicationHelper.showImage(user.getHeadimage(), heardImage, ApplicationHelper.getInstance().loadOptions);

        ArrayList<TextView> mTagImageviews = new ArrayList<>();
        List<RoomUserTagsBean> tags = roomItem.getUserInfo().getUserTags();// 会员标签数据
        // 判断标签集是否为空
        if (tags.size() > 0) {
            userTagLayout.setVisibility(View.VISIBLE);
        } else {
            userTagLayout.setVisibility(View.GONE);
        }
        // 动态添加标签视图
        if (tags.size() > 0) {
            // This clears whatever the inflated tag layout holds, then adds one fixed-height
            // (17dp) TextView per tag.
            userTagLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                TextView img = new TextView(getContext());
                img.setBackgroundResource(R.drawable.tag_shape_bg);
                img.setGravity(Gravity.CENTER);
                img.setPadding(Utils.dp2px(2), 0, Utils.dp2px(2), 0);
                img.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Utils.dp2px(17)));
                img.setTextSize(11);
                img.setText(tags.get(i).getTag_name());
                // 区别背景颜色
                GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate();
                if (!TextUtils.isEmpty(tags.get(i).getBackground_app())) {
                    // Colors are sent without the leading '#', so "FF6600" becomes "#FF6600".
                    // Color.parseColor throws IllegalArgumentException on malformed values. An
                    // empty value keeps the drawable's own color.
                    mGrad.setColor(Color.parseColor("#" + tags.get(i).getBackground_app()));
                }
                // 区别文字颜色
                if (!TextUtils.isEmpty(tags.get(i).getColor_app())) {
                    img.setTextColor(Color.parseColor("#" + tags.get(i).getColor_app()));
                }
                userTagLayout.addView(img);
                mTagImageviews.add(img);
            }

            // The first tag gets no left margin and each later tag gets a 5dp gap. The other
            // margins are 1 pixel, not 1dp.
            if (mTagImageviews.size() > 0) {
                for (int i = 0; i < mTagImageviews.size(); i++) {
                    if (i == 0) {
						// 设置外边距
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                        lp.setMargins(0, 1, 1, 1);
                        TextView img = mTagImageviews.get(i);
                        img.setLayoutParams(lp);
                    } else {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTagImageviews.get(i).getLayoutParams();
                        lp.setMargins(Utils.dp2px(5), 1, 1, 1);
                        TextView img = mTagImageviews.get(i);
                        img.setLayoutParams(lp);
                    }
                }
            }
        } else {
            // 会员标签集为空，进行特殊判断
            final String tagJurisdiction = roomItem.getUserInfo().getApplyed(); // 申请标签的状态
            // An apply status of "1" hides both the apply button and the empty tag row. Any other
            // value, including null or empty, shows both.
            if (!TextUtils.isEmpty(tagJurisdiction) && "1".equals(tagJurisdiction)) { // 为 1 时不显示申请按钮
                applyTags.setVisibility(View.GONE);
                userTagLayout.setVisibility(View.GONE);
            } else { // 否则显示申请按钮
                applyTags.setVisibility(View.VISIBLE);
                userTagLayout.setVisibility(View.VISIBLE);
            }
            applyTags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler repeats the status check: "1" only toasts, and anything
                    // else opens AuthenticationActivity.
                    if (!TextUtils.isEmpty(tagJurisdiction) && "1".equals(tagJurisdiction)) {
                        ViewInject.toast(getContext(), getString(R.string.apply_tag));
                        return;
                    }
                    activity.startActivity(new Intent(activity, AuthenticationActivity.class));
                }
            });
        }
        // IS_ADD_HEAD is set even when recyclerView is null, so the header is attempted only once
        // per fragment instance.
        if (recyclerView != null)
            recyclerView.addHeadView(header);
        IS_ADD_HEAD = true;
    }

    private void getRollListData(int page) {
        // The request always sends type "4" and an empty room_id. AnalyzeUtils parses the reply
        // into a RoomItem and delivers it to mRollListHandler.
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_ROOMLIST_POST);
        StringParams params = new StringParams();
        params.put("type", "4");
        params.put("p", page + "");
        params.put("room_id", "");
        AnalyzeUtils.postBean(activity, url, params, mRollListHandler, RoomItem.class, false);
    }

    /**
     * The handler expects two kinds of message. what == 1 carries a RoomItem in obj, and what == 0
     * carries an error String. The no-argument Handler constructor binds it to the looper of the
     * thread that constructs the fragment.
     */
    private Handler mRollListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroy unbinds the views, mRecyclerView is null, so responses that arrive
            // late are dropped here.
            if (mRecyclerView == null)
                return;
            switch (msg.what) {
                case 1:
                    RoomItem roomItem = (RoomItem) msg.obj;
                    List<RoomBean> list = roomItem.getList();
                    // Create permission is read only from the first successful response. When
                    // creation is not allowed, HideCreateRollEvent is posted to subscribers, and
                    // later refreshes never change canCreatRoom.
                    if (isfirst) {
                        if (roomItem.getUserInfo().getCanCreate() != 1) {
                            EventBus.getDefault().post(new HideCreateRollEvent());
                            canCreatRoom = false;
                        } else {
                            canCreatRoom = true;
                        }
                        isfirst = false;
                    }
                    if (!IS_ADD_HEAD)
                        setHeaderView(mRecyclerView, roomItem);

                    switch (isRefresh) {
                        case 1:
                            // totalPage is updated only on refresh responses. Integer.parseInt
                            // throws NumberFormatException if getNum() is not numeric.
                            totalPage = Integer.parseInt(roomItem.getNum());
                            // The list is cleared before the empty check, so a refresh that
                            // returns no rooms also removes the stale rows.
                            roomDatas.clear();
                            mRecyclerView.complete();
                            // An empty first page shows the no-data layout, notifies the adapter
                            // of the cleared list and returns.
                            if (list.size() == 0) {
                                mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                                minaAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                mRoomNoDataShowLayout.setVisibility(View.GONE);
                            }
                            roomDatas.addAll(list);
                            minaAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            // An empty appended page ends paging. Stopping the load-more spinner
                            // happens in both branches.
                            if (list.size() == 0) {
                                mRecyclerView.setLoadMoreEnable(false);
                                ViewInject.toast(ApplicationHelper.getInstance(), activity.getString(R.string.not_more_data));
                            } else {
                                mRoomNoDataShowLayout.setVisibility(View.GONE);
                                roomDatas.addAll(list);
                                minaAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.stopLoadingMore();
                            break;
                    }
                    break;
                case 0:
                    // A failed load-more rolls back the increment so a retry asks for the same
                    // page. For example, crrentPage goes 2 to 3, the request fails, and it returns
                    // to 2.
                    if (isRefresh == 2) {
                        crrentPage--;
                        mRecyclerView.stopLoadingMore();
                    } else {
                        mRecyclerView.complete();
                    }
                    String msgStr = (String) msg.obj;
                    ViewInject.toast(ApplicationHelper.getInstance(), msgStr);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserLoginStatus(HideApplayTag hideApplayTag) {
        // The tag row exists only after the header has been built, so the event is ignored before
        // the first successful response.
        if (userTagLayout != null)
            userTagLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids double registration, for which EventBus throws an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. unbind() nulls the bound views,
        // which the handler's null check relies on.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
