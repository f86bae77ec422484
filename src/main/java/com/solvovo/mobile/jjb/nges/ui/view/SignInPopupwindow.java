/*
 * Shows a full-screen sign-in reward popup from an inflated layout, and fills two text views with
 * styled strings for the streak day count and the reward number. The constructor inflates the view
 * and creates the window. showPopupwindow builds the text from the stored day and number, then
 * shows the window anchored to a parent view. setClick wires the cancel text, while dismiss and
 * setOnDismissListener pass straight through to the window.
 */
package com.solvovo.mobile.jjb.nges.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.Utils;

public class SignInPopupwindow {
    private PopupWindow popupWindow;
    private View view;
    private Activity context;
    private TextView tv_days;
    private TextView tv_number;
    private TextView tv_cancel;
    private String number;
    private String day;
    private WindowManager wm;
    private int height;

    public SignInPopupwindow(Activity context, String day, String number) {
        this.context = context;
        this.day = day;
        this.number = number;
        view = LayoutInflater.from(context).inflate(R.layout.signin_popupwindow, null);
        tv_days = (TextView) view.findViewById(R.id.tv_sign_day);
        tv_number = (TextView) view.findViewById(R.id.tv_signin_reward);
        tv_cancel = (TextView) view.findViewById(R.id.tv_sign_cancel);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // measure(0, 0) uses unspecified specs, so the content reports its natural size rather
        // than the screen size the window itself takes.
        popupWindow.getContentView().measure(0, 0);
        height = popupWindow.getContentView().getMeasuredHeight();
    }

    private void initWidget() {

        // With an empty or null number neither text view is touched, so both keep whatever text
        // the layout gives them.
        if (!TextUtils.isEmpty(number)) {

            // The span offsets assume the resource prefix is two characters long. For number "50"
            // the text is prefix + "50" + "BB": 16dp covers 0–2, 36dp covers 2–4 and 16dp runs
            // from 4 to the end. The colour covers 2 to length−2, which is just the digits.
            SpannableString span = new SpannableString(ApplicationHelper.getInstance().getResources().getString(R.string.get_txt) + number + "BB");
            span.setSpan(new AbsoluteSizeSpan(Utils.dp2px(16)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(Utils.dp2px(36)), 2, number.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(Utils.dp2px(16)), number.length() + 2, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffa914"));
            span.setSpan(colorSpan, 2, span.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_number.setText(span);
            // The fixed prefix is five characters. For day "7" the text has length 7: 15dp covers
            // 0–5, 20dp covers 5–6 and 15dp covers the last character. The colour runs from 5 to
            // length−1 and so covers only the day digits.
            SpannableString spanDay = new SpannableString("已连续签到" + day + "天");
            spanDay.setSpan(new AbsoluteSizeSpan(Utils.dp2px(15)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanDay.setSpan(new AbsoluteSizeSpan(Utils.dp2px(20)), 5, day.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanDay.setSpan(new AbsoluteSizeSpan(Utils.dp2px(15)), day.length() + 5, spanDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffa914"));
            spanDay.setSpan(colorSpan2, 5, spanDay.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_days.setText(spanDay);

        }

    }

    public void setClick(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }


    public void showPopupwindow(View parent) {
        // The text is rebuilt on every show, so it always reflects the day and number passed to
        // the constructor.
        initWidget();
        int height = parent.getMeasuredHeight();
        int width = parent.getMeasuredWidth();
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.setAnimationStyle(R.style.pulltopAnimation);// 动画效果
        // The offsets move the drop-down origin from the anchor's bottom-left corner to its
        // top-right corner. The parent must already be measured, or both offsets are zero.
        popupWindow.showAsDropDown(parent, width, -height);
        // These flags are set after the window is shown, so update() is what applies them to the
        // visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

}
