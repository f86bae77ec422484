/*
 * Shows a date-picker popup at the bottom of a parent view and tracks the picked year, month and
 * day in fields. The caller supplies a starting Calendar and optional max and min bounds in epoch
 * milliseconds, calls showPopupwindow, and attaches its confirm action through setCommit.
 * getCalender writes the current pick back into that same Calendar object and returns it. Tapping
 * the shadow view dismisses the popup, and the first constructor's now button moves the picker to
 * the date the popup was created.
 */
package com.solvovo.mobile.jjb.nges.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;

import java.util.Calendar;

public class DatePopupwindow {
	private TextView tv_title, tv_right;
	private Button btNow;
	private DatePicker datePicker;
	private PopupWindow popupWindow;
	private View view;
	private WindowManager wm;
	private Context context;
	/**
	 * The current pick. mMonth is 0-based as in Calendar, so March is 2.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * nowCalender is captured at construction for the now button. calendar is the caller's own
	 * object, which getCalender changes in place.
	 */
	private Calendar nowCalender, calendar;
	/**
	 * Epoch milliseconds; 0 means there is no bound.
	 */
	private long maxDay;
	private long minDay;
	private View shadow;

	public DatePopupwindow(Context context, Calendar mCalendar, long maxDay) {
		this.context = context;
		this.calendar = mCalendar;
		this.maxDay = maxDay;
		view = LayoutInflater.from(context).inflate(
				R.layout.datepick_popupwindow, null);
		shadow = view.findViewById(R.id.view_shadow_date);
		tv_title = (TextView) view.findViewById(R.id.tv_title_date);
		tv_right = (TextView) view.findViewById(R.id.tv_right_date);
		btNow = (Button) view.findViewById(R.id.bt_date_ensure);
		datePicker = (DatePicker) view.findViewById(R.id.pop_datepicker);
		// Blocking descendant focus stops the picker's inner fields from taking focus.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		nowCalender = Calendar.getInstance();
	}

	public DatePopupwindow(Context context, Calendar mCalendar, long maxDay,
			long minDay) {
		this.context = context;
		this.calendar = mCalendar;
		this.maxDay = maxDay;
		this.minDay = minDay;
		view = LayoutInflater.from(context).inflate(
				R.layout.datepick_popupwindow, null);
		shadow = view.findViewById(R.id.view_shadow_date);
		tv_title = (TextView) view.findViewById(R.id.tv_title_date);
		tv_right = (TextView) view.findViewById(R.id.tv_right_date);
		btNow = (Button) view.findViewById(R.id.bt_date_ensure);
		datePicker = (DatePicker) view.findViewById(R.id.pop_datepicker);
		// This variant hides the now button and sets no nowCalender.
		btNow.setVisibility(View.GONE);
	}

	private void initWidget() {
		btNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mYear = nowCalender.get(Calendar.YEAR);
				mMonth = nowCalender.get(Calendar.MONTH);
				mDay = nowCalender.get(Calendar.DAY_OF_MONTH);
				datePicker.updateDate(mYear, mMonth, mDay);
			}
		});
		shadow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tv_title.setText(ApplicationHelper.getInstance().getResources()
				.getString(R.string.choice_time));
	}

	private void initData() {
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		// A bound is applied only when it is non-zero, so a bound at exactly epoch 0 cannot be
		// set.
		if (maxDay != 0)
			datePicker.setMaxDate(maxDay);
		if (minDay != 0)
			datePicker.setMinDate(minDay);
		// The listener keeps the three fields in step with every later change in the picker.
		datePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
			}
		});
	}
	
	public void setCommit(View.OnClickListener listener) {
		this.tv_right.setOnClickListener(listener);
	}
	
	public Calendar getCalender() {
		// set(year, month, day) leaves the time-of-day fields as they were.
		calendar.set(mYear, mMonth, mDay);
		return calendar;
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		this.popupWindow.setOnDismissListener(listener);
	}

	/**
	 * Creates a new PopupWindow on each call, so dismiss and setOnDismissListener work only after
	 * the first show. initData runs first so that the picker holds its start date and bounds
	 * before the window appears.
	 */
	public void showPopupwindow(View parent) {
		initData();
		initWidget();
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.getContentView().measure(0, 0);
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Focus and outside touch are set after the window is shown, so update() applies them to
		// the window on screen.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

}
