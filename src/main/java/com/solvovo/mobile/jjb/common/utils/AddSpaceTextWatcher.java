/*
 * Keeps an EditText's text grouped with spaces as the user types, and restores the cursor so it
 * stays after the same characters. The constructor installs a length filter and registers this
 * watcher. Each edit runs afterTextChanged, which strips the spaces, regroups the text through
 * format, trims it to maxLength and writes it back. The isChanging flag stops the watcher's own
 * replace from re-entering. getTextNotSpace gives the value without spaces for submission.
 */
package com.solvovo.mobile.jjb.common.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动加空格分组的监听，如银行卡号每 4 位一个空格：6222 0202 1234 5678
 * 构造时即绑定到 EditText，maxLength 为含空格的最大长度
 */
public class AddSpaceTextWatcher implements TextWatcher {

    /**
     * 分组方式
     */
    public enum SpaceType {
        /** 银行卡号：每 4 位一组 */
        bankCardNumberType
    }

    private EditText editText;
    private int maxLength;
    private SpaceType spaceType = SpaceType.bankCardNumberType;
    /** 正在改写文字，避免重入 */
    private boolean isChanging;

    /**
     * setFilters replaces any filters the EditText already had. A maxLength of 0 or less installs
     * no filter and also turns off trimming in afterTextChanged.
     */
    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
        // 已有内容按新的方式重新分组
        afterTextChanged(editText.getText());
    }

    /**
     * 去掉空格后的内容
     */
    public String getTextNotSpace() {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanging || s == null) {
            return;
        }
        String old = s.toString();
        int cursor = editText.getSelectionEnd();
        // A negative selection end means there is no selection, so the cursor is treated as being
        // at the end of the text.
        if (cursor < 0) {
            cursor = old.length();
        }
        // 光标前的非空格字符数，重排后据此放回光标
        int charsBeforeCursor = 0;
        // Counting digits rather than positions makes the cursor survive added or removed spaces;
        // "6222 02" with the cursor at 7 counts 6.
        for (int i = 0; i < cursor && i < old.length(); i++) {
            if (old.charAt(i) != ' ') {
                charsBeforeCursor++;
            }
        }

        String formatted = format(old.replace(" ", ""));
        // Cutting can leave a space at the end, which trim removes; with maxLength 10, "1234 5678
        // 9012" is cut to "1234 5678 " and trimmed to "1234 5678".
        if (maxLength > 0 && formatted.length() > maxLength) {
            formatted = formatted.substring(0, maxLength).trim();
        }
        // Already grouped text is left untouched, so the cursor stays where the user put it.
        if (formatted.equals(old)) {
            return;
        }

        // replace fires afterTextChanged again on this same Editable; the flag makes that nested
        // call return at once.
        isChanging = true;
        s.replace(0, s.length(), formatted);
        isChanging = false;

        int newCursor = 0;
        int seen = 0;
        // Walks the new text until as many non-space characters have passed as were before the
        // cursor; 6 digits in "6222 02" give position 7.
        while (newCursor < formatted.length() && seen < charsBeforeCursor) {
            if (formatted.charAt(newCursor) != ' ') {
                seen++;
            }
            newCursor++;
        }
        // Math.min keeps the position inside the text the EditText actually holds.
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }

    /**
     * 按分组方式插入空格
     */
    private String format(String digits) {
        // Every SpaceType uses groups of 4, including any value that reaches the default branch.
        int group;
        switch (spaceType) {
            case bankCardNumberType:
            default:
                group = 4;
                break;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before each index divisible by the group size except 0, so 8 digits
            // give "1234 5678" with no trailing space.
            if (i > 0 && i % group == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
