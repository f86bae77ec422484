/*
 * Pops up a full-screen picker for year, month, day, hour and minute, anchored at the bottom and
 * bounded by two epoch-millisecond limits, minDay and maxDay. The constructor works out the bounds
 * from both limits and sets the starting state of every picker. showPopupwindow then attaches the
 * listeners and creates the PopupWindow. A change cascades from month to day to hour to minute:
 * each step narrows the next picker's range and copies its value into the mResult fields, which
 * getCalender turns into a Calendar. The year picker holds only minDay's year, but the returned
 * year comes from the Calendar passed to the constructor.
 */
package com.solvovo.mobile.jjb.nges.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePopupwindowMin {

    private Context context;
    private PopupWindow popupWindow;
    private WindowManager wm;
    private View view;
    private View shadow;//阴影
    private ImageView btn_left;//返回
    private TextView tv_title;//标题
    private TextView tv_right;// 确认
    private Button btNow;//现在
    private DatePicker datePicker;//日期选择类
    private NumberPicker    numberPickerYear,numberPickerMonth,numberPickerDay,numberPickerHuor,numberPickermMinute;//数字选择类：自定义的日期选择器
    private           int mResultYear;
    private           int mResultMonth;
    private           int mResultDay;
    private           int mResultHour;
    private           int mResultMinute;
    private Calendar calendar;//当前传进来的日历

    /**
     * Upper and lower bound of the selectable range, in epoch milliseconds.
     */
    private long maxDay;
    private long minDay;
    /**
     * 1-based months, the same numbers as the month picker values; a January that follows
     * December is held as 13.
     */
    private int monthStart;
    /**
     * Month of maxDay on the same 1-based scale as monthStart. 12 is added when it is below
     * monthStart, so a range from December to January gives 12 to 13.
     */
    private int monthEnd;

    /**
     * Day of month of minDay and of maxDay. The hour and minute rules compare the chosen day
     * number against these alone, without checking the month.
     */
    private int startD;
    private int endD;
    /**
     * Hour and minute of minDay. They are the lower bound on the start day and also the upper
     * bound on the end day.
     */
    private int startH;
    private int startMinu;
    /**
     * True when the range spans more than one month. Only then does the month listener rebuild the
     * day picker, and only then are the day picker's values indexes into a label list rather than
     * day numbers.
     */
    private boolean showNeedAcross = false;//是否需要展示跨月

    private List<String> startMonthShowNumber = new ArrayList<>();//需要展示的数字：记录最小日期开始到最小日期月份一个月的天数
    private List<String> endMonthShowNumber = new ArrayList<>();//需要展示的数字：记录最大日期月份第一天到最大日期天数

    private List<String> endMinuteNumber = new ArrayList<>();//记录最大日当天的分钟
    private List<String> startMinuteNumber = new ArrayList<>();//记录最小日期当天没有过的分钟

    private Calendar nowCalender;//现在的时间

    public DatePopupwindowMin(Context context, Calendar mCalendar, long maxDay, long minDay) {
        this.context = context;
        this.calendar = mCalendar;
        this.maxDay = maxDay;
        this.minDay = minDay;

        nowCalender = Calendar.getInstance();

        view = LayoutInflater.from(context).inflate(R.layout.datepick_popupwindow_min, null);

        shadow = (View) view.findViewById(R.id.view_shadow_date);

        btn_left = (ImageView) view.findViewById(R.id.btn_left_date);

        tv_title = (TextView) view.findViewById(R.id.tv_title_date);
        tv_right = (TextView) view.findViewById(R.id.tv_right_date);
        btNow = (Button) view.findViewById(R.id.bt_date_ensure);
        datePicker = (DatePicker) view.findViewById(R.id.pop_datepicker);

        numberPickerYear = (NumberPicker)view.findViewById(R.id.nmb_pick_year);
        numberPickerMonth = (NumberPicker)view.findViewById(R.id.nmb_pick_month);
        numberPickerDay = (NumberPicker)view.findViewById(R.id.nmb_pick_day);
        numberPickerHuor = (NumberPicker)view.findViewById(R.id.nmb_pick_hour);
        numberPickermMinute = (NumberPicker)view.findViewById(R.id.nmb_pick_minute);

        numberPickerYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerHuor.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickermMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // minDay sets the month, day, hour and minute the pickers start at.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(minDay);

        int monthStartTotalDays = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
        monthStart = calendar1.get(Calendar.MONTH) + 1;
        mResultMonth = monthStart;
        startD = calendar1.get(Calendar.DAY_OF_MONTH);
        mResultDay = startD;

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(maxDay);
        monthEnd = calendar2.get(Calendar.MONTH) + 1;
        // Example: minDay in December and maxDay in January give monthStart 12 and monthEnd 13, so
        // the month picker's range still increases.
        if (monthEnd < monthStart) {
            monthEnd += 12;
        }
        endD = calendar2.get(Calendar.DAY_OF_MONTH);

        // Within a single month the day picker's values are the day numbers themselves, from
        // startD to endD.
        if (monthStart == monthEnd) {
            showNeedAcross = false;
            numberPickerMonth.setValue(monthEnd);
            numberPickerMonth.setMinValue(monthEnd);
            numberPickerMonth.setMaxValue(monthEnd);

            numberPickerDay.setMinValue(startD);
            numberPickerDay.setMaxValue(endD);
        }else {
            showNeedAcross = true;

            numberPickerMonth.setMinValue(monthStart);
            numberPickerMonth.setMaxValue(monthEnd);
            numberPickerMonth.setValue(monthStart);
            // When the range wraps past December, labels fold values above 12 back, so values 12
            // and 13 display as 12 and 1.
            if (monthEnd > 12) {
                String[] months = new String[monthEnd - monthStart + 1];
                for (int i = monthStart; i <= monthEnd; i++) {
                    months[i - monthStart] = "" + (i > 12 ? i - 12 : i);
                }
                numberPickerMonth.setDisplayedValues(months);
            }

            // The start month offers startD up to its last day, and the end month offers 1 up to
            // endD. The picker shows these through indexes 0 to size minus 1. Example: minDay on
            // the 28th of a 31-day month gives labels 28 to 31 at indexes 0 to 3.
            startMonthShowNumber.clear();
            for(int i = startD;i<=monthStartTotalDays;i++){
                startMonthShowNumber.add(""+i);
            }

            endMonthShowNumber.clear();
            for(int i=1;i<=endD;i++){
                endMonthShowNumber.add(""+i);
            }

            String[] resultDay = startMonthShowNumber.toArray(new String[startMonthShowNumber.size()]);
            numberPickerDay.setDisplayedValues(resultDay);
            numberPickerDay.setMinValue(0);
            numberPickerDay.setMaxValue(resultDay.length - 1);
        }

        // The year is pinned to minDay's year, so a December-to-January range still shows a single
        // year.
        int y= calendar1.get(Calendar.YEAR);

        numberPickerYear.setValue(y);
        numberPickerYear.setMinValue(y);
        numberPickerYear.setMaxValue(y);

        startH = calendar1.get(Calendar.HOUR_OF_DAY);
        mResultHour = startH;

        // The picker opens on minDay's day, so hours before minDay's hour are excluded.
        numberPickerHuor.setMinValue(startH);
        numberPickerHuor.setMaxValue(23);

        mResultMinute = calendar1.get(Calendar.MINUTE);

        // Builds zero-padded minute labels from minDay's minute up to 59, and from 01 up to that
        // minute.
        startMinuteNumber.clear();
        startMinu = mResultMinute;
        for(int i = startMinu;i<60;i++){
            if (i < 10){
                startMinuteNumber.add("0"+i);
            }else {
                startMinuteNumber.add(""+i);
            }
        }

        endMinuteNumber.clear();
        for(int i = 1;i <= startMinu;i ++){
            if (i < 10){
                endMinuteNumber.add("0"+i);
            }else {
                endMinuteNumber.add(""+i);
            }
        }

        // Labels 00 to 59 sit at values 0 to 59, so the picker value equals the minute.
        // initMinuteNumpick, called right after, replaces the range and labels for the start day
        // and hour.
        String[] allMinute = new String[60];
        for(int i = 0;i<60;i++){
            if (i < 10){
                allMinute[i] = "0"+i;
            }else {
                allMinute[i] = ""+i;
            }
        }

        numberPickermMinute.setMinValue(0);
        numberPickermMinute.setDisplayedValues(allMinute);
        numberPickermMinute.setMaxValue(allMinute.length - 1);
        initMinuteNumpick();
    }

    /**
     * Both the back icon and the shadow dismiss the window. They touch popupWindow only on click,
     * by which time showPopupwindow has created it.
     */
    private void initWidget() {
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        shadow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_title.setText(ApplicationHelper.getInstance().getResources().getString(R.string.choice_time));
    }

    /**
     * Wires the cascade: a month change rebuilds days and then hours, a day change rebuilds hours,
     * and an hour change rebuilds minutes. Each step stores its own result field.
     */
    private void initData() {
        mResultYear = calendar.get(Calendar.YEAR);
        numberPickerMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (showNeedAcross){
                    mResultMonth = newVal;
                    initDaysNumpick();
                    initHourNumpick();
                }
            }
        });

        numberPickerDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 跨月时选择器的值是下标，需要从显示的数字中取出日期
                String[] shownDays = picker.getDisplayedValues();
                // With labels present, the value is an index offset from the minimum, so index 2
                // in the list 28 to 31 gives day 30. Without labels, the value is already the day.
                mResultDay = shownDays != null ? Integer.parseInt(shownDays[newVal - picker.getMinValue()]) : newVal;
                initHourNumpick();
            }
        });

        numberPickerHuor.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mResultHour = newVal;
                initMinuteNumpick();
            }
        });

        // Minute values are real minutes, because every range set on this picker uses minute
        // numbers with matching labels.
        numberPickermMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mResultMinute = newVal;
            }
        });
    }

    public void setCommit(View.OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }

    /**
     * Swaps in the label list for the chosen month and selects its first day. Months strictly
     * between monthStart and monthEnd match neither branch and leave the day picker as it was.
     */
    private void initDaysNumpick() {
        if (mResultMonth == monthEnd){
            String[] resultDay = endMonthShowNumber.toArray(new String[endMonthShowNumber.size()]);
            // Labels are cleared before the range changes, so the old list, which may be shorter,
            // is never paired with the new bounds. They are set again afterwards.
            numberPickerDay.setDisplayedValues(null);
            numberPickerDay.setMinValue(0);
            numberPickerDay.setMaxValue(resultDay.length - 1);
            numberPickerDay.setDisplayedValues(resultDay);

            numberPickerDay.setValue(0);
            mResultDay = Integer.parseInt(resultDay[0]);
        }else if (mResultMonth == monthStart){
            String[] resultDay = startMonthShowNumber.toArray(new String[startMonthShowNumber.size()]);
            numberPickerDay.setDisplayedValues(null);
            numberPickerDay.setMinValue(0);
            numberPickerDay.setMaxValue(resultDay.length - 1);
            numberPickerDay.setDisplayedValues(resultDay);

            numberPickerDay.setValue(0);
            mResultDay = Integer.parseInt(resultDay[0]);
        }
    }

    /**
     * Narrows the hours by the chosen day: from startH on the start day, up to startH on the end
     * day, otherwise the full day. The picker clamps its value into the new range, that value is
     * read back, and the minutes follow.
     */
    private void initHourNumpick(){

            if (mResultDay == startD){//是开始的那一天
                numberPickerHuor.setMinValue(startH);
                numberPickerHuor.setMaxValue(23);
            }else if (mResultDay == endD){//是结束的那一天
                numberPickerHuor.setMinValue(0);
                numberPickerHuor.setMaxValue(startH);
            }else {
                numberPickerHuor.setMinValue(0);
                numberPickerHuor.setMaxValue(23);
            }
            mResultHour = numberPickerHuor.getValue();
            initMinuteNumpick();

    }

    /**
     * Same rule as the hours, applied only at hour startH, with startMinu as the bound.
     */
    private void initMinuteNumpick(){
            // As in initDaysNumpick, stale labels are dropped before the range moves.
            numberPickermMinute.setDisplayedValues(null);
            if (mResultDay == startD && mResultHour == startH){//是开始的那一天
                numberPickermMinute.setMinValue(startMinu);
                numberPickermMinute.setMaxValue(59);
            }else if (mResultDay == endD && mResultHour == startH){//是结束的那一天
                numberPickermMinute.setMinValue(0);
                numberPickermMinute.setMaxValue(startMinu);
            }else {
                numberPickermMinute.setMinValue(0);
                numberPickermMinute.setMaxValue(59);
            }
            // Labels are built for the exact range, so values stay real minutes. Example: a range
            // of 45 to 59 gives 15 labels, 45 to 59.
            numberPickermMinute.setDisplayedValues(minuteLabels(numberPickermMinute.getMinValue(), numberPickermMinute.getMaxValue()));
            mResultMinute = numberPickermMinute.getValue();

    }

    /**
     * Returns zero-padded labels for from through to inclusive; the array length is to minus from
     * plus one.
     */
    private String[] minuteLabels(int from, int to) {
        String[] labels = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            labels[i - from] = i < 10 ? "0" + i : "" + i;
        }
        return labels;
    }

    /**
     * Starts from the current time, so seconds and milliseconds come from the moment of the call.
     * Month 13 after a December wrap becomes month index 12, which a lenient Calendar rolls into
     * January of the following year.
     */
    public Calendar getCalender() {
        Calendar resultCalender = Calendar.getInstance();
        resultCalender.set(mResultYear,mResultMonth-1,mResultDay,mResultHour,mResultMinute);

        return resultCalender;
    }

    public void dismiss() {
        popupWindow.dismiss();

    }

    /**
     * 当popupwindow消失的时候,执行的回调
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * This is the only place popupWindow is created, so it must run before dismiss or
     * setOnDismissListener. Each call registers the listeners again and builds a new full-screen
     * window at the bottom of father's window.
     */
    public void showPopupwindow(View father) {
        initData();
        initWidget();
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.getContentView().measure(0, 0);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(father, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 设置布局适应软键盘
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }


}
