/*
 * Shows a countdown as a horizontal row of single-character labels: one day digit, a day word, two
 * hour digits, a colon, two minute digits, a colon and two second digits. Subclasses supply the
 * text colour, stroke colour, background, text size and corner radius used for every digit label.
 * A caller sets the total with setDownTime and a finish listener with setDownTimerListener, then
 * calls startDownTimer. Each one-second tick splits the remaining milliseconds into days, hours,
 * minutes and seconds and writes each character into its label. The abstract getters are called
 * from this constructor, before subclass fields are initialised, so they should return constants.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.yplaf.DensityUtils;
import com.solvovo.mobile.yplaf.ui.widget.countview.GradientTextView;
import com.solvovo.mobile.yplaf.ui.widget.countview.OnCountDownTimerListener;

public abstract class BaseCountDownTimerView extends LinearLayout {
	private Context mContext;
	private TextView mSecondTextViewTen, mSecondTextViewBits;
	private TextView mMinTextViewTen, mMinTextViewBits;
	private TextView mHourTextViewTen, mHourTextViewBits;
	private TextView mDayTextViewBits;

	/**
	 * Must be set before the countdown ends, since onFinish calls it without a null check.
	 */
	private OnCountDownTimerListener OnCountDownTimerListener;
	private CountDownTimer mCountDownTimer;
	/**
	 * Total countdown length in milliseconds, read only when startDownTimer builds the timer.
	 */
	private long mMillis;

	private String strDay;

	public BaseCountDownTimerView(Context context) {
		this(context, null);
	}

	public BaseCountDownTimerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseCountDownTimerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		// Loaded before init because createTextview reads it while the labels are being added.
		strDay=context.getResources().getString(R.string.day_txt);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);

		createView();
		addLabelView();
	}

	private void createView() {
		mDayTextViewBits = createLabel();
		mHourTextViewTen = createLabel();
		mHourTextViewBits = createLabel();
		mMinTextViewTen = createLabel();
		mMinTextViewBits = createLabel();
		mSecondTextViewTen = createLabel();
		mSecondTextViewBits = createLabel();
	}

	private void addLabelView() {
		// Clears any children, so running this again leaves a single copy of the ten-view row.
		removeAllViews();
		
		addView(mDayTextViewBits);//day
		addView(createTextview());//day text
		addView(mHourTextViewTen);//hour ten point
		addView(mHourTextViewBits);//hour unit point
		addView(createColon());//hour - minute colon point
		addView(mMinTextViewTen);//minute ten point
		addView(mMinTextViewBits);//minute unit point
		addView(createColon());//minute second colon point
		addView(mSecondTextViewTen);//second ten point
		addView(mSecondTextViewBits);//second unit point
		
		// 设置item之间的间距,第一个位置设置为2
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSecondTextViewTen
				.getLayoutParams();
		// Left margin of 2dp, other sides 1px. The same params object is then given to four more
		// labels, so all five share it, and a later change affects every one.
		lp.setMargins(DensityUtils.dip2px(mContext, 2.0F), 1,1, 1);
		mSecondTextViewBits.setLayoutParams(lp);
		mMinTextViewBits.setLayoutParams(lp);
		mHourTextViewBits.setLayoutParams(lp);
		mDayTextViewBits.setLayoutParams(lp);
	}

	//时间分隔
	private TextView createColon() {
		TextView textView = new TextView(mContext);
		textView.setTextColor(Color.BLACK);
		textView.setText(":");
		textView.setGravity(Gravity.CENTER);
		return textView;
	}
	
	//天
	private TextView createTextview() {
		TextView textView = new TextView(mContext);
		textView.setText(strDay);
		textView.setPadding(5, 5, 5, 5);
		return textView;
	}

	private TextView createLabel() {
		return new GradientTextView(mContext).setTextColor(getTextColor())
				.setStrokeColor(getStrokeColor())
				.setBackgroundColor(getBackgroundColor())
				.setTextSize(getTextSize()).setStrokeRadius(getCornerRadius())
				.build();
	}

	private void createCountDownTimer() {
		// mMillis is read now, so setDownTime must precede startDownTimer. Each start builds a new
		// timer without cancelling the previous one.
		mCountDownTimer = new CountDownTimer(mMillis, 1000) {
			public void onTick(long millisUntilFinished) {
				setSecond(millisUntilFinished);
			}

			public void onFinish() {
				OnCountDownTimerListener.onFinish();
			}
		};
	}

	/**
	 * Worked example: 90,061,000 ms is 1 day (86,400,000) + 1 h (3,600,000) + 1 min (60,000) + 1 s
	 * (1,000), giving d "1", h "01", m "01", s "01".
	 */
	private void setSecond(long remaining) {
		String h, m, s,d;

		// 计算天，不补零
		long day=remaining/(24*60*60*1000);
		if (day >= 0 && day < 10) {
			d = day + "";
		} else {
			d = day + "";
		}
		
		// 计算小时
		long hour = (remaining - day*24*60*60*1000) / (1 * 60 * 60 * 1000);
		if (hour >= 0 && hour < 10) {
			h = "0" + String.valueOf(hour);
		} else {
			h = hour + "";
		}

		// 计算分钟
		long minute = (remaining - day*24*60*60*1000-hour * 60 * 60 * 1000)
				/ (60 * 1000);
		if (minute >= 0 && minute < 10) {
			m = "0" + String.valueOf(minute);
		} else {
			m = minute + "";
		}

		// 计算秒
		long second = (remaining -day*24*60*60*1000-hour * 60 * 60 * 1000 - minute * 60 * 1000)
				/ (1000);
		if (second >= 0 && second < 10) {
			s = "0" + String.valueOf(second);
		} else {
			s = second + "";
		}

		// Only the first character of the day string is shown, so 12 days displays "1".
		mDayTextViewBits.setText(d.charAt(0)+"");
		mHourTextViewTen.setText(h.charAt(0)+"");
		mHourTextViewBits.setText(h.charAt(1) + "");
		mMinTextViewTen.setText(m.charAt(0)+"");
		mMinTextViewBits.setText(m.charAt(1) + "");
		mSecondTextViewTen.setText(s.charAt(0)+"");
		mSecondTextViewBits.setText(s.charAt(1) + "");
	}

	/**
	 * 实现此定时器的计时结束时的回调方法
	 * 
	 * @param OnCountDownTimerListener
	 */
	public void setDownTimerListener(OnCountDownTimerListener OnCountDownTimerListener) {
		this.OnCountDownTimerListener = OnCountDownTimerListener;
	}

	/**
	 * 实现此定时器的总时间
	 * 
	 * @param millis
	 */
	public void setDownTime(long millis) {
		mMillis = millis;
	}

	public void startDownTimer() {
		createCountDownTimer();
		mCountDownTimer.start();
	}

	/**
	 * Does nothing if startDownTimer has never run.
	 */
	public void cancelDownTimer() {
		if (mCountDownTimer != null)
			mCountDownTimer.cancel();
	}

	/**
	 * 获取文字颜色
	 * 
	 * @return
	 */
	protected abstract String getTextColor();

	/**
	 * 获取边框颜色
	 * 
	 * @return
	 */
	protected abstract String getStrokeColor();

	/**
	 * 获取背景颜色
	 * 
	 * @return
	 */
	protected abstract String getBackgroundColor();

	/**
	 * 获取文字大小
	 * 
	 * @return
	 */
	protected abstract int getTextSize();

	/**
	 * 圆角尺寸
	 * 
	 * @return
	 */
	protected abstract int getCornerRadius();
}
