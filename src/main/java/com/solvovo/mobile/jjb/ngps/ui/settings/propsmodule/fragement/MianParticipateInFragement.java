/*
 * Shows a paged list of rooms requested with type "3", topped by a header built once with the
 * user's level, fan and win counts and tags. onCreateView binds the views, builds the adapter,
 * wires pull-to-refresh, load-more and item clicks, then requests page 1 with a loading dialog.
 * Every response arrives in mRollListHandler, where isRefresh (1 replace, 2 append) decides how
 * rows enter roomDatas, and crrentPage with totalPage gates further loading. The first successful
 * response also posts HideCreateRollEvent when creation is not allowed and saves the apply tags to
 * preferences, while an EventBus subscription registered in onCreate reveals the tag row.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.fragement;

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

import com.google.gson.Gson;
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
import com.solvovo.mobile.jjb.ngps.model.room.ApplyTags;
import com.solvovo.mobile.jjb.ngps.model.room.RoomUserTagsBean;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.RollAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.AuthenticationActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity.RoomDetailActivity;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt.HideCreateRollEvent;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 道具模块我参与的fragemnt
 */
public class MianParticipateInFragement extends Fragment {

    @BindView(R.id.ll_room_nodata_linearlayout)
    LinearLayout mRoomNoDataShowLayout;
    private View view;
    @BindView(R.id.mina_room_recycleview)
    SwipeRecyclerViewNew mRecyclerView;
    private RollAdapter minaAdapter;
    /**
     * Handed to RollAdapter in initView; the handler only clears and appends to it in place before
     * notifyDataSetChanged, so this list object is never replaced.
     */
    private ArrayList<RoomBean> roomDatas = new ArrayList<>();
    /**
     * 1-based page sent as "p"; onLoadMore bumps it before requesting, and a failed load-more
     * rolls it back in the handler.
     */
    private int crrentPage = 1;
    /**
     * Set only by refresh-mode responses from the "num" field, and compared against crrentPage in
     * onLoadMore.
     */
    private int totalPage;
    /**
     * 1 means the next response replaces the list (initial load and pull-to-refresh), 2 means it
     * is appended (load more); the handler branches on it.
     */
    private int isRefresh = 1;
    /**
     * Guards the one-time work done on the first successful response.
     */
    private boolean isfirst = true;
    private FragmentActivity activity;
    //设置是否需要头部
    private boolean IS_ADD_HEAD = false;
    private Unbinder unbinder;
    @BindView(R.id.rl_back_bnt)
    RelativeLayout mBackRelativeLayout;
    //木有数据显示文本
    @BindView(R.id.tv_create_room_dscripe)
    TextView mNodataDescripe;
    /**
     * Kept as a field so the EventBus handler can show it later; null until the header has been
     * built.
     */
    private LinearLayout userTagLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before initView uses mRecyclerView, and initView must
        // create minaAdapter before initListerner attaches its click listener.
        view = inflater.inflate(R.layout.fragment_mian_participatein_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListerner();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreateView, so activity is already set when initView builds the adapter
        // and layout manager.
        super.onAttach(context);
        if (context != null) {
            activity = (FragmentActivity) context;
        } else {
            activity = getActivity();
        }
    }

