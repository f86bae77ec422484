/*
 * Builds a full-screen popup from an inflated layout whose title bar carries a back button that
 * closes it. The constructor inflates the layout, caches its views and wraps them in a PopupWindow
 * with a translucent dark background. showPopupwindow then configures the title bar and opens the
 * popup next to the given anchor view. The back button and dismiss() both close that same
 * PopupWindow instance.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.view.TitleBar;

public class CreateRoomWindows {

    private View view;

    private Context context;

    private PopupWindow popupWindow;
    private TitleBar titleBar;
    private ImageView btBack;
    private TextView tvTitle;

    public CreateRoomWindows(Context context) {
        this.context = context;

        // Inflated with a null parent, so the layout root's own layout params are dropped and the
        // popup's MATCH_PARENT size decides the content size.
        view = LayoutInflater.from(context).inflate(R.layout.window_create_rule, null);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar_rule);
        btBack = (ImageView) view.findViewById(R.id.btn_left);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Passing 0 for both specs measures the content with UNSPECIFIED constraints, since a
        // MeasureSpec of 0 is UNSPECIFIED with size 0.
        popupWindow.getContentView().measure(0, 0);
        // 0x70000000 is black with alpha 0x70, which is 112 of 255, or about 44% opacity.
        ColorDrawable dw = new ColorDrawable(0x70000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Runs on every show, so the title text and the click listener are set again each time, and
     * each call replaces the previous listener.
     */
    private void initWidget() {
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        titleBar.setTitleText(ApplicationHelper.getInstance().getResources().getString(R.string.creat_room_rule));

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    public void showPopupwindow(View parent) {
        initWidget();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.fromright_anim_style);
        // The origin is the parent's right edge and top in screen coordinates. For example, a
        // parent at (0, 200) that is 1080 wide puts the popup at (1080, 200). NO_GRAVITY makes
        // these absolute offsets.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth(), location[1]);
        // These settings come after showAtLocation, so the update() call below is what applies
        // them to the window that is already showing.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
