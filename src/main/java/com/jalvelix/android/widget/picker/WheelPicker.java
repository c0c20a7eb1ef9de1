package com.jalvelix.android.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items, one of which is current (the one in the middle).
 */
public class WheelPicker extends NumberPicker {

    private final List<Object> data = new ArrayList<>();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * The items, shown by their text; the first becomes current.
     */
    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        // the labels are replaced before the range shrinks or grows, as NumberPicker requires
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    /**
     * The items as set.
     */
    public List<Object> getData() {
        return data;
    }

    /**
     * Index of the current item.
     */
    public int getCurrentItemPosition() {
        return getValue();
    }
}
