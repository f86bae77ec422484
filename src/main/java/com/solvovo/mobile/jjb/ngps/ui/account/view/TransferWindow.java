/*
 * A full-screen popup for entering an amount to move from one labelled side to another, capped at
 * a maximum value. The constructor inflates the layout and builds the PopupWindow. showPopupWindow
 * calls initWidget, which fills in the labels, focuses the amount field, wires the all/clear
 * button and attaches a watcher that normalises what is typed. The caller sets the confirm action
 * with setCommit and reads the text with getAmout. Tapping the shadow area or calling dismiss
 * closes the window.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.view;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class TransferWindow {

    private Context context;
    private PopupWindow popupWindow;
    private TextView tvTitle;
    private TextView tvFrom;
    private TextView tvTo;
    private EditText etAmount;
    private TextView bntAllMoney;
    private Button btEnsure;
    /**
     * This is the upper bound used in afterTextChanged. It is unboxed for the comparison, so it
     * must be non-null once any text is entered.
     */
    private Double maxValue;
    private String title;
    private String left;
    private String right;
    /**
     * This amount is put into the field by the all button and shown in the hint. When it is null
     * or empty, neither of those happens.
     */
    private String allMoney;

    /**
     * @param maxValue 最大值
     * @param left from
     * @param right to
     * @param allMoney 额度的全部钱
     */
    public TransferWindow(Context context, Double maxValue, String title,
                          String left, String right, String allMoney) {
        this.context = context;
        this.maxValue = maxValue;
        this.title = title;
        this.left = left;
        this.right = right;
        this.allMoney = allMoney;
        // 初始化
        View view = LayoutInflater.from(context).inflate(R.layout.view_transfer_window, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title_transfer);
        tvFrom = (TextView) view.findViewById(R.id.tv_from_window);
        tvTo = (TextView) view.findViewById(R.id.tv_to_window);
        etAmount = (EditText) view.findViewById(R.id.et_transfer_window);
        bntAllMoney = (TextView) view.findViewById(R.id.tv_bnt_all);
        // The hint is set only when an available amount is given. Its text is 可用金额 followed by the
        // amount, sized to 16 through setHintTextSize.
        if (!TextUtils.isEmpty(allMoney)) {
            setHintTextSize(etAmount, "可用金额" + allMoney, 16);
        }
        btEnsure = (Button) view.findViewById(R.id.bt_ensure_transfer_window);
        View shadow = view.findViewById(R.id.view_shadow_transfer);
        // The popup is sized MATCH_PARENT in both directions with focusable set to true, so it
        // covers the screen and can take input focus for the amount field.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT, true);
        // A background is set with colour 0. PopupWindow needs a background to handle outside
        // touches and back presses on older platform releases.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        // Measuring with unspecified specs gives the content a measured size before the window is
        // shown.
        popupWindow.getContentView().measure(0, 0);
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {
        // initWidget runs on every show, so the labels are refreshed from the current fields and
        // the listeners are attached again.
        initWidget();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        if (wm != null) {
            display = wm.getDefaultDisplay();
        }
        // The offsets are the screen width and minus the screen height, measured from the anchor.
        // Both fall back to 0 when no display is found.
        int height = display != null ? display.getHeight() : 0;
        int width = display != null ? display.getWidth() : 0;
        popupWindow.setAnimationStyle(R.style.pulltopAnimation);
        popupWindow.showAsDropDown(parent, width, -height);
        // Focusable and outside-touchable are set after the popup is shown, so update() is what
        // applies them to the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void initWidget() {
        tvTitle.setText(title);
        tvFrom.setText(left);
        tvTo.setText(right);

        // 获得焦点
        etAmount.setFocusable(true);
        etAmount.setFocusableInTouchMode(true);
        etAmount.requestFocus();
        bntAllMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action. The all_txt resource string puts allMoney into the
                // field, and the literal 清除 empties it. afterTextChanged switches the label
                // between 全部 and 清除.
                String str = (String) bntAllMoney.getText();
                // 全部
                if (ApplicationHelper.getInstance().getResources().getString(R.string.all_txt).equals(str)) {
                    if (!TextUtils.isEmpty(allMoney)) etAmount.setText(allMoney);
                } else if ("清除".equals(str)){ // 清除
                    etAmount.setText("");
                }
            }
        });

        // 延时弹起软键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etAmount.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etAmount, 0);
                }
            }
        }, 998);

        // 限制输入格式：最多两位小数、补全前导0、不超过最大值
        etAmount.addTextChangedListener(new TextWatcher() {
            private String text;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // text holds the latest content for afterTextChanged. Each setText below fires
                // this watcher again inside the call, so text ends up holding the value after the
                // correction.
                text = s.toString();
                if (text.contains(".")) {
                    // More than two digits after the point are cut back to two. For example,
                    // "12.345" has length 6 and the point at index 2, so 6-1-2=3, which is over 2,
                    // and subSequence(0, 5) gives "12.34".
                    if (s.length() - 1 - text.indexOf(".") > 2) {
                        s = text.subSequence(0,
                                text.indexOf(".") + 3);
                        etAmount.setText(s);
                    }
                }
                // A lone point becomes "0.", and setSelection(2) puts the cursor after the point.
                if (text.trim().equals(".")) {
                    s = "0" + s;
                    etAmount.setText(s);
                    etAmount
                            .setSelection(2);
                }

                // A leading zero followed by anything other than a point collapses to a single
                // "0". For example, "05" becomes "0", while "0.5" is kept.
                if (text.startsWith("0")
                        && text.trim().length() > 1) {
                    if (!text.substring(1, 2)
                            .equals(".")) {
                        etAmount.setText(s.subSequence(0,
                                1));
                        etAmount.setSelection(1);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // text is the value last seen by onTextChanged. Anything above maxValue is
                // replaced by maxValue in plain notation, e.g. "100.0".
                if (!StringUtils.isEmpty(text) && Double.parseDouble(text) > maxValue) {
                    etAmount.setText(BigDecimal.valueOf(maxValue).toPlainString());
                    etAmount.setSelection(text.length());
                }
                // An empty field shows 全部 (all) and any other content shows 清除 (clear). The click
                // handler in initWidget reads this label.
                if (StringUtils.isEmpty(text)) {
                    bntAllMoney.setText("全部");
                } else {
                    bntAllMoney.setText("清除");
                }
            }
        });
    }

    /**
     * This returns the raw field text after the watcher's corrections, so it has at most two
     * decimals. It may be empty.
     */
    public String getAmout() {
        return etAmount.getText().toString();
    }

    /**
     * 设置EditText提示文字大小
     *
     * @param editText
     *            需要设置的EditText
     * @param hintText
     *            提示文字
     * @param textSize
     *            文字大小sp
     */
    public static void setHintTextSize(EditText editText, String hintText,
                                       int textSize) {
        SpannableString ss = new SpannableString(hintText);// 定义hint的值
        // The span covers the whole hint, so every character of the hint gets this size. The size
        // of typed text does not change.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);// 设置字体大小
        // true表示前面的字体大小单位为dip，false表示前面的字体大小单位为px
        // SpannableString对象设置字体大小
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));// 一定要进行转换,否则属性会消失
    }


    /**
     * The caller's listener is the confirm button's only action. This class does not dismiss the
     * popup on confirm.
     */
    public void setCommit(View.OnClickListener listener) {
        btEnsure.setOnClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
