/*
 * Describes one task as a mutable bean of texts: its state, its progress counters, its rewards and
 * a jump target. Every number and time is text and must be parsed before use. Unset fields stay
 * null, so parsing them without a check throws NumberFormatException.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: TaskDetail
 * 任务。status："0" 未完成，"1" 可领取，"2" 已领取；do_times/need_times 为进度的数字文本；
 * finish_time 为秒级时间戳文本。
 */
public class TaskDetail implements Serializable {
    private String task_id;
    private String title;
    /**
     * Test it with equals against "0", "1" or "2". A null or any other text matches none of the
     * three states.
     */
    private String status;
    /**
     * Progress is do_times over need_times. With "3" and "5", integer division 3/5 gives 0, so
     * cast to double first: 3.0/5 = 0.6, or 60%. A need_times of "0" would divide by zero.
     */
    private String do_times;
    private String need_times;
    /**
     * Both reward values are text. Parse them before adding or comparing.
     */
    private String prize_experience;
    private String prize_nb;
    /**
     * Held as text with no check on its format.
     */
    private String android_jump_url;
    /**
     * Seconds. Multiply by 1000 before comparing with millisecond clocks: "60" becomes 60000.
     */
    private String finish_time;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDo_times() {
        return do_times;
    }

    public void setDo_times(String do_times) {
        this.do_times = do_times;
    }

    public String getNeed_times() {
        return need_times;
    }

    public void setNeed_times(String need_times) {
        this.need_times = need_times;
    }

    public String getPrize_experience() {
        return prize_experience;
    }

    public void setPrize_experience(String prize_experience) {
        this.prize_experience = prize_experience;
    }

    public String getPrize_nb() {
        return prize_nb;
    }

    public void setPrize_nb(String prize_nb) {
        this.prize_nb = prize_nb;
    }

    public String getAndroid_jump_url() {
        return android_jump_url;
    }

    public void setAndroid_jump_url(String android_jump_url) {
        this.android_jump_url = android_jump_url;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }
}
