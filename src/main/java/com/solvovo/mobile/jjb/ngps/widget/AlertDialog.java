/*
 * Builds a dialog from an inflated layout and fills it through chained calls. builder() must run
 * first because it creates the Dialog and finds every view. The setters record text and listeners
 * and set show flags. show() calls setLayout, which turns those flags into visibility and button
 * backgrounds just before the dialog appears, so anything never requested stays hidden.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

/**
 * 仿 iOS 样式的提示对话框：标题、内容、底部一到两个按钮（左取消、右确定）。
 * 用法：new AlertDialog(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()，
 * 点击任一按钮先执行监听再关闭对话框。
 */
public class AlertDialog {
    private final Context context;
    /**
     * Null until builder() runs; every setter and show() use it or the views, so calling any of
     * them first throws NullPointerException.
     */
    private Dialog dialog;
    private LinearLayout llBg;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private ImageView imgLine;
    /**
     * The show flags only ever change from false to true: the setters set them and setLayout reads
     * them.
     */
    private boolean showTitle;
    private boolean showMsg;
    private boolean showPosBtn;
    private boolean showNegBtn;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog and its views; call it before the setters and show().
     */
    public AlertDialog builder() {
        // Inflated with no parent; the background's width is set explicitly below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        llBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        imgLine = (ImageView) view.findViewById(R.id.img_line);
        // Everything starts hidden, and setLayout reveals only what the setters asked for.
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        imgLine.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 宽度为屏幕宽度的 85%
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For a screen 1080 pixels wide this gives 918 pixels; the height follows the content.
        llBg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        // An empty or null title falls back to the prompt text rather than leaving a blank title.
        txtTitle.setText(TextUtils.isEmpty(title) ? context.getString(R.string.prompt_txt) : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        // A null message shows as empty text, but the message view is still made visible.
        txtMsg.setText(msg == null ? "" : msg);
        return this;
    }

    /**
     * 右侧确定按钮；listener 可为 null，点击后对话框关闭。
     */
    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPos.setText(TextUtils.isEmpty(text) ? context.getString(R.string.ensure) : text);
        // The caller's listener runs before dismiss, so the dialog is still open while it runs.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 左侧取消按钮；listener 可为 null，点击后对话框关闭。
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNeg.setText(TextUtils.isEmpty(text) ? context.getString(R.string.cancel) : text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Lays out what was set: with no title and no message a default title shows; with no button a
     * single ensure button that only closes the dialog shows.
     */
    private void setLayout() {
        // With neither a title nor a message set, the prompt text fills the title so the dialog is
        // never empty.
        if (!showTitle && !showMsg) {
            txtTitle.setText(context.getString(R.string.prompt_txt));
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txtMsg.setVisibility(View.VISIBLE);
        }
        // When no button was requested, btnPos gets its text and a listener here that only
        // dismisses.
        if (!showPosBtn && !showNegBtn) {
            btnPos.setText(context.getString(R.string.ensure));
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else if (showPosBtn && showNegBtn) {
            // Two buttons use the right and left selectors and show the divider line between them.
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            imgLine.setVisibility(View.VISIBLE);
        } else if (showPosBtn) {
            // A single button uses the single selector, and the divider stays hidden.
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        } else {
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // Layout is applied at show time, so the setters may be called in any order before it.
        setLayout();
        dialog.show();
    }
}
