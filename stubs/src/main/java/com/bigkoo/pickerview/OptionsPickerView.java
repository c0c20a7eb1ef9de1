// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry):
// OptionsPickerView with its Builder, the classes the first commit's callers also name by their
// obfuscated names b_2 and b_2.a_2. Written from the callers, not from the library's source.
// show() lays a panel over the bottom of the activity: a bar with cancel and submit, and up to
// three linked option wheels (the second lists the options of the item picked in the first, the
// third those of the items picked in the first two). Submit reports the three picked indices to
// the OnOptionsSelectListener. Items are shown by their toString().
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = Color.WHITE;
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private int textColorOut = 0xFFA8A8A8;
        private int subCalSize = 17;
        private int contentTextSize = 18;
        private float lineSpacingMultiplier = 1.6F;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /**
         * This stub stores the outer text color but never reads it, and the same holds for
         * lineSpacingMultiplier. The library's own wheel view paints the unselected options in
         * this color and spaces rows by that multiplier.
         */
        public Builder setTextColorOut(int color) {
            textColorOut = color;
            return this;
        }

        /** Text size, in sp, of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        /** Text size, in sp, of the options. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView submitView;

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(builder.titleBgColor);
        int pad = (int) (16 * density);
        TextView cancelView = button(context, builder.cancelText, builder.cancelColor, pad);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView = button(context, builder.submitText, builder.submitColor, pad);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // The center text color and the content text size are applied only on API 29 and up,
            // the first level where NumberPicker has setters for them. Below that the wheels keep
            // the platform's defaults, whereas the library's own wheel view uses these settings on
            // any version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(builder.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentTextSize, context.getResources().getDisplayMetrics()));
            }
            final int index = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (index < 2) {
                        fillWheels(index + 1);
                    }
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Options of the second list are indexed by the first pick, those of the third by both. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fillWheels(0);
    }

    /** Fills the wheel at from and every wheel after it from the picks before it. */
    private void fillWheels(int from) {
        for (int i = from; i < wheels.length; i++) {
            List<?> items = itemsOf(i);
            NumberPicker wheel = wheels[i];
            if (items == null || items.isEmpty()) {
                wheel.setVisibility(i == 0 ? View.INVISIBLE : View.GONE);
                wheel.setDisplayedValues(null);
                wheel.setMinValue(0);
                wheel.setMaxValue(0);
                continue;
            }
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = String.valueOf(items.get(k));
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private List<?> itemsOf(int wheel) {
        int first = wheels[0].getValue();
        switch (wheel) {
            case 0:
                return options1;
            case 1:
                return options2 == null || first >= options2.size() ? null : options2.get(first);
            default:
                if (options3 == null || first >= options3.size()) {
                    return null;
                }
                List<List<T>> byFirst = options3.get(first);
                int second = wheels[1].getValue();
                return byFirst == null || second >= byFirst.size() ? null : byFirst.get(second);
        }
    }

    private void submit(View v) {
        int first = options1 == null || options1.isEmpty() ? 0 : wheels[0].getValue();
        int second = itemsOf(1) == null ? 0 : wheels[1].getValue();
        int third = itemsOf(2) == null ? 0 : wheels[2].getValue();
        dismiss();
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(first, second, third, v);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Activity activity = activityOf(builder.context);
        if (activity == null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
