/*
 * Task center screen that fetches one task bundle from the server and shows up to three task
 * sections plus a task-log button. getData posts the request through AnalyzeUtils, and the parsed
 * Task reaches dataHandler. That handler stores the section codes, the grouped tasks and the
 * finished-task list, then calls setContent to show or hide each section. getReward posts a claim
 * for one task id, and postHandler toasts the reply and, on what 1, fetches everything again. The
 * log button stays unclickable until a load succeeds, then hands the finished-task list to
 * TaskLogActivity.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.adapter.MissionAdapter;
import com.solvovo.mobile.jjb.ngps.model.AllTaskBean;
import com.solvovo.mobile.jjb.ngps.model.Task;
import com.solvovo.mobile.jjb.ngps.model.TaskDetail;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */

public class MissionCenterActivity extends BaseActivity {

    @BindView(id = R.id.titlebar_mission)
    private TitleBar titleBar;

    @BindView(id = R.id.rv_new)
    private RecyclerView rvNew;
    private MissionAdapter newAdapter;

    @BindView(id = R.id.rv_daily)
    private RecyclerView rvDaily;
    private MissionAdapter dailyAdapter;

    @BindView(id = R.id.rv_activity)
    private RecyclerView rvAct;
    private MissionAdapter actAdapter;

    @BindView(id = R.id.iv_right, click = true)
    private ImageView ivRight;

    @BindView(id = R.id.btn_left, click = true)
    private Button btBack;

    @BindView(id = R.id.ll_content_new)
    private LinearLayout llNew;
    @BindView(id = R.id.ll_content_daily)
    private LinearLayout llDaily;
    @BindView(id = R.id.ll_content_activity)
    private LinearLayout llAct;

    /**
     * Section codes from the server; "1", "2" and "3" switch on the new, daily and activity
     * sections.
     */
    private List<String> types;
    /**
     * Tasks grouped by section, read by setContent through getOne, getTwo and getThree.
     */
    private AllTaskBean taskes;
    private Task mBean;
    /**
     * Finished tasks passed to the log screen; each successful load replaces this list.
     */
    private List<TaskDetail> mData;

    private String token;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_missioncenter);
    }

    @Override
    protected void initData() {
        super.initData();
        ApplicationHelper.setScreenAnalytics(this, "MissionCenterActivity");
        mData = new ArrayList<>();
        types = new ArrayList<>();
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.mission_center));
        titleBar.setBackground(R.id.iv_right, R.mipmap.ic_mission_log);
        // Disabled until dataHandler handles a successful load, so the log screen cannot open
        // before mData holds server data.
        ivRight.setClickable(false);

        // First fetch. onRestart fetches again, so coming back from another screen shows the
        // current task state.
        getData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent();
                intent.setClass(aty, TaskLogActivity.class);
                Bundle bundle = new Bundle();
                // TaskLogActivity reads the list back under the same "data" key. The cast requires
                // the runtime list object to be Serializable.
                bundle.putSerializable("data", (Serializable) mData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }


    /**
     * For each of the codes "1", "2" and "3", its container and list are shown with a fresh
     * adapter, or both are hidden. For example, strs of ["2", "3"] shows the daily and activity
     * sections and hides the new one. The mData parameter shadows the field and holds the grouped
     * bean, not the finished-task list. The adapters are rebuilt on every load.
     */
    private void setContent(List<String> strs, AllTaskBean mData) {

        if (strs.contains("1")) {
            llNew.setVisibility(View.VISIBLE);
            rvNew.setVisibility(View.VISIBLE);
            newAdapter = new MissionAdapter(this, mData.getOne());
            rvNew.setNestedScrollingEnabled(false);
            rvNew.setLayoutManager(new LinearLayoutManager(aty));
            rvNew.setAdapter(newAdapter);
            newAdapter.notifyDataSetChanged();

        } else {
            llNew.setVisibility(View.GONE);
            rvNew.setVisibility(View.GONE);
        }

        if (strs.contains("2")) {
            llDaily.setVisibility(View.VISIBLE);
            rvDaily.setVisibility(View.VISIBLE);
            dailyAdapter = new MissionAdapter(this, mData.getTwo());
            rvDaily.setNestedScrollingEnabled(false);
            rvDaily.setLayoutManager(new LinearLayoutManager(aty));
            rvDaily.setAdapter(dailyAdapter);
            dailyAdapter.notifyDataSetChanged();

        } else {
            llDaily.setVisibility(View.GONE);
            rvDaily.setVisibility(View.GONE);
        }

        if (strs.contains("3")) {
            llAct.setVisibility(View.VISIBLE);
            rvAct.setVisibility(View.VISIBLE);
            actAdapter = new MissionAdapter(this, mData.getThree());
            rvAct.setNestedScrollingEnabled(false);
            rvAct.setLayoutManager(new LinearLayoutManager(aty));
            rvAct.setAdapter(actAdapter);
            actAdapter.notifyDataSetChanged();

        } else {
            llAct.setVisibility(View.GONE);
            rvAct.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the reward-claim reply. what 1 toasts the message and reloads so that task states
     * refresh, and what 0 only toasts. Any other value is ignored.
     */
    private Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ViewInject.toast(msg.obj.toString());
                    getData();
                    break;
                case 0:
                    ViewInject.toast(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Only what 1, a successfully parsed Task, is handled. Any other result leaves the earlier
     * data and the log button state as they were.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mBean = (Task) msg.obj;
                    types = mBean.getTypeArr();
                    taskes = mBean.getAllTask();
                    mData = mBean.getFinishTask();

                    // Enabled only now that mData holds the server's finished-task list.
                    ivRight.setClickable(true);
                    setContent(types, taskes);
                    break;
            }
        }
    };

    /**
     * 领取任务奖励
     */
    public void getReward(String id) {
        String url = SystemConfig.getApiUrl(ApiUrl.POST_MISSION_STATUS);
        StringParams params = new StringParams();
        // The server identifies the task whose reward is claimed by the "task_id" parameter.
        params.put("task_id", id);
        AnalyzeUtils.postNoData(this, url, params, postHandler, true);
    }

    /**
     * 获取任务数据
     */
    public void getData() {
        String url = SystemConfig.getApiUrl(ApiUrl.GET_MISSION_DATA);
        StringParams params = new StringParams();
        // Sends no parameters, and the response is parsed into a Task that dataHandler receives.
        AnalyzeUtils.postBean(this, url, params, dataHandler, Task.class,true);
    }

}
