/*
 * Turns a server-supplied end time, given in epoch seconds, into a Chinese remaining-time label.
 * Once the time has passed it falls back to a date string instead.
 */
package com.solvovo.mobile.jjb.common.timer;

import com.solvovo.mobile.jjb.common.utils.Utils;

/**
 *  处理倒计时时分秒格式化
 */
public class TimeUtils {
    
    /**
     * 时间换算
     * @param data 服务器传回的时间
     * @return String 换算后的时间
     */
    public static String setLeftTime(String data) {
        // 下一个时间节点
        long eTime = Long.parseLong(data);
        // 当前时间
        long cTime = System.currentTimeMillis() / 1000;
        // 倒计时总时间
        long countDownTime = eTime - cTime;

        // A non-numeric or null input makes Long.parseLong above throw NumberFormatException
        // before this point is reached.
        String takeTime = "";
        // Minutes round up, so 125 seconds left gives 125/60+1 = 3, shown as 剩余3分钟.
        if (countDownTime > 0 && countDownTime < 3600) {// 一小时以内显示分钟
            takeTime = "剩余" + (countDownTime / 60 + 1) + "分钟";
        } else if (countDownTime >= 3600 && countDownTime < 86400) {
            // 一天以内显示 00时00分 格式
            if (countDownTime % 3600 == 0) {
                takeTime = "剩余" + (countDownTime / 3600) + "小时";
            } else {
                // 7500 seconds gives 7500/3600 = 2 hours and 7500%3600/60 = 5 minutes; leftover
                // seconds are dropped.
                takeTime = "剩余" + (countDownTime / 3600) + "小时"
                        + (countDownTime % 3600 / 60) + "分钟";
            }
        } else if (countDownTime >= 86400) {
            takeTime = "剩余" + (countDownTime / 86400) + "天";
        } else {
            // Reached when zero or fewer seconds remain, so an expired or current time is passed
            // as the raw input string to Utils.strParseDate.
            takeTime = Utils.strParseDate(data);
        }
        return takeTime;
    }
}
