/*
 * Shows a translucent full-screen panel for choosing a from date and a to date with two
 * DatePickers, one visible at a time. The caller passes both Calendars through setStatus before
 * calling showPopupwindow, whose setup formats them into the two radio buttons and reads them for
 * each picker's starting date. A radio click swaps the visible picker and its highlight, and each
 * date change writes into the matching Calendar and refreshes its yyyy-MM-dd label. Those
 * Calendars are the objects passed in, so the caller's instances change in place, and getFromCl
 * and getToCl return them.
 */
package com.solvovo.mobile.jjb.nges.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FromToPopupwindow {

    private Context context;
    private View view;

    private DatePicker fromPicker;
    private DatePicker toPicker;
    private ImageView btBack;//返回
    private TextView tvTitle;//标题
    private TextView tvComplete;//完成
    private RadioButton rbFrom;
    private RadioButton rbTo;
    private View view1,view2;

    /**
     * The Calendars given to setStatus, read only to format the initial labels.
     */
    private Calendar fromCl;
    private Calendar toCl;

    /**
     * The same objects as fromCl and toCl; date changes are written into them.
     */
    private Calendar fromSetCl;
    private Calendar toSetCl;

    /**
     * Date fields captured at setStatus time, with 0-based months as Calendar and DatePicker use.
     * They set the starting date of the picker shown first.
     */
    private int fromYear, fromMonth, fromDay;
    private int toYear, toMonth, toDay;
    private PopupWindow popupWindow;

    private SimpleDateFormat sdf;

    private String startTime;
    private String endTime;

    /**
     * 0 opens on the from picker; any other value opens on the to picker.
     */
    private int which;

    public Calendar getFromCl() {
        return fromSetCl;
    }

    public void setFromCl(Calendar fromCl) {
        this.fromSetCl = fromCl;
    }

    public Calendar getToCl() {
        return toSetCl;
    }

    public void setToCl(Calendar toCl) {
        this.toSetCl = toCl;
    }

    public FromToPopupwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_choice_date, null);

        fromPicker = (DatePicker)view.findViewById(R.id.dp_choice_from);
        toPicker = (DatePicker)view.findViewById(R.id.dp_choice_to);

        btBack = (ImageView)view.findViewById(R.id.btn_back_es);

        tvTitle = (TextView)view.findViewById(R.id.tv_date_title);
        tvComplete = (TextView)view.findViewById(R.id.tv_complete);

        rbFrom = (RadioButton)view.findViewById(R.id.rb_start_date);
        rbTo = (RadioButton)view.findViewById(R.id.rb_end_date);

        view1 = view.findViewById(R.id.view_start);
        view2 = view.findViewById(R.id.view_end);

        // The window is built once here, so dismiss and setOnDismissListener work even before it
        // is shown. The -1 sizes fill the parent, and 0x70000000 is a partly transparent black
        // background.
        popupWindow = new PopupWindow(view, -1, -1);
        popupWindow.getContentView().measure(0, 0);
        ColorDrawable dw = new ColorDrawable(0x70000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * setStatus must run first, because this method dereferences fromCl and toCl and the click
     * handlers read fromSetCl and toSetCl.
     */
    public void initWidget() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        tvComplete.setText(ApplicationHelper.getInstance().getResources().getString(R.string.complete));
        tvTitle.setText(ApplicationHelper.getInstance().getResources().getString(R.string.choice_time));

        rbFrom.setText(sdf.format(fromCl.getTime()));
        rbTo.setText(sdf.format(toCl.getTime()));

        // Both pickers stop at the current moment, so no future date can be picked. The from date
        // is not limited by the to date.
        fromPicker.setMaxDate(System.currentTimeMillis());
        toPicker.setMaxDate(System.currentTimeMillis());

        rbFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromPicker.setVisibility(View.VISIBLE);
                toPicker.setVisibility(View.GONE);

                rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
                rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));

                view1.setBackgroundResource(R.color.textcolor_orange);
                view2.setBackgroundResource(R.color.dash_bg);

                // Each click re-initialises the picker from fromSetCl's current date and replaces
                // its listener. set changes only the year, month and day, keeping the time of day.
                fromPicker.init(fromSetCl.get(Calendar.YEAR), fromSetCl.get(Calendar.MONTH), fromSetCl.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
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

                // Same as the from handler, applied to toSetCl and rbTo.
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

        // The starting state repeats the matching click handler, using the fields stored by
        // setStatus.
        if (which == 0){
            fromPicker.setVisibility(View.VISIBLE);
            toPicker.setVisibility(View.GONE);

            rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
            rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));

            view1.setBackgroundResource(R.color.textcolor_orange);
            view2.setBackgroundResource(R.color.dash_bg);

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
        }else {
            fromPicker.setVisibility(View.GONE);
            toPicker.setVisibility(View.VISIBLE);

            rbTo.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_orange));
            rbFrom.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.input_dark));

            view2.setBackgroundResource(R.color.textcolor_orange);
            view1.setBackgroundResource(R.color.dash_bg);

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
                clearData();
                popupWindow.dismiss();
            }
        });
    }

    private void clearData(){

    }

    /**
     * What completion does is up to the caller, which can read the chosen dates through getFromCl
     * and getToCl.
     */
    public void setCommit(View.OnClickListener listener) {
        tvComplete.setOnClickListener(listener);
    }


    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Stores references without copying them, so later picker changes alter the Calendars the
     * caller passed. which chooses the side shown first.
     */
    public void setStatus(int which,Calendar fromCal,Calendar toCal){
        this.which = which;
        this.fromCl = fromCal;
        this.toCl = toCal;

        this.fromSetCl = fromCl;
        this.toSetCl = toCl;

        fromYear = fromCal.get(Calendar.YEAR);
        fromMonth = fromCal.get(Calendar.MONTH);
        fromDay = fromCal.get(Calendar.DAY_OF_MONTH);

        toYear = toCl.get(Calendar.YEAR);
        toMonth = toCl.get(Calendar.MONTH);
        toDay = toCl.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * x is father's right edge and y its top, both in screen coordinates. With Gravity.NO_GRAVITY
     * the window is placed from that point, and it slides in with the from-right animation.
     */
    public void showPopupwindow(View father) {
        initWidget();

        int[] location = new int[2];
        father.getLocationOnScreen(location);

        popupWindow.setAnimationStyle(R.style.fromright_anim_style);

        popupWindow.showAtLocation(father, Gravity.NO_GRAVITY, location[0] + father.getWidth(), location[1]);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 设置布局适应软键盘
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.update();
    }


}
