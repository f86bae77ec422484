/*
 * Shows a form for creating a room: a three-column grid of chosen inventory prizes, start and end
 * time pickers, winner count, description and optional password and level rows. Chosen prizes live
 * in the "ROLL_CREATE_CHOICE" preferences as JSON maps under DOTA, CSGO and OTHER, written by
 * RollBackpackActivity and reloaded here into dataList after it returns. On entry a server check
 * decides whether the password and level rows are visible; on submit allConfig validates the
 * inputs and postCreateRollData sends them. The preference group is cleared on entry, on leaving
 * by the back button or back key, and after a successful create.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.nges.ui.view.DatePopupwindow;
import com.solvovo.mobile.jjb.nges.ui.view.DatePopupwindowMin;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.model.room.CreateRollBean;
import com.solvovo.mobile.jjb.ngps.ui.settings.adapter.CreateRollAdapter;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 创建饺饺房
 *
 */
public class CreateRollRoomActivity extends NiuBaseActivity implements View.OnClickListener{
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.iv_right)
    public ImageView right;
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    /**
     * Grid of dataList; position 0 is the placeholder tile and chosen prizes follow it.
     */
    @BindView(R.id.rc_have_chioce)
    RecyclerView recyclerView;
    @BindView(R.id.rl_start_time)
    public RelativeLayout mRelativeStartTime;
    @BindView(R.id.rl_end_time)
    public RelativeLayout mRelativeEndTime;
    /**
     * Shown or hidden by mCheckRollHandler; allConfig reads the password only while this row is
     * visible.
     */
    @BindView(R.id.rl_psw)
    public RelativeLayout mRelativeRollPsw;
    /**
     * Same rule as the password row, for the minimum level field.
     */
    @BindView(R.id.rl_lever)
    public RelativeLayout mRelativeRollLevel;

    @BindView(R.id.tv_create_start_time)
    public TextView mTextviestartTime;
    @BindView(R.id.tv_create_end_time)
    public TextView mTextviewendTime;
    @BindView(R.id.tv_prize_price)
    public TextView mTextviewPrice;
    @BindView(R.id.et_winer_nmber)
    public EditText mWinerNumberEditText;
    @BindView(R.id.et_roll_descripe)
    public EditText mRollDscripeEdittext;
    @BindView(R.id.et_roll_psw)
    public EditText mPswEditext;
    @BindView(R.id.et_roll_lever)
    public EditText mRollRoomLever;
    /**
     * Index 0 always holds an empty Inventory placeholder, so the real prize count is size() - 1;
     * initView and getChioceFormPreference both add it first.
     */
    private ArrayList<Inventory> dataList = new ArrayList<>();
    private CreateRollAdapter mAapter;
    /**
     * Formats epoch millis as "yyyy-MM-dd HH:mm"; the same strings are displayed and sent to the
     * server.
     */
    private SimpleDateFormat simplePostDate;
    private DatePopupwindow datePopupwindow;
    private DatePopupwindowMin datePopupwindowMin;
    private Calendar cl;
    /**
     * Epoch millis; defaults to the moment the screen opens until the start picker is confirmed.
     */
    private long startTime;
    /**
     * Upper bound passed to whichever picker is being opened, recomputed on each open.
     */
    private long maxDay;
    /**
     * Stays 0 until the end picker is confirmed; allConfig treats a value of 0 or less as not
     * chosen.
     */
    private long endTime;
    /**
     * Default "" is what gets submitted when the password row is hidden; psw and lever keep the
     * last read value between submits.
     */
    private String psw="";
    private String lever="";
    /**
     * Clears earlier prize choices before anything reads them, starts the visibility check, then
     * builds the views and the Enter-key handling.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_rollroom_layout);
        ButterKnife.bind(this);
        // Without this, choices left from an earlier visit would appear once
        // getChioceFormPreference runs.
        PreferenceHelper.clean(this,"ROLL_CREATE_CHOICE");
        ApplicationHelper.setScreenAnalytics(CreateRollRoomActivity.this,"CreateRollRoomActivity");
        checkRollData();
        initView();
        initListerner();

    }

    /**
     * 初始化界面
     */
    private void initView() {
        cl = Calendar.getInstance();
        simplePostDate=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The start defaults to now, so a user who never opens the start picker submits the
        // opening time.
        startTime=System.currentTimeMillis();
        mTextviestartTime.setText(simplePostDate.format(startTime));
        // Placeholder at index 0, present before any prize is chosen.
        dataList.add(new Inventory());
        titleBar.setTitleText(getResources().getString(R.string.creat_room));
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left,R.mipmap.ic_back_light);
        right.setVisibility(View.VISIBLE);
        // Three columns, matching the every-third-item right spacing in SpaceItemDecoration.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(CreateRollRoomActivity.this,3);
        mAapter = new CreateRollAdapter(this, dataList, this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10)));
        recyclerView.setAdapter(mAapter);
        mRollRoomLever.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            // Checks the level on every edit; a leading zero only raises a toast and leaves the
            // text unchanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    String str=s.toString();
                    if(str.indexOf('0')==0){
                        ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.not_zero));
                    }
                    // Replacing the text with "12" fires this method again with 12, which is not
                    // over the limit, so it stops there; for example typing 15 ends as 12 with a
                    // toast.
                    if(Integer.valueOf(str)>12){
                        mRollRoomLever.setText("12");
                        ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.level_limit));
                    }}
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Both listeners return true for hardware Enter key events so the key is consumed; IME actions
     * arrive with a null event and get the default handling.
     */
    private void initListerner(){
        mRollRoomLever.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
        mPswEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Handles the title back button, both time rows, the create button and the inventory row;
     * rl_inventory reaches the default branch and does nothing here.
     */
    @OnClick({R.id.btn_left, R.id.rl_start_time, R.id.rl_end_time,R.id.bnt_create_rollroom,R.id.rl_inventory})
    public void onClickbnt(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                PreferenceHelper.clean(this,"ROLL_CREATE_CHOICE");
                finish();
                break;
            // The end picker is bounded by the current startTime: from startTime up to three days
            // after it.
            case R.id.rl_end_time:
                Utils.closeKeyboard(CreateRollRoomActivity.this);
                if(datePopupwindow!=null){
                    datePopupwindow.dismiss();
                }
                // 259,200,000 ms is 72 hours, so a start of 10:00 allows an end up to 10:00 three
                // days later.
                maxDay=startTime+259200000L;
                datePopupwindowMin = new DatePopupwindowMin(CreateRollRoomActivity.this,Calendar.getInstance(),maxDay,startTime);
                datePopupwindowMin.showPopupwindow(mRelativeStartTime);
                datePopupwindowMin.setCommit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // endTime changes only when the user confirms; dismissing without
                        // confirming keeps the previous value.
                        endTime=datePopupwindowMin.getCalender().getTimeInMillis();
                        String showDate=simplePostDate.format(endTime);
                        mTextviewendTime.setText(showDate);
                        datePopupwindowMin.dismiss();

                    }
                });
                dateShadow(datePopupwindowMin);
                break;
            // The start picker ranges from now up to 86,400,000 ms (24 hours) later.
            case R.id.rl_start_time:
                Utils.closeKeyboard(CreateRollRoomActivity.this);
                if(datePopupwindow!=null){
                    datePopupwindow.dismiss();
                }
                maxDay=System.currentTimeMillis()+86400000L;
                datePopupwindowMin = new DatePopupwindowMin(CreateRollRoomActivity.this,Calendar.getInstance(),maxDay,System.currentTimeMillis());
                datePopupwindowMin.showPopupwindow(mRelativeStartTime);
                datePopupwindowMin.setCommit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the start after an end was picked does not reset endTime; the
                        // endTime < startTime check in allConfig catches that case.
                        startTime=datePopupwindowMin.getCalender().getTimeInMillis();
                        String showDate=simplePostDate.format(startTime);
                        mTextviestartTime.setText(showDate);
                        datePopupwindowMin.dismiss();
                    }
                });
                dateShadow2(datePopupwindowMin);
                break;
            case R.id.bnt_create_rollroom:
                allConfig();
                break;
            default:
                break;

        }

    }
    /**
     * Checks the inputs in a fixed order and shows the first failure as a toast: prizes present,
     * winner count, description, end chosen, then the time window; only when all pass does it
     * build the id list and post.
     */
    private void allConfig(){
        // A size of 1 means only the placeholder is present.
        if(dataList.size()<=1){
            ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.insert_props));
        }else {
            String number=mWinerNumberEditText.getText().toString().trim();
            // Checking for empty before parseInt keeps an empty field from reaching the parse;
            // zero winners is rejected as well.
            if(TextUtils.isEmpty(number)||Integer.parseInt(number)==0){
                ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.winner_number_hint));
            }else {
                // Winners may not exceed the number of prizes; with 3 prizes (size 4) a count of 4
                // is refused and 3 is accepted.
                if (Integer.parseInt(number)>dataList.size()-1){
                    ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.add_prize_limit));
                }else {
                    String descripe=mRollDscripeEdittext.getText().toString().trim();
                    if(TextUtils.isEmpty(descripe)){
                        ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.roll_describe));
                    }else {
                        // Hidden rows leave psw and lever at their previous values, "" unless an
                        // earlier submit read them.
                        if(mRelativeRollPsw.getVisibility()==View.VISIBLE){
                            psw=mPswEditext.getText().toString().trim();
                        }
                        if(mRelativeRollLevel.getVisibility()==View.VISIBLE){
                            lever=mRollRoomLever.getText().toString().trim();
                        }
                        if(endTime<=0){
                            ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.roll_end_time));
                        }else {

                            // The end must be at least 3,600,000 ms (one hour) after the moment of
                            // submission, and must not be before startTime.
                            long limit = System.currentTimeMillis() + 3600000L;
                            if (endTime < limit || endTime < startTime) {
                                ViewInject.toast(CreateRollRoomActivity.this, getString(R.string.roll_time_limit));
                            }else {
                                // Joins prize ids from index 1 on, skipping the placeholder, with
                                // commas between them: ids 5 and 9 give "5,9", and a single prize
                                // gives no comma.
                                StringBuilder strids = new StringBuilder();
                                for (int i = 1; i < dataList.size(); i++) {
                                    strids.append(dataList.get(i).getId());
                                    if (i != dataList.size() - 1) {
                                        strids.append(",");
                                    }
                                }
                                // Start and end are sent as formatted minute strings, so seconds
                                // in startTime are dropped.
                                postCreateRollData(strids.toString(), simplePostDate.format(startTime), simplePostDate.format(endTime), number, descripe,psw,lever);
                            }
                        }

                    }
                }

            }

        }

    }
    /**
     * Click callback handed to CreateRollAdapter; the add tile opens the backpack screen where
     * prizes are picked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_add_inventory:
                Intent intent=new Intent(CreateRollRoomActivity.this, RollBackpackActivity.class);
                // Request code 1000 is not checked on return; onActivityResult reloads the choices
                // whatever the code or result.
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }
    /**
     * Clears the stored choices on the back key, then lets the default handling close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            PreferenceHelper.clean(this,"ROLL_CREATE_CHOICE");
        }
        return super.onKeyDown(keyCode, event);
    }


    private void checkMaxDay() {

    }
    /**
     * 日期小窗体方法
     *
     * @param popupwindow
     */

    private void dateShadow(DatePopupwindowMin popupwindow) {
        // Dims the whole window to 0.7 alpha while the picker is shown and restores full opacity
        // when it is dismissed, whether by confirming or otherwise.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //设置popupWindow消失监听
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //标志着 popupwindow 消失后，恢复原来对背景的透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Same dimming as dateShadow, but it sets the dismiss listener on the datePopupwindowMin
     * field, which at its only call site is the same object as the argument.
     */
    private void dateShadow2(DatePopupwindowMin popupwindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //设置popupWindow消失监听
        datePopupwindowMin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //标志着 popupwindow 消失后，恢复原来对背景的透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Adds space on the left and bottom of every item and on the right of each item in the last
     * column of the three-column grid.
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
            // Positions 2, 5, 8 and so on are the third column, since (2 + 1) % 3 == 0.
            if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                outRect.right = space;
            }
        }
    }


    /**
     * Rebuilds dataList from the stored JSON maps: placeholder first, then DOTA, CSGO and OTHER
     * entries in that order, and sums their prices into the total shown.
     */
    private void getChioceFormPreference(){
        // Clearing first means a reload replaces the list rather than appending duplicates.
        dataList.clear();
        dataList.add(new Inventory());
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Type type = new TypeToken<HashMap<String, Inventory>>(){}.getType();
        // A missing key reads as "", which Gson parses to null, so that group is skipped by the
        // null checks below.
        String dotaJson=PreferenceHelper.readString(this,"ROLL_CREATE_CHOICE","DOTA","");
        String csgoJson=PreferenceHelper.readString(this,"ROLL_CREATE_CHOICE","CSGO","");
        String otherJson=PreferenceHelper.readString(this,"ROLL_CREATE_CHOICE","OTHER","");
        // Entries within a group come out in HashMap order, which is unspecified, so the grid
        // order can differ from the order of choosing.
        HashMap<String,Inventory> Dota=gson.fromJson(dotaJson,type);
        HashMap<String,Inventory> Csgo=gson.fromJson(csgoJson,type);
        HashMap<String,Inventory> Other=gson.fromJson(otherJson,type);
        // Running total of all prices; for example prices "12.5" and "3" display as 15.50.
        float toltlaPrice = 0;
        if(Dota!=null){
            Set<Map.Entry<String,Inventory>> set = Dota.entrySet();
            Iterator<Map.Entry<String,Inventory>> iterDota =set.iterator();
            while(iterDota.hasNext()){
                Map.Entry<String,Inventory> entry=iterDota.next();
                dataList.add(entry.getValue());
                toltlaPrice+=Float.parseFloat(entry.getValue().getPrice());
            }
        }
        if(Csgo!=null){
            Set<Map.Entry<String,Inventory>> setCSGO = Csgo.entrySet();
            Iterator<Map.Entry<String,Inventory>> iterCSGO =setCSGO.iterator();
            while(iterCSGO.hasNext()){
                Map.Entry<String,Inventory> entry=iterCSGO.next();
                dataList.add(entry.getValue());
                toltlaPrice+=Float.parseFloat(entry.getValue().getPrice());
            }
        }
        if(Other!=null){
            Set<Map.Entry<String,Inventory>> setOther = Other.entrySet();
            Iterator<Map.Entry<String,Inventory>> iterOther =setOther.iterator();
            while(iterOther.hasNext()){
                Map.Entry<String,Inventory> entry=iterOther.next();
                dataList.add(entry.getValue());
                toltlaPrice+=Float.parseFloat(entry.getValue().getPrice());
            }
        }
        // The adapter holds the same dataList instance, so notifying it is enough to redraw.
        mAapter.notifyDataSetChanged();
        mTextviewPrice.setText("" + new DecimalFormat("0.00").format(toltlaPrice));
    }


    /**
     * Runs for any return, including a cancelled backpack screen, and reloads whatever the
     * preferences now hold.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getChioceFormPreference();
    }

    /**
     * Receives the create result: what 1 is success, what 0 carries the server message in obj.
     */
    private Handler mCreateRollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // On success the stored choices are cleared and RESULT_OK is returned to the
                    // caller before closing.
                    ViewInject.toast(CreateRollRoomActivity.this,getString(R.string.crate_roll_success));
                    PreferenceHelper.clean(CreateRollRoomActivity.this,"ROLL_CREATE_CHOICE");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 0:
                    int code = msg.arg2;
                    ViewInject.toast(CreateRollRoomActivity.this,(String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    //提交创建房间
    private void postCreateRollData(String ids, String start, String end, String win, String desc,String pass,String min_levew) {
        // Sends the room fields as string parameters; the password is left out when empty, while
        // min_lever is always sent, even as "".
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_CREATE_ROOM);
        StringParams params = new StringParams();
        params.put("ids", "" + ids);
        params.put("start", start);
        params.put("end", end);
        params.put("win", win);
        params.put("desc", desc);
        if(!TextUtils.isEmpty(pass)){
            params.put("pass",pass);
        }
        params.put("min_lever",min_levew);
        AnalyzeUtils.postNoData(this, url, params, mCreateRollHandler, true);
    }

    /**
     * Receives the permission check started in init: what 1 brings a CreateRollBean that sets row
     * visibility, what 0 an error code in arg2 and a message in obj.
     */
    private Handler mCheckRollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    CreateRollBean rollBean=(CreateRollBean) msg.obj;
                    if(rollBean!=null) {
                        // Only the exact string "1" shows a row; any other value, or null, hides
                        // it.
                        if ("1".equals(rollBean.getLever())) {
                            mRelativeRollLevel.setVisibility(View.VISIBLE);
                        } else {
                            mRelativeRollLevel.setVisibility(View.GONE);
                        }
                        if ("1".equals(rollBean.getShowPassword())) {
                        mRelativeRollPsw.setVisibility(View.VISIBLE);
                        } else {
                            mRelativeRollPsw.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 0:
                    int code = msg.arg2;
                    // Codes 1002 and 1999 clear the stored login data and close the screen.
                    if(1002==code||1999==code) {
                        ViewInject.toast( (String) msg.obj);
                        ApplicationHelper.mRemoveLoginData(ApplicationHelper.getInstance());
                        finish();
                    }else {
                        // For other errors the screen also closes when the message contains the
                        // no_create_roll text.
                        if (msg.obj != null && msg.obj.toString().contains(getString(R.string.no_create_roll))) {
                            finish();
                        }
                    }
                    // The message is shown for every error, so codes 1002 and 1999 display it
                    // twice.
                    ViewInject.toast(CreateRollRoomActivity.this,(String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    //检查是否可以显示房間等級
    private void checkRollData() {
        // Posts with no parameters; the reply only decides which optional rows appear.
        String url = SystemConfig.getApiUrl(ApiUrl.ROLL_ROOM_CREATE_POST);
        StringParams params = new StringParams();
        AnalyzeUtils.postBean(this, url, params, mCheckRollHandler,CreateRollBean.class, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
