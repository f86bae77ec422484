/*
 * Lists tasks on the mission centre screen with name, reward text, done and needed counts, a
 * percentage progress bar and an action button. setTextStatus sets the button's look and click
 * action from the task's status code. An incomplete task's button navigates to where the task can
 * be done, a completed one asks the owning activity to claim the reward by task id, and a received
 * one does nothing. The adapter takes a MissionCenterActivity because claiming calls its getReward
 * method. Recharge and withdraw navigation starts HomeActivity and then posts EventBus index
 * events.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvovo.mobile.jjb.HomeActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.eventbus.AccountViewpagerIndex;
import com.solvovo.mobile.jjb.eventbus.ChangeViewpagerIndex;
import com.solvovo.mobile.jjb.ngps.model.TaskDetail;
import com.solvovo.mobile.jjb.ngps.ui.settings.taskcenter.MissionCenterActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionHolder> {

    private MissionCenterActivity context;
    private List<TaskDetail> mData;
    /**
     * Status codes read from the task data and matched in setTextStatus.
     */
    private static final int MISSION_INCOMPLETE = 0x00;
    private static final int MISSION_COMPLETED = 0x001;
    private static final int MISSION_RECEIVED = 0x002;

    public MissionAdapter(MissionCenterActivity context, List<TaskDetail> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MissionHolder(LayoutInflater.from(context).inflate(R.layout.item_mission_list,parent,false));
    }

    @Override
    public void onBindViewHolder(MissionHolder holder, int position) {
        // The final row hides its dashed divider.
        if (position == mData.size() - 1) {
            holder.dash.setVisibility(View.GONE);
        }
        holder.tvName.setText(mData.get(position).getTitle());//任务名称
        // When either prize is "0", only the nonzero parts are shown, with no separator. For
        // example, experience "10" with nb "0" gives "+10" plus the experience label, and both "0"
        // give an empty string. Otherwise both parts appear, joined by ",". equals is called on
        // both prize values, so neither may be null.
        if (mData.get(position).getPrize_experience().equals("0") || mData.get(position).getPrize_nb().equals("0")) {
            holder.tvReward.setText((mData.get(position).getPrize_experience().equals("0") ?
                            "" : "+" + mData.get(position).getPrize_experience() +
                            ApplicationHelper.getInstance().getResources().getString(R.string.experience_txt))
                    + (mData.get(position).getPrize_nb().equals("0") ?
                            "" : "+" + mData.get(position).getPrize_nb() + "BB"));
        } else {
            holder.tvReward.setText("+" + mData.get(position).getPrize_experience() +
                    ApplicationHelper.getInstance().getResources().getString(R.string.experience_txt) +
                    ",+" + mData.get(position).getPrize_nb() + "BB");//任务奖励
        }
        // A missing or empty status becomes -1, which falls to the default branch of setTextStatus
        // and hides the button. A status that is present but not numeric throws
        // NumberFormatException.
        setTextStatus(holder.tvNum,holder.tvSep,holder.tvCount,holder.tvStatus,
                Integer.parseInt(!StringUtils.isEmpty(mData.get(position).getStatus()) ?
                        mData.get(position).getStatus() : "-1")
                ,mData.get(position).getTask_id(),mData.get(position).getAndroid_jump_url());

        // Missing counts become -1 and are shown as "-1". The texts are set here, after
        // setTextStatus has already set their colours.
        int child = Integer.parseInt(!StringUtils.isEmpty(mData.get(position).getDo_times()) ?
                                mData.get(position).getDo_times() : "-1");
        int parent = Integer.parseInt(!StringUtils.isEmpty(mData.get(position).getNeed_times()) ?
                mData.get(position).getNeed_times() : "-1");
        holder.tvNum.setText(String.valueOf(child));
        holder.tvCount.setText(String.valueOf(parent));
        // Max 100 makes progress an integer percentage: 3 done of 4 needed gives 3*100/4 = 75.
        // need_times "0" gives 0, and with both counts missing -1*100/-1 gives
        // 100.
        holder.progress.setMax(100);
        holder.progress.setProgress(parent == 0 ? 0 : child*100/parent);
    }

    @Override
    public int getItemCount() {
        return mData.size() > 0 ? mData.size() : 0;
    }

    class MissionHolder extends RecyclerView.ViewHolder {

        /**
         * The dashed divider that is hidden on the last row.
         */
        private View dash;
        private TextView tvName, tvReward,tvNum,tvSep,tvCount,tvStatus;
        private ProgressBar progress;

        private MissionHolder(View itemView) {
            super(itemView);
            dash = itemView.findViewById(R.id.v_dash);
            tvName = (TextView) itemView.findViewById(R.id.tv_mission_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count_mission);
            tvSep = (TextView) itemView.findViewById(R.id.tv_delimiter);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num_mission);
            tvReward = (TextView) itemView.findViewById(R.id.tv_reward);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_mission_status);
            progress = (ProgressBar) itemView.findViewById(R.id.pb_mission);
        }
    }


    /**
     * Styles the status button and the three count texts for one status code and sets the button's
     * click action. str is the task id passed to getReward, and cls is the task's Android jump
     * target. Colours and strings are looked up from the activity's resources on each call.
     */
    public void setTextStatus(TextView tvNum,TextView tvSep,TextView tvCount,TextView textView,int status,String str,
                              String cls) {
        switch (status) {
            case MISSION_INCOMPLETE://未完成
                textView.setText(context.getResources().getString(R.string.beendone));
                textView.setTextColor(context.getResources().getColor(R.color.textcolor_orange));
                textView.setBackgroundResource(R.drawable.btn_gotodone);
                tvNum.setTextColor(context.getResources().getColor(R.color.input_black));
                tvSep.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
                tvCount.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the jump target is empty or missing, a tap does nothing.
                        if (!StringUtils.isEmpty(cls)) {
                            // Recharge and withdraw targets are matched by substring, and both
                            // open the home screen rather than an activity of that name.
                            if (cls.contains("RechargeMethodActivity")) {
                                Intent intent = new Intent();
                                intent.setClass(context, HomeActivity.class);
                                // CLEAR_TOP brings an existing HomeActivity to the front and
                                // closes the activities above it in the same task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                // Two index events follow the start: page 1, then account index 2
                                // here, or 3 in the withdraw branch below.
                                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                                EventBus.getDefault().post(new AccountViewpagerIndex(2));//充值
                            } else if (cls.contains("WithdrawActivity")) {
                                Intent intent = new Intent();
                                intent.setClass(context, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new ChangeViewpagerIndex(1));
                                EventBus.getDefault().post(new AccountViewpagerIndex(3));//提现
                            } else {
                                // Any other cls is taken as a class name under
                                // com.solvovo.mobile.jjb; a cls of "a.B" starts
                                // com.solvovo.mobile.jjb.a.B. If it cannot be started, the exception
                                // is only printed.
                                try {
                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName("com.solvovo.mobile.jjb",
                                            "com.solvovo.mobile.jjb." + cls));
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                break;
            case MISSION_COMPLETED://已完成
                textView.setText(context.getResources().getString(R.string.receive));
                textView.setTextColor(context.getResources().getColor(R.color.textcolor_white));
                textView.setBackgroundResource(R.drawable.btn_incomplete);
                tvNum.setTextColor(context.getResources().getColor(R.color.input_black));
                tvSep.setTextColor(context.getResources().getColor(R.color.input_black));
                tvCount.setTextColor(context.getResources().getColor(R.color.input_black));

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Claims the reward for this task id through the owning activity.
                        context.getReward(str);//领取
                    }
                });
                break;
            // A received task has its click listener cleared in this method.
            case MISSION_RECEIVED://已领取
                textView.setOnClickListener(null);
                textView.setText(context.getResources().getString(R.string.received));
                textView.setTextColor(context.getResources().getColor(R.color.gray_dark));
                textView.setBackgroundResource(R.drawable.btn_received);
                tvNum.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
                tvSep.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
                tvCount.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
                break;
            // Any other status, including the -1 used when the status is missing, hides the
            // button.
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }
}
