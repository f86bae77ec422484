/*
 * Lets the user look up a single room by the id typed into a search box and open its detail
 * screen. Tapping confirm closes the keyboard and, for non-empty input, posts the id to the room
 * view endpoint. The reply comes back through mHandler, which either toasts an error or replaces
 * the list with the one returned room. The adapter is given this activity as its click listener,
 * so tapping a result starts RoomDetailActivity with the last searched id.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.nges.model.RoomInfo;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.SearchRoomAdapter;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class SearchRoomActivity extends NiuBaseActivity implements View.OnClickListener{
    @BindView(R.id.et_search_input)
    public EditText mSearchEditText;
    @BindView(R.id.iv_content_del)
    public ImageView mContentDelet;
    @BindView(R.id.iv_search_confirm)
    public ImageView mImageViewConfirm;
    @BindView(R.id.rc_search)
    RecyclerView recyclerView;
    /**
     * Backing list shared with mAdapter; it holds at most one RoomInfo, because postData empties
     * it and a successful reply clears it before adding.
     */
    private List<RoomInfo> data = new ArrayList<>();
    private SearchRoomAdapter mAdapter;
    /**
     * Text captured at the most recent search; onClick forwards it, and results only appear after
     * a search has set it.
     */
    private String room_id;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_roll_searchr_room_layout);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        mAdapter = new SearchRoomAdapter(this, data, R.layout.item_roll_search_layout, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_content_del, R.id.iv_search_confirm, R.id.btn_left})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.iv_content_del:
                mSearchEditText.setText("");
                break;

            case R.id.iv_search_confirm:
                search();
                break;
        }
    }

    /**
     * For example, an empty box shows the search_number prompt and sends nothing, while typing
     * 1024 posts id=1024.
     */
    private void search(){
        Utils.closeKeyboard(this);
        room_id = mSearchEditText.getText().toString();
        if (TextUtils.isEmpty(room_id)){
            ViewInject.toast(this,getString(R.string.search_number));
        }else {
            postData(room_id);
        }
    }
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries an error text to toast; what 1 carries the parsed RoomInfo. A room
            // with null or empty items counts as not found and leaves the list empty, since
            // postData cleared it before the request.
            switch (msg.what){
                case 0:
                    ViewInject.toast(SearchRoomActivity.this, (String) msg.obj);
                    break;
                case 1:
                    RoomInfo info = (RoomInfo) msg.obj;
                    if (info.getItems() == null || info.getItems().size() == 0){
                        ViewInject.toast(SearchRoomActivity.this, getString(R.string.no_such_room));
                    }else {
                        data.clear();
                        data.add(info);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    private void postData(String id) {
        // Clearing before the request keeps a previous result from being shown or tapped while the
        // new search is pending.
        data.clear();
        mAdapter.notifyDataSetChanged();
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_ROOM_VIEW_POST);
        StringParams params = new StringParams();
        params.put("id", id);
        AnalyzeUtils.postBean(this, url, params, mHandler, RoomInfo.class, true);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this,RoomDetailActivity.class);
        intent.putExtra("id",room_id);
        startActivity(intent);
    }
}
