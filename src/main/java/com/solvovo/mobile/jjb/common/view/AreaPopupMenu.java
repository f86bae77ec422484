/*
 * Shows a bottom popup whose LoopView wheel picks an area code, then writes the code to
 * ApplicationHelper.areaCode and to a caller's label. The constructor inflates popupwindow_view
 * into a full-screen PopupWindow, and addItem fills the wheel. showPopwindow calls initWidget to
 * wire the wheel, the ensure button and the shadow, then shows the window at the bottom. The wheel
 * listener stores its index in itemIndex, and the ensure handler reads that index to look up
 * ApplicationHelper.areaList.
 */
package com.solvovo.mobile.jjb.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部popupWindow菜单封装
 */
public class AreaPopupMenu{
    private Context context;
    private WindowManager wm;
    private View view, shadow;
    private PopupWindow popupWindow;
    private int height;
    private List<String> list = new ArrayList<>();
    /* 弹出框内部视图 */
    private LoopView loopView;
    private TextView tvEnsure, tvTitle;
    /**
     * Only the wheel listener changes this index. It starts at 0, and showPopwindow does not reset
     * it between showings.
     */
    private int itemIndex;
    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public AreaPopupMenu(Context context, int length) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.
                layout.popupwindow_view, null);
        shadow = view.findViewById(R.id.view_area);
        tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
        tvTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        loopView = (LoopView) view.findViewById(R.id.loopView);
        // MATCH_PARENT in both directions makes the window cover the screen, so the shadow view
        // inside the layout takes outside taps and dismisses.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so height becomes the content's
        // natural height.
        popupWindow.getContentView().measure(0, 0);
        height = popupWindow.getContentView().getMeasuredHeight();
    }

    /**
     * This runs on every showPopwindow and replaces the earlier listeners. The TextView parameter
     * hides the view field and receives the chosen code.
     */
    private void initWidget(final TextView view) {
        tvEnsure.setText(ApplicationHelper.getInstance().getResources().getString(R.string.ensure));
        tvTitle.setText(ApplicationHelper.getInstance().getResources().getString(R.string.areacode_txt));
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setItemIndex(index);
            }
        });
        loopView.setNotLoop();
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The wheel index is used directly on ApplicationHelper.areaList. Items given
                // to addItem must match that list's order and size, or get() throws.
                // Stored with a plus sign, so a number of 86 becomes "+86"; the label shows the
                // same code (the wheel's first row too, not the code chosen before).
                ApplicationHelper.areaCode = "+" +ApplicationHelper.areaList.get(getItemIndex()).getNumber();
                view.setText(ApplicationHelper.areaCode);
            }
        });
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * focusable and outside-touchable are set after showAtLocation, and on a showing PopupWindow
     * such changes apply only through update(), which is why update() comes last.
     */
    public void showPopwindow(View view, TextView textview) {
        initWidget(textview);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
    /**
     * The caller's list object is kept by reference rather than copied, and it must be set before
     * the popup is shown.
     */
    public void addItem(List<String> list) {
        this.list =list;
        loopView.setItems(this.list);
    }
}
