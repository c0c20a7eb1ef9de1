package com.jalvelix.android.widget.calendar.view;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/**
 * The looks of a day that a {@link DayViewDecorator} can set.
 */
public class DayViewFacade {

    @Nullable
    private Drawable selectionDrawable;

    DayViewFacade() {
    }

    /**
     * Background of the day, drawn in the day's state (enabled, checked when selected).
     */
    public void setSelectionDrawable(@Nullable Drawable drawable) {
        this.selectionDrawable = drawable;
    }

    @Nullable
    Drawable getSelectionDrawable() {
        return selectionDrawable;
    }

    void reset() {
        selectionDrawable = null;
    }
}