    /**
     * 监听
     */
    private void initListerner() {
        mRecyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and re-enables load-more, which onLoadMore or an empty
                // page may have turned off.
                isRefresh = 1;
                crrentPage = 1;
                mRecyclerView.setLoadMoreEnable(true);
                getRollListData(crrentPage, false);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the check, e.g. totalPage 3 and crrentPage 3
                // gives 4 > 3, so no request is sent and load-more is disabled.
                crrentPage++;
                isRefresh = 2;
                //加载更多
                if (crrentPage > totalPage) {
                    ViewInject.toast(ApplicationHelper.getInstance(), activity.getString(R.string.not_more_data));
                    mRecyclerView.stopLoadingMore();
                    mRecyclerView.setLoadMoreEnable(false);
                } else {
                    getRollListData(crrentPage, false);
                }
            }
        });
        minaAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (IS_ADD_HEAD) {
                    position -= 1;
                }
                RoomBean roomBean = roomDatas.get(position);
                // A deleted room is reported before a hidden one; only rooms with neither flag set
                // to "1" open RoomDetailActivity with their id under "id".
                if ("1".equals(roomBean.getIs_del())) {
                    ViewInject.toast(ApplicationHelper.getInstance(), activity.getString(R.string.is_cancle));
                } else if ("1".equals(roomBean.getIs_hide())) {
                    ViewInject.toast(ApplicationHelper.getInstance(), activity.getString(R.string.is_lock));
                } else {
                    String roomId = roomBean.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", roomId);
                    intent.setClass(activity, RoomDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    private void initData() {
        // isRefresh starts at 1, so this first response replaces the list and sets totalPage; it
        // is the only request that shows the loading dialog.
        getRollListData(crrentPage, true);
    }

    /**
     * view初始化
     */
    private void initView() {
        // Uses activity as context, which relies on onAttach having run first.
        minaAdapter = new RollAdapter(roomDatas, activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.getRecyclerView().smoothScrollToPosition(minaAdapter.getItemCount() - 1);
        mRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDividerDecoration(activity, R.color.inventory_record, Utils.dp2px(1)));
        //禁止recyclerview动画
        ((SimpleItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_dark));
        mRecyclerView.setAdapter(minaAdapter);
    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.rl_back_bnt)
    public void onClick(View view) {
        // Wired to the back button by the view binding; finishing the host activity closes this
        // screen.
        switch (view.getId()) {
            case R.id.rl_back_bnt:
                activity.finish();
                break;
        }
    }

    /**
     * 设置头部视图
     */
    private void setHeaderView(SwipeRecyclerViewNew recyclerView, RoomItem roomItem) {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_mianparticipate_fragment, recyclerView, false);
        ImageView heardImage = (ImageView) header.findViewById(R.id.iv_account_photo_myact);
        TextView accoutLevel = (TextView) header.findViewById(R.id.tv_account_level_myact);
        userTagLayout = (LinearLayout) header.findViewById(R.id.ll_mine_tag);
        TextView userName = (TextView) header.findViewById(R.id.tv_account_name_myact);
        TextView applyTags = (TextView) header.findViewById(R.id.tv_apply_tag);
        //拥有
        TextView fansNumber = (TextView) header.findViewById(R.id.tv_fans_num);
        //纳入
        TextView winProps = (TextView) header.findViewById(R.id.tv_get_props);
        accoutLevel.setText("LV." + roomItem.getUserInfo().getUser_lever());
        fansNumber.setText("拥有粉丝 " + roomItem.getUserInfo().getUserInfo().getApplyed_user() + ApplicationHelper.getInstance().getString(R.string.person));
        winProps.setText("纳入囊中 " + roomItem.getUserInfo().getUserInfo().getWin_total() + getString(R.string.piece));
        User user = (User) Utils.getObjectFromPreferences();
        // Falls back to the user name when the nickname is empty.
        userName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        ApplicationHelper.showImage(user.getHeadimage(), heardImage, ApplicationHelper.getInstance().loadOptions);
        final ArrayList<TextView> mTagImageviews = new ArrayList<>();
        List<RoomUserTagsBean> tags = roomItem.getUserInfo().getUserTags();
        if (tags.size() > 0) {
            userTagLayout.setVisibility(View.VISIBLE);
        } else {
            userTagLayout.setVisibility(View.GONE);
        }
        if (tags.size() > 0) {
            // Clears any earlier tag views before adding one TextView per tag.
            userTagLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                TextView img = new TextView(getContext());
                img.setBackgroundResource(R.drawable.tag_shape_bg);
                img.setGravity(Gravity.CENTER);
                img.setPadding(Utils.dp2px(2), 0, Utils.dp2px(2), 0);
                img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(17)));
                img.setTextSize(11);
                img.setText(tags.get(i).getTag_name());
                //设置字体及背景
                GradientDrawable mGrad = (GradientDrawable) img.getBackground().mutate();
                if (!TextUtils.isEmpty(tags.get(i).getBackground_app())) {
                    // Colors come without a leading "#", e.g. "FF6600" becomes "#FF6600"; empty
                    // values keep the drawable's and view's defaults.
                    mGrad.setColor(Color.parseColor("#" + tags.get(i).getBackground_app()));
                }
                if (!TextUtils.isEmpty(tags.get(i).getColor_app())) {
                    img.setTextColor(Color.parseColor("#" + tags.get(i).getColor_app()));
                }
                userTagLayout.addView(img);
                mTagImageviews.add(img);
            }
            // The cast to LinearLayout.LayoutParams only works after addView, which converts the
            // plain ViewGroup params; the first tag gets no left margin and each later one 5dp,
            // spacing the tags apart.
            if (mTagImageviews.size() > 0) {
                for (int i = 0; i < mTagImageviews.size(); i++) {
                    if (i == 0) {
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
            //申请标签
            final String tagJurisdiction = roomItem.getUserInfo().getApplyed();//为1  正在申请中  不能提交
            // With no tags, an applied value of "1" means an application is pending, so the apply
            // link is hidden; otherwise the link and tag row are shown.
            if (!TextUtils.isEmpty(tagJurisdiction) && "1".equals(tagJurisdiction)) {
                applyTags.setVisibility(View.GONE);
                userTagLayout.setVisibility(View.GONE);
            } else {
                applyTags.setVisibility(View.VISIBLE);
                userTagLayout.setVisibility(View.VISIBLE);
            }
            applyTags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(tagJurisdiction) && "1".equals(tagJurisdiction)) {
                        ViewInject.toast(activity, activity.getString(R.string.tag_submit));
                    } else {
                        startActivity(new Intent(activity, AuthenticationActivity.class));
                    }
                }
            });
        }
        // Setting IS_ADD_HEAD stops later responses from adding a second header and turns on the
        // click position offset.
        recyclerView.addHeadView(header);
        IS_ADD_HEAD = true;
    }


    /**
     * Receives results from AnalyzeUtils.postBean: what 0 carries an error message in obj and a
     * status code in arg2, what 1 carries the parsed RoomItem.
     */
    private Handler mRollListHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (mRecyclerView != null) {
                        // A failed load-more rolls the page back, e.g. 2 was bumped to 3 and
                        // fails, so it returns to 2 and the next load-more asks for page 3 again.
                        if (isRefresh == 2) {
                            crrentPage--;
                            mRecyclerView.stopLoadingMore();
                        } else {
                            mRecyclerView.complete();
                        }
                    }
                    //根据状态码获取信息
                    if (1999 == msg.arg2) {
                        ViewInject.toast(activity, (String) msg.obj);
                        ApplicationHelper.getInstance().mRemoveLoginData(ApplicationHelper.getInstance());
                        activity.finish();
                    } else {
                        ViewInject.toast(ApplicationHelper.getInstance(), (String) msg.obj);
                    }
                    break;
                case 1:
                    // mRecyclerView is nulled by unbind in onDestroy, so a response arriving after
                    // that is ignored.
                    if (mRecyclerView == null) {
                        break;
                    }
                    RoomItem roomItem = (RoomItem) msg.obj;
                    List<RoomBean> list = roomItem.getList();
                    if (isfirst) {
                        // A canCreate value other than 1 tells listeners to hide room creation.
                        if (roomItem.getUserInfo().getCanCreate() != 1) {//隐藏创建房间
                            EventBus.getDefault().post(new HideCreateRollEvent());
                        }
                        Gson gson = new Gson();
                        List<ApplyTags> tags = roomItem.getUserInfo().getApplyTags();
                        String jsonTag = gson.toJson(tags);
                        // Apply tags are stored as JSON under "APPALY_TAGS" in the
                        // SystemConfig.ACCOUNT preferences.
                        PreferenceHelper.write(activity, SystemConfig.ACCOUNT, "APPALY_TAGS", jsonTag);
                        isfirst = false;
                    }
                    if (!IS_ADD_HEAD) {
                        // The header reflects only the first successful response; later responses
                        // do not rebuild it.
                        setHeaderView(mRecyclerView, roomItem);
                    }

                    switch (isRefresh) {
                        //列表
                        case 1:
                            // Integer.parseInt throws if "num" is not a number.
                            totalPage = Integer.parseInt(roomItem.getNum());
                            roomDatas.clear();
                            mRecyclerView.complete();
                            // An empty first page shows the no-data layout and still notifies the
                            // adapter so the cleared rows disappear.
                            if (list.size() == 0) {
                                mRoomNoDataShowLayout.setVisibility(View.VISIBLE);
                                minaAdapter.notifyDataSetChanged();
                            } else {
                                mRoomNoDataShowLayout.setVisibility(View.GONE);
                                roomDatas.addAll(list);
                                minaAdapter.notifyDataSetChanged();
                            }
                            break;
                        //加载更多
                        case 2:
                            // An empty page during load-more disables further loading and leaves
                            // the existing rows untouched.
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
            }
        }
    };

    private void getRollListData(int p, boolean isShowLoadDialog) {
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_ROOMLIST_POST);
        final StringParams params = new StringParams();
        // Requests carry type "3", the page number as a string and an empty room_id.
        params.put("type", "3");
        params.put("p", p + "");
        params.put("room_id", "");
        AnalyzeUtils.postBean(activity, url, params, mRollListHandler, RoomItem.class, isShowLoadDialog);
    }


    /**
     * 提交标签以后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserLoginStatus(HideApplayTag hideApplayTag) {
        // Shows the tag row on the main thread when HideApplayTag is posted; does nothing if the
        // header has not been built yet.
        if (userTagLayout != null) {
            userTagLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why the handler tests mRecyclerView for null
        // before using it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
