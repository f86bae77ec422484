/*
 * Lists the finished tasks that the task center passes in under the intent extra "data", showing
 * each one's finish time, title and reward. If the list is missing or empty, an empty-state view
 * is shown instead. initData reads the list before initWidget picks which view to show. The inner
 * adapter reads the activity's mData directly. The base context is wrapped with Calligraphy so the
 * screen's fonts can be applied.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.TaskDetail;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 任务记录
 */

public class TaskLogActivity extends BaseActivity {
    @BindView(id = R.id.titlebar_log)
    private TitleBar titleBar;

    @BindView(id = R.id.lv_task_log)
    private ListView listView;
    private TaskAdapter adapter;
    @BindView(id = R.id.ll_nodata)
    private RelativeLayout noContentView;


    @BindView(id = R.id.btn_left, click = true)
    private Button btBack;

    private List<TaskDetail> mData;

    @Override
    public void setRootView() {
        setContentView(R.layout.log_task_activity);
    }

    @Override
    protected void initData() {
        super.initData();
        // The new ArrayList is replaced at once by the extra, so mData is null when the intent
        // carries no "data". initWidget checks for that case.
        mData = new ArrayList<>();
        mData = (List<TaskDetail>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.showButton(R.id.btn_left);
        titleBar.setTitleText(getResources().getString(R.string.task_log));

        // A null or empty list shows the empty state and never creates the adapter, so TaskAdapter
        // only works on a non-empty list.
        if (mData != null && mData.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noContentView.setVisibility(View.GONE);
            adapter = new TaskAdapter();
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;

        }
    }

    class TaskAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The ternary returns size() whether the list is empty or not, since an empty list
            // already has size 0.
            return mData.size() > 0 ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            viewHolder holder;

            // Rows are recycled. A row is inflated only when no recycled view is passed in;
            // otherwise its holder comes back from the view's tag.
            if (v == null) {
                holder = new viewHolder();
                v = LayoutInflater.from(aty).inflate(R.layout.item_task_log_list, null);
                holder.tvTime = (TextView) v.findViewById(R.id.tv_log_time);
                holder.tvTask = (TextView) v.findViewById(R.id.tv_log_task);
                holder.tvReward = (TextView) v.findViewById(R.id.tv_log_reward);
                v.setTag(holder);
            } else {
                holder = (viewHolder) v.getTag();
            }
            // finish_time is a numeric string, and parseLong throws NumberFormatException if it is
            // not. The value is shown with the pattern "MM/dd HH:mm".
            String str = mData.get(position).getFinish_time();
            holder.tvTime.setText(Utils.transferLongToDate("MM/dd HH:mm",
                    Long.valueOf(Long.parseLong(str))));

            holder.tvTask.setText(mData.get(position).getTitle());

            // The check compares against the exact string "0". Experience "10" with NB "0" gives
            // "+10" plus experience_txt, and experience "0" with NB "5" gives "+5NB". When both
            // are "0", the text is empty. Only when both are non-zero does the else branch join
            // them with a comma, as in "+10<experience_txt>,+5NB".
            if (mData.get(position).getPrize_experience().equals("0") || mData.get(position).getPrize_nb().equals("0")) {
                holder.tvReward.setText((mData.get(position).getPrize_experience().equals("0") ? "" : "+" + mData.get(position).getPrize_experience() + getResources().getString(R.string.experience_txt))
                        + (mData.get(position).getPrize_nb().equals("0") ? "" : "+" + mData.get(position).getPrize_nb() + "NB"));
            } else {
                holder.tvReward.setText("+" + mData.get(position).getPrize_experience() + getResources().getString(R.string.experience_txt) + ",+" + mData.get(position).getPrize_nb() + "NB");
            }

            return v;
        }


        /**
         * Holds one row's three text views, so they are looked up only when the row is inflated.
         */
        class viewHolder {
            private TextView tvTime;
            private TextView tvTask;
            private TextView tvReward;
        }
    }
}
