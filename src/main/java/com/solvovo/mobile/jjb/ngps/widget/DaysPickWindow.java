/*
 * Shows a full-screen bottom popup for choosing a date range, either as separate start and end
 * days or as one whole month. setStatus stores the incoming start, end and month calendars.
 * showPopupwindow then runs initWidget, which fills the labels, wires the listeners and opens on
 * the start or end picker, and then shows the window. The day pickers write into fromSetCl and
 * toSetCl, while the month picker replaces them with the first and last day of the chosen month.
 * Callers read the result through getFromCl, getToCl, getMonCl, getText and isSelect when the
 * listener given to setCommit fires.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DaysPickWindow {

    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private DatePicker fromPicker;
    private DatePicker toPicker;
    private DatePicker daysPicker;
    private Button btBack;
    //开始结束日期
    private String startTime;
    private String endTime;
    private TextView tvSwitch;
    private TextView tvDays;
    private TextView tvTitle;
    private TextView tvComplete;
    private RadioButton rbFrom;
    private RadioButton rbTo;
    private View view1;
    private View view2;
    /**
     * Formats whole days as yyyy-MM-dd for the two range buttons. It is created in initWidget, so
     * it is null until the window is first shown.
     */
    private SimpleDateFormat sdf;
    private int which;//0表示开始时间，1表示截止时间
    //传入的开始与截止日期
    private Calendar fromCl;
    private Calendar toCl;
    //临时存储
    private Calendar fromSetCl;
    private Calendar toSetCl;
    //月筛选使用的日期
    private Calendar monCl;
    //选中月份
    private int monYear;
    private int monMonth;
    //选中日期
    private int fromYear;
    private int fromMonth;
    private int fromDay;
    private int toYear;
    private int toMonth;
    private int toDay;
    //月筛选与日筛选
    private boolean isSelect = false;//false表示日筛选，true表示月筛选
    private LinearLayout llMonth;
    private LinearLayout llDays;
    private LinearLayout llSwitch;
    /**
     * Formats year and month only, for the month label and for text.
     */
    private SimpleDateFormat sdf1;
    //日期
    private String text;

    /**
     * Holds the month label formatted by the month picker or by switching to month mode. It stays
     * null until one of those happens.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the working start calendar, not fromCl. After a month pick it is the first day of
     * that month.
     */
    public Calendar getFromCl() {
        return fromSetCl;
    }

    /**
     * Replaces only the working start reference. fromCl, which is restored when switching back to
     * day mode, keeps what setStatus gave.
     */
    public void setFromCl(Calendar fromCl) {
        this.fromSetCl = fromCl;
    }

    public Calendar getToCl() {
        return toSetCl;
    }

    public void setToCl(Calendar toCl) {
        this.toSetCl = toCl;
    }

    public Calendar getMonCl() {
        return monCl;
    }

    public void setMonCl(Calendar monCl) {
        this.monCl = monCl;
    }

    /**
     * true means month mode is shown. The flag flips on each tap of the switch row.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Inflates the layout and finds every view once. The pickers and labels are filled later by
     * initWidget, which needs setStatus to have run first.
     */
    public DaysPickWindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.window_select_time, null);
        fromPicker = (DatePicker) view.findViewById(R.id.dp_days_from);
        toPicker = (DatePicker) view.findViewById(R.id.dp_days_to);
        daysPicker = (DatePicker) view.findViewById(R.id.dp_without_days);
        btBack = (Button) view.findViewById(R.id.btn_back_days);
        tvSwitch = (TextView) view.findViewById(R.id.tv_switch_date);
        tvDays = (TextView) view.findViewById(R.id.tv_days_item);
        tvTitle = (TextView) view.findViewById(R.id.tv_days_title);
        tvComplete = (TextView) view.findViewById(R.id.tv_complete_days);
        rbFrom = (RadioButton) view.findViewById(R.id.rb_start_days);
        rbTo = (RadioButton) view.findViewById(R.id.rb_end_days);
        view1 = view.findViewById(R.id.view_days_start);
        view2 = view.findViewById(R.id.view_days_end);
        llMonth = (LinearLayout) view.findViewById(R.id.ll_month);
        llDays = (LinearLayout) view.findViewById(R.id.ll_days);
        llSwitch = (LinearLayout) view.findViewById(R.id.ll_switch);

        // The popup fills the screen, and its translucent black background fills the space behind
        // the inflated content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Measures the content with unspecified size specs so it has measured dimensions before
        // the first show.
        popupWindow.getContentView().measure(0, 0);
        ColorDrawable dw = new ColorDrawable(0x70000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Runs on every show, so labels, picker dates and listeners are reset from the state set by
     * setStatus. It dereferences fromCl, toCl and monCl, so setStatus must come first.
     */
    public void initWidget() {
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf1 = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        //初始化视图
        tvSwitch.setText(ApplicationHelper.getInstance().getResources().getString(R.string.select_day_txt));
        llDays.setVisibility(View.VISIBLE);
        llMonth.setVisibility(View.GONE);
        tvComplete.setText(ApplicationHelper.getInstance().getResources().getString(R.string.complete));
        tvTitle.setText(ApplicationHelper.getInstance().getResources().getString(R.string.choice_time));
        rbFrom.setText(sdf.format(fromCl.getTime()));
        rbTo.setText(sdf.format(toCl.getTime()));
        tvDays.setText(sdf1.format(monCl.getTime()));

        // All three pickers stop at the current moment, so no future day or month can be picked.
        fromPicker.setMaxDate(System.currentTimeMillis());
        toPicker.setMaxDate(System.currentTimeMillis());
        daysPicker.setMaxDate(System.currentTimeMillis());
        //切换开始日期与截止日期的选择
        rbFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromPicker.setVisibility(View.VISIBLE);
                toPicker.setVisibility(View.GONE);
                rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
                rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));
                view1.setBackgroundResource(R.color.textcolor_orange);
                view2.setBackgroundResource(R.color.dash_bg);
                // Re-inits the start picker from fromSetCl rather than fromYear/fromMonth/fromDay.
                // After a month pick it therefore opens on that month's first day.
                fromPicker.init(fromSetCl.get(Calendar.YEAR), fromSetCl.get(Calendar.MONTH), fromSetCl.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromYear = year;
                        fromMonth = monthOfYear;
                        fromDay = dayOfMonth;
                        // fromSetCl starts as the same Calendar object passed to setStatus, so
                        // this set changes that object in place and keeps its time-of-day fields.
                        fromSetCl.set(fromYear, fromMonth, fromDay);
                        rbFrom.setText(sdf.format(fromSetCl.getTime()));
                        setFromCl(fromSetCl);
                    }
                });
            }
        });
        rbTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromPicker.setVisibility(View.GONE);
                toPicker.setVisibility(View.VISIBLE);
                rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
                rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));
                view2.setBackgroundResource(R.color.textcolor_orange);
                view1.setBackgroundResource(R.color.dash_bg);
                // Like the start side, the end picker opens on toSetCl, which after a month pick
                // is the last day of that month.
                toPicker.init(toSetCl.get(Calendar.YEAR), toSetCl.get(Calendar.MONTH), toSetCl.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toYear = year;
                        toMonth = monthOfYear;
                        toDay = dayOfMonth;
                        toSetCl.set(toYear, toMonth, toDay);
                        rbTo.setText(sdf.format(toSetCl.getTime()));
                        setToCl(toSetCl);
                    }
                });
            }
        });

        //判断时间是开始时间还是截止时间
        if (which == 0) {
            fromPicker.setVisibility(View.VISIBLE);
            toPicker.setVisibility(View.GONE);
            rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
            rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));
            view1.setBackgroundResource(R.color.textcolor_orange);
            view2.setBackgroundResource(R.color.dash_bg);
            // Opens on the fields copied in setStatus, so the first view shows the caller's start
            // day.
            fromPicker.init(fromYear, fromMonth, fromDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    fromYear = year;
                    fromMonth = monthOfYear;
                    fromDay = dayOfMonth;
                    fromSetCl.set(fromYear, fromMonth, fromDay);
                    rbFrom.setText(sdf.format(fromSetCl.getTime()));
                    setFromCl(fromSetCl);
                }
            });
        } else {
            fromPicker.setVisibility(View.GONE);
            toPicker.setVisibility(View.VISIBLE);
            rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
            rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));
            view2.setBackgroundResource(R.color.textcolor_orange);
            view1.setBackgroundResource(R.color.dash_bg);
            // Opens on the caller's end day copied in setStatus.
            toPicker.init(toYear, toMonth, toDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    toYear = year;
                    toMonth = monthOfYear;
                    toDay = dayOfMonth;
                    toSetCl.set(toYear, toMonth, toDay);
                    rbTo.setText(sdf.format(toSetCl.getTime()));
                    setToCl(toSetCl);
                }
            });
        }

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //切换月与日筛选
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the mode. Going back to days points the working references at
                // the calendars from setStatus, so a month pick is dropped.
                if (isSelect) {
                    isSelect = false;
                    tvSwitch.setText(ApplicationHelper.getInstance().getResources().getString(R.string.select_day_txt));
                    llMonth.setVisibility(View.GONE);
                    llDays.setVisibility(View.VISIBLE);
                    //切换到日筛选时，默认回到上次选择的日期
                    setFromCl(fromCl);
                    setToCl(toCl);
                } else {
                    isSelect = true;
                    tvSwitch.setText(ApplicationHelper.getInstance().getResources().getString(R.string.select_month_txt));
                    llMonth.setVisibility(View.VISIBLE);
                    llDays.setVisibility(View.GONE);
                    // Entering month mode formats monCl at once, so getText has a value even if
                    // the month picker is never moved.
                    text = sdf1.format(monCl.getTime());
                }
            }
        });
        //月选择，隐藏日的选择框
        if (daysPicker != null) {
            // This reaches into the picker's own child views and hides the day spinner, found by its
            // platform id, or else the third spinner. It depends on the spinner-mode layout, and the
            // casts fail if the hierarchy differs.
            ViewGroup mSpinners = (ViewGroup) ((ViewGroup) daysPicker.getChildAt(0)).getChildAt(0);
            View daySpinner = daysPicker.findViewById(context.getResources().getIdentifier("day", "id", "android"));
            (daySpinner != null ? daySpinner : mSpinners.getChildAt(2)).setVisibility(View.GONE);
        }
        // Opens the month picker on monCl. Once the day spinner is hidden, only year and month are
        // visible.
        daysPicker.init(monCl.get(Calendar.YEAR), monCl.get(Calendar.MONTH), monCl.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monYear = year;
                monMonth = monthOfYear;
                // Pins the start to day 1 of the picked month and ignores the hidden day value.
                monCl.set(monYear, monMonth, 1);
                Calendar endCl = Calendar.getInstance();
                // Day 0 of the next month resolves, through Calendar's lenient handling, to the
                // last day of the picked month. For example, month index 1 sets month 2 day 0,
                // giving the last day of February, which is 28 or 29 depending on the year.
                // December (index 11) sets month 12 day 0, which resolves to 31 December of the
                // same year.
                endCl.set(monYear, monMonth + 1, 0);
                text = sdf1.format(monCl.getTime());
                tvDays.setText(text);

                // From and to now point at monCl and endCl, so getFromCl returns the same object
                // as getMonCl.
                setFromCl(monCl);
                setToCl(endCl);
            }
        });
    }

    /**
     * The complete button only runs the caller's listener and does not dismiss the popup. The
     * listener must call dismiss if the window should close.
     */
    public void setCommit(View.OnClickListener listener) {
        tvComplete.setOnClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Must run before showPopupwindow. which 0 opens on the start picker, and any other value
     * opens on the end picker.
     */
    public void setStatus(int which, Calendar fromCal, Calendar toCal, Calendar monCl) {
        this.which = which;
        this.fromCl = fromCal;
        this.toCl = toCal;
        this.monCl = monCl;
        // The working calendars start as the same objects as fromCl and toCl, not copies, so day
        // picks change the caller's calendars.
        fromSetCl = fromCl;
        toSetCl = toCl;
        fromYear = fromCal.get(Calendar.YEAR);
        fromMonth = fromCal.get(Calendar.MONTH);
        fromDay = fromCal.get(Calendar.DAY_OF_MONTH);
        toYear = toCl.get(Calendar.YEAR);
        toMonth = toCl.get(Calendar.MONTH);
        toDay = toCl.get(Calendar.DAY_OF_MONTH);

        monYear = monCl.get(Calendar.YEAR);
        monMonth = monCl.get(Calendar.MONTH);
    }

    /**
     * Rebuilds the view state through initWidget, then shows the popup with its animation at the
     * bottom of parent's window.
     */
    public void showPopupwindow(View parent) {
        initWidget();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus and outside touch are set after showing, so update() applies them to the visible
        // window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Resets both day pickers to the calendars from setStatus and removes their listeners.
     */
    private void clearData() {
        fromPicker.init(fromCl.get(Calendar.YEAR), fromCl.get(Calendar.MONTH), fromCl.get(Calendar.DAY_OF_MONTH), null);
        toPicker.init(toCl.get(Calendar.YEAR), toCl.get(Calendar.MONTH), toCl.get(Calendar.DAY_OF_MONTH), null);
    }
}
