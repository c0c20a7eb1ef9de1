/*
 * A click listener that forwards each click, with the clicked view, to
 * SevenDaysProcessingView.hideBubbleTips; instances come only from of, because the constructor is
 * private.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.view.View;

final class SevenDaysClickListener implements View.OnClickListener {

    private final SevenDaysProcessingView processingView;

    private SevenDaysClickListener(SevenDaysProcessingView processingView) {
        this.processingView = processingView;
    }

    public static View.OnClickListener of(SevenDaysProcessingView processingView) {
        return new SevenDaysClickListener(processingView);
    }

    @Override public void onClick(View v) {
        processingView.hideBubbleTips(v);
    }

}
