/*
 * Lets the user pick one string from a wheel in a full-screen popup and hands it to a
 * NumberPickChioceListener on confirm. The constructor loads the entries and creates the window
 * only when the list is non-empty, so showPopwindow, dismiss and setOnDismissListener need a
 * non-empty list. choiceText starts at the first entry and follows the wheel, and the confirm
 * button closes the window and then sends it.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.widgets.wheelview.OnWheelChangedListener;
import com.solvovo.mobile.jjb.common.widgets.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberPickWindow {
    private WindowManager wm;
    private PopupWindow popupWindow;
    private View view;
    private View shadow;
    private TextView iv_confirm;
    private TextView tv_title;
    private Context context;
    private List<String> data = new ArrayList<String>();
    private int itemIndex = 0;
    private WheelView wheelView;
    private NumberPickChioceListener listener;
    private String choiceText;
    private int height;

    public NumberPickWindow(Context context, String title, List<String> data) {
        this.context = context;
        this.data = data;
        view = LayoutInflater.from(context).inflate(R.layout.number_pick_popupwindow, null);
        shadow = view.findViewById(R.id.view_bankline);
        wheelView = (WheelView) view.findViewById(R.id.wc_wheel);
        tv_title = (TextView) view.findViewById(R.id.tv_data_title);
        iv_confirm = (TextView) view.findViewById(R.id.iv_confirm);
        // The list must not be null, because its size is read before any check.
        int size = data.size();
        if (data.size() != 0) {
            final String[] arr = data.toArray(new String[size]);
            wheelView.setEntries(arr);
            tv_title.setText(title);
            // The first entry is preselected so that confirming without scrolling still returns a
            // value; for example, ["1","2","3"] gives "1".
            choiceText = arr[0];
            wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView view, int oldIndex, int newIndex) {
                    // Reads the entry back from the wheel by its new index, so choiceText always
                    // matches the centered item.
                    choiceText = (String) wheelView.getItem(newIndex);
                }
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.getContentView().measure(0, 0);
        }
    }

    public void showPopwindow(View parent) {
        initWidget();
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    private void initWidget() {
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The window is closed before the listener is notified. With no listener set,
                // tapping confirm only closes the window.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.ConfirmBnt(NumberPickWindow.this.choiceText);
                }
            }
        });

        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Takes the raw listener type; ConfirmBnt is always passed the chosen String.
     */
    public void setNumberPickChioceListener(NumberPickChioceListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }


    public void dismiss() {
        popupWindow.dismiss();
    }

}
