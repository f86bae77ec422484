/*
 * Shows a paged, pull-to-refresh list of rooms sorted by a hot or new type, and links it to the
 * create, mine, search, rule-popup and room-detail screens. getData posts type, room_id and the
 * page number p, and the reply comes back on mainHandler. A success on page 1 replaces roomList, a
 * success on a later page appends to it, and a failure shows a toast and steps the page back.
 * currentPage is the shared state: tab switches, refresh, activity results, the EventBus event and
 * login-error recovery each reset it to 1 before reloading, while onLoadMore raises it only while
 * isNext allows. init registers with EventBus and onDestroy unregisters.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevex.SwipeRecyclerViewNew;
import com.rennevex.itemdecoration.SimpleDividerDecoration;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.adapter.listner.OnItemClickLitener;
import com.solvovo.mobile.jjb.ngps.model.RoomBean;
import com.solvovo.mobile.jjb.ngps.model.RoomItem;
import com.solvovo.mobile.jjb.ngps.model.Wallet;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.RollAdapter;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt.RefreshRollMianData;
import com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.view.CreateRoomWindows;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropsMainActivity extends NiuBaseActivity {
    /**
     * This value is sent as the "type" parameter; the tab listener assigns the matching literals 1
     * and 2.
     */
    public static final int HOT_STATUS = 1;

    public static final int NEW_STATUS = 2;

    @BindView(R.id.titlebar_props)
    TitleBar titleBar;

    @BindView(R.id.rb_room)
    TextView tvRoom;

    @BindView(R.id.rb_myactivity)
    TextView tvAct;

    @BindView(R.id.rb_search)
    TextView tvSearch;

    @BindView(R.id.rg_props_items)
    RadioGroup rg;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.ll_props_roll)
    LinearLayout llMain;

    @BindView(R.id.rg_title)
    RadioGroup rgTitle;

    @BindView(R.id.rl_empty_data)
    RelativeLayout noContentView;

    @BindView(R.id.tv_newest)
    RadioButton rbNew;

    @BindView(R.id.tv_mostpop)
    RadioButton rbPop;

    @BindView(R.id.rl_search)
    RelativeLayout mSearchLinearLaytout;

    @BindView(R.id.btn_left)
    ImageView btLeft;

    @BindView(R.id.tv_empty_data)
    ImageView tvNodata;

    @BindView(R.id.lv_room)
    SwipeRecyclerViewNew mRecyclerView;


    private Activity aty;

    /**
     * The list starts in hot mode until the newest tab is checked.
     */
    private int type = HOT_STATUS;

    /**
     * This is parsed from the response's getNum on every success, and isNext compares it against
     * currentPage.
     */
    private int totalPage;

    private boolean isRefresh = true;

    /**
     * A request code handled in onActivityResult; a RESULT_OK result for it reloads the list from
     * page 1.
     */
    private final int NEED_CANCEL_DATA = 10000;

    private int crrent_click_position;

    private ArrayList<RoomBean> roomList = new ArrayList<>();

    /**
     * The popup is kept in this field so that an open one can be dismissed before a new one is
     * shown.
     */
    CreateRoomWindows popupWindow;
    private String token;

    private String room_id;

    private int currentPage = 1;

    RollAdapter mAdapter;

    /**
     * This request code is used when opening CreateRollRoomActivity, so creating a room
     * successfully reloads page 1.
     */
    private final int CREATE_ROOM_SUCCESE = 10001;
    /**
     * This holds the last successful response. The create-room click reads its user info, so until
     * the first response arrives that click does nothing.
     */
    RoomItem mBean;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_propsmain);
        // Views are bound before EventBus registration and initWidget, because both the handlers
        // and initWidget touch the bound fields.
        ButterKnife.bind(this);
        aty = PropsMainActivity.this;
        EventBus.getDefault().register(this);
        initWidget();
        room_id = "";
        ApplicationHelper.setScreenAnalytics(this,"PropsMainActivity");
    }

    /**
     * Returns the current sort type: 1 for hot and 2 for newest.
     */
    public int getType() {
        return type;
    }

    private void initWidget() {
        // The login check request is sent before the first list request. Its failure handler may
        // reload the list again.
        checkLoginStatus();
        // The initial load and tab switches pass true as the show flag to postBean; refresh and
        // reload paths pass false.
        getData(true);
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.get_props));
        titleBar.setText(R.id.tv_right, getString(R.string.creat_rule));
        titleBar.setTextColor(R.id.tv_right, Color.parseColor("#FFFFFF"));
        rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The page is reset before type changes, so the new sort starts at page 1 and the
                // reply replaces the list instead of appending to it.
                currentPage = 1;
                switch (i) {
                    case R.id.tv_mostpop:
                        rbPop.setTextColor(getResources().getColor(R.color.textcolor_white));
                        rbNew.setTextColor(getResources().getColor(R.color.gray_border));
                        type = 1;
                        getData(true);
                        mRecyclerView.getRecyclerView().scrollToPosition(0);
                        break;
                    case R.id.tv_newest:
                        rbNew.setTextColor(getResources().getColor(R.color.textcolor_white));
                        rbPop.setTextColor(getResources().getColor(R.color.gray_border));
                        type = 2;
                        getData(true);
                        mRecyclerView.getRecyclerView().scrollToPosition(0);
                        break;
                }
            }
        });

        mAdapter = new RollAdapter(roomList, aty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.getRecyclerView().smoothScrollToPosition(mAdapter.getItemCount() - 1);
        mRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        mRecyclerView.getRecyclerView().addItemDecoration(new SimpleDividerDecoration(this, R.color.inventory_record, Utils.dp2px(1)));
        ((SimpleItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.textcolor_dark));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerViewNew.OnLoadListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                currentPage = 1;
                // Refresh turns load-more back on, because onLoadMore turns it off once no pages
                // remain.
                mRecyclerView.setLoadMoreEnable(true);
                getData(false);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, with totalPage 3 and currentPage 2, isNext is true, so page 3 is
                // fetched. The next load-more finds 3 > 3 false, shows the no-data toast and
                // disables load-more.
                if (isNext()) {
                    currentPage++;
                    getData(false);
                } else {
                    ViewInject.toast(getString(R.string.no_data));
                    mRecyclerView.setLoadMoreEnable(false);
                }
            }
        });
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -1 is ignored, so roomList is only indexed with a position the
                // adapter reported.
                if (position != -1) {
                    crrent_click_position = position;
                    String str = roomList.get(position).getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", str);
                    intent.setClass(aty, RoomDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of a screen does not trigger a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NEED_CANCEL_DATA:
                    currentPage = 1;
                    getData(false);
                    break;

                case CREATE_ROOM_SUCCESE:
                    currentPage = 1;
                    getData(false);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_left, R.id.tv_right, R.id.rb_room, R.id.rb_myactivity, R.id.rl_search})
    public void widgetClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.rb_room:
                // Creating a room needs both a login and a user with a non-zero canCreate flag in
                // the last response.
                if (!Utils.checkIsLoginIn(this)) {
                    ViewInject.toast(this, getString(R.string.need_login));
                    return;
                }
                if (mBean != null) {
                    // A missing userInfo is treated like canCreate 0, so the user gets the level
                    // toast.
                    if (mBean.getUserInfo() != null && mBean.getUserInfo().getCanCreate() != 0) {
                        intent.setClass(aty, CreateRollRoomActivity.class);
                        startActivityForResult(intent, CREATE_ROOM_SUCCESE);
                    } else {
                        ViewInject.toast(this, getString(R.string.level_too_low));
                    }
                }
                break;
            case R.id.rb_myactivity:
                if (!Utils.checkIsLoginIn(this)) {
                    ViewInject.toast(this, getString(R.string.need_login));
                } else {
                    intent.setClass(aty, PropsMineActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_search:
                intent.setClass(aty, SearchRoomActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // An open rule popup is dismissed before being replaced, so only one popup stays
                // on screen.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = new CreateRoomWindows(aty);
                popupWindow.showPopupwindow(llMain);
                break;
        }
    }

    private void getData(boolean show) {
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_ROOMLIST_POST);
        StringParams params = new StringParams();
        params.put("type", String.valueOf(type));
        params.put("room_id", room_id);
        params.put("p", String.valueOf(currentPage));
        // The reply is parsed into RoomItem and delivered to mainHandler. That handler treats what
        // 0 as a failure and what 1 as a success.
        AnalyzeUtils.postBean(aty, url, params, mainHandler, RoomItem.class, show);
    }

    /**
     * A no-argument Handler uses the looper of the thread that creates it. This field is set while
     * the activity is being built, so the messages are handled on that thread.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ViewInject.toast(PropsMainActivity.this, (String) msg.obj);
                    // On a failed later page, the page number is stepped back so that the next
                    // load-more asks for the same page again. For example, if page 3 fails,
                    // currentPage returns to 2.
                    if (currentPage == 1) {
                        mRecyclerView.complete();
                    } else {
                        mRecyclerView.stopLoadingMore();
                        currentPage--;
                    }
                    break;
                case 1:
                    mBean = (RoomItem) msg.obj;
                    if (mBean != null) {
                        if (mBean.getUserInfo() != null && mBean.getUserInfo().getCanCreate() == 0) {
                            //无创建权限时按钮置灰
                            tvRoom.setTextColor(Color.parseColor("#C6C6C6"));
                        }
                        // Page 1 replaces the list and ends the refresh spinner, while later pages
                        // append and end the load-more footer.
                        if (currentPage == 1) {
                            roomList.clear();
                            roomList.addAll(mBean.getList());
                            mRecyclerView.complete();
                        } else {
                            roomList.addAll(mBean.getList());
                            mRecyclerView.stopLoadingMore();
                        }
                        // Visibility follows only this response's list size, not the size of the
                        // whole roomList.
                        if (mBean.getList().size() == 0) {
                            noContentView.setVisibility(View.VISIBLE);
                        } else {
                            noContentView.setVisibility(View.GONE);
                        }
                        // Integer.parseInt throws NumberFormatException if getNum is null or not
                        // numeric.
                        totalPage = Integer.parseInt(mBean.getNum());
                        // One full-data change notice covers the replace and the append cases.
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    };

    private boolean isNext() {
        // Another page exists only while the server's page count is above the page just loaded.
        boolean next = (totalPage > currentPage);
        return next;
    }

    private void checkLoginStatus() {
        // This handler reacts only to failures. Arg2 codes 1002, 1999 and 1006 clear the stored
        // login data and reload page 1 with no message, and any other failure shows its text.
        Handler checkLoginStatusHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (1002 == msg.arg2 || 1999 == msg.arg2 || 1006 == msg.arg2) {
                            ApplicationHelper.mRemoveLoginData(ApplicationHelper.getInstance());
                            currentPage = 1;
                            getData(false);
                        } else {
                            ViewInject.toast(PropsMainActivity.this, (String) msg.obj);
                        }
                        break;
                }
            }
        };
        // The token is read from the ACCOUNT preferences under "token" and is the only payload of
        // the check request.
        token = PreferenceHelper.readString(this, SystemConfig.ACCOUNT, "token");
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_DEPOSIT_BALANCE_TEST);
        // The reply is parsed as Wallet, but a success is not handled, so this request only serves
        // to detect the login-error codes.
        AnalyzeUtils.postSingleBean(this, url, token, checkLoginStatusHandler, Wallet.class, false);
    }

    /**
     * A RefreshRollMianData event posted from anywhere reloads page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRollMianData refreshRollMianData) {
        currentPage = 1;
        getData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in init, so events are no longer delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
