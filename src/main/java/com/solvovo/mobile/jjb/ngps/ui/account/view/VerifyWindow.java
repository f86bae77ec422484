/*
 * A full-screen popup holding a code input view, a send button and a confirm view, shown from an
 * anchor view. The constructor inflates the layout and builds the PopupWindow. The caller then
 * attaches the send and confirm click handlers with sendCode and setCommit, reads the entered
 * value with getText, and closes the popup with dismiss or by tapping the shadow view.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.view;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

public class VerifyWindow {
    private String code;
    private Context context;
    private PopupWindow popupWindow;
    private VerifyCodeView vvInput;
    private Button tvCode;
    private TextView tvEnsure;
    private View view;
    private View shadow;
    private WindowManager wm;


    public VerifyWindow(Context context) {
        this.context = context;
        // 初始化
        view = LayoutInflater.from(context).inflate(R.layout.window_withdraw_layout, null);
        vvInput = (VerifyCodeView) view.findViewById(R.id.vv_input);
        tvCode = (Button) view.findViewById(R.id.tv_verify_code);
        tvEnsure = (TextView) view.findViewById(R.id.tv_verify_ensure);
        shadow = view.findViewById(R.id.view_code_shadow);
        // As in the amount popup, the window is MATCH_PARENT in both directions and focusable. It
        // gets a colour-0 background and is measured before it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.getContentView().measure(0, 0);

        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both input callbacks are empty, so nothing happens here when input completes or is
        // rejected. The caller reads the value through getText instead.
        vvInput.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

            }

            @Override
            public void invalidContent() {
            }
        });
    }

    /**
     * On every show, the window manager is fetched again and the popup is offset from the anchor
     * by the screen width and minus the screen height. Focus and outside-touch settings are then
     * applied through update().
     */
    public void showPopupWindow(View parent) {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        if (wm != null) {
            display = wm.getDefaultDisplay();
        }
        int height = display.getHeight();
        int width = display.getWidth();
        popupWindow.setAnimationStyle(R.style.pulltopAnimation);
        popupWindow.showAsDropDown(parent, width, -height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * This exposes the send button itself, for changes beyond the click listener that sendCode
     * sets.
     */
    public Button getTvCode() {
        return tvCode;
    }

    public String getText() {
        return vvInput.getEditContent();
    }

    /**
     * This only attaches the listener to the send button. Nothing is sent from this class.
     */
    public void sendCode(View.OnClickListener listener) {
        tvCode.setOnClickListener(listener);
    }

    public void setCommit(View.OnClickListener listener) {
        tvEnsure.setOnClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }
}
