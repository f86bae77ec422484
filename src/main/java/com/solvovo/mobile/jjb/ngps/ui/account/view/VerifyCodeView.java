/*
 * A six-box verification code input: a hidden EditText receives the typing, and a row of
 * TextViews, taken in order from the inflated box layout, shows one character each. Every text
 * change goes through afterTextChanged. It trims any overflow, copies the text into the boxes,
 * stores it in inputContent, and then tells the listener whether all six boxes are filled.
 * getEditContent returns that stored copy, so it only reflects text the watcher has already
 * processed.
 */
package com.solvovo.mobile.jjb.ngps.ui.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

/**
 * 验证码输入框：一排格子显示已输入的数字，背后是一个透明的输入框。
 * 输满全部格子时回调 inputComplete，未输满（如删除了一位）时回调 invalidContent。
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * 格子数，即验证码的最大位数
     */
    private static final int MAX_COUNT = 6;

    private EditText editText;
    private TextView[] textViews;
    private String inputContent = "";
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_verify_code, this);
        editText = (EditText) findViewById(R.id.et_verify_code_input);
        LinearLayout box = (LinearLayout) findViewById(R.id.ll_verify_code_box);
        textViews = new TextView[MAX_COUNT];
        for (int i = 0; i < MAX_COUNT; i++) {
            // Assumes the box layout has at least MAX_COUNT children and that each one is a
            // TextView; a missing child leaves a null slot that the text loop later dereferences.
            textViews[i] = (TextView) box.getChildAt(i);
        }
        // The cursor is hidden because the boxes, not the EditText, show what has been typed.
        editText.setCursorVisible(false);
        setEditTextListener();
    }

    private void setEditTextListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // 超出格子数的部分截掉；setText会再次进入本方法
                if (text.length() > MAX_COUNT) {
                    // Example: pasting 8 digits into an empty field keeps the first 6. The setText
                    // call re-enters this method with 6 characters, which takes the normal path,
                    // so the boxes and the listener are updated once, from the trimmed text.
                    editText.setText(text.substring(0, MAX_COUNT));
                    // Puts the caret at the end of the trimmed text so later edits act on the
                    // tail.
                    editText.setSelection(MAX_COUNT);
                    return;
                }
                inputContent = text;
                for (int i = 0; i < MAX_COUNT; i++) {
                    // Boxes past the current length are set to empty, so deleting a character
                    // blanks the last filled box.
                    textViews[i].setText(i < inputContent.length() ? String.valueOf(inputContent.charAt(i)) : "");
                }
                // Fires on every change, including deletions down to the empty string, so
                // invalidContent can arrive many times in a row; nothing fires while no listener
                // is set.
                if (inputCompleteListener != null) {
                    if (inputContent.length() == MAX_COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 取得已输入的验证码，可能不足全部位数
     */
    public String getEditContent() {
        return inputContent;
    }

    public interface InputCompleteListener {
        /**
         * 输满全部位数
         */
        void inputComplete();

        /**
         * 内容未输满（输入中或删除后）
         */
        void invalidContent();
    }
}
