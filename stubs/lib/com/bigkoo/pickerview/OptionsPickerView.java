/*
 * Stand-in for the library com.bigkoo.pickerview (Android-PickerView, 3.x builder API), which no
 * Maven registry serves. Written for this app from its caller (InsertBankCardActivity); only the
 * called members are provided: Builder (with the setters the caller chains), build, setPicker, show
 * and OnOptionsSelectListener. The wheels are framework NumberPickers.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a title bar (cancel text on the left, submit on the right) and two linked
 * wheels: the second wheel lists the sub-options of the item chosen on the first.
 */
public class OptionsPickerView {

    /**
     * Told the chosen indexes when submit is pressed; options3 is always 0 here (two wheels).
     */
    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Collects the look and the listener, then {@link #build()}s the picker.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize = 17;
        private boolean submitVisible = true;
        private int dividerColor = 0xFFD5D5D5;
        private int option1;
        private int option2;
        private CharSequence cancelText = "取消";
        private int bgColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int titleColor = 0xFF000000;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int textColorCenter = 0xFF2A2A2A;
        private boolean centerLabel = true;
        private int backgroundId = 0x66000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size (sp) of the cancel and submit texts. */
        public Builder setSubCalSize(int size) {
            this.subCalSize = size;
            return this;
        }

        public Builder setSubmitVisable(boolean visible) {
            this.submitVisible = visible;
            return this;
        }

        /** Colour of the line between the title bar and the wheels. */
        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /** Indexes shown first on the two wheels. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /** Background of the wheel area. */
        public Builder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        /** Text colour of the wheels (the framework wheel takes it from Android 10 on). */
        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /** Whether a unit label sits beside the middle row; this picker shows no labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Colour of the shade over the screen behind the sheet. */
        public Builder setBackgroundId(int color) {
            this.backgroundId = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder b;
    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final List<String> items1 = new ArrayList<>();
    private final List<List<String>> items2 = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.b = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout shade = new FrameLayout(context);
        shade.setBackgroundColor(builder.backgroundId);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        int pad = (int) (15 * density);
        TextView cancel = newTitleText(context, builder.cancelText, builder.cancelColor, pad);
        TextView title = newTitleText(context, "", builder.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = newTitleText(context, "确定", builder.submitColor, pad);
        submit.setVisibility(builder.submitVisible ? View.VISIBLE : View.INVISIBLE);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        sheet.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * density)));

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        sheet.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(builder.bgColor);
        wheel1 = newWheel(context, builder.textColorCenter);
        wheel2 = newWheel(context, builder.textColorCenter);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sheet.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        shade.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(shade);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(newVal, 0);
            }
        });
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.listener != null && !items1.isEmpty()) {
                    int o1 = wheel1.getValue();
                    int o2 = o1 < items2.size() && !items2.get(o1).isEmpty() ? wheel2.getValue() : 0;
                    b.listener.onOptionsSelect(o1, o2, 0, v);
                }
                dismiss();
            }
        });
    }

    private TextView newTitleText(Context context, CharSequence text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private static NumberPicker newWheel(Context context, int textColor) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
        }
        return wheel;
    }

    /**
     * Sets the items of the first wheel and, per first-wheel item, those of the second.
     */
    public void setPicker(List<String> options1Items, List<? extends List<String>> options2Items) {
        items1.clear();
        items2.clear();
        if (options1Items != null) {
            items1.addAll(options1Items);
        }
        if (options2Items != null) {
            for (List<String> sub : options2Items) {
                items2.add(sub == null ? new ArrayList<String>() : new ArrayList<>(sub));
            }
        }
        setValues(wheel1, items1, b.option1);
        fillWheel2(wheel1.getValue(), b.option2);
    }

    private void fillWheel2(int option1, int select) {
        List<String> sub = option1 < items2.size() ? items2.get(option1) : new ArrayList<String>();
        setValues(wheel2, sub, select);
    }

    private static void setValues(NumberPicker wheel, List<String> values, int select) {
        // Displayed values must be cleared before the range shrinks, and set after it grows.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (values.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setValue(0);
            return;
        }
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(select, values.size() - 1)));
    }

    public void show() {
        // The sheet appears at once, unlike the library, which slides its picker up from the
        // bottom; dismiss likewise closes it with no animation.
        dialog.show();
    }

    private void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
