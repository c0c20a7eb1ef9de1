/*
 * Click listener that sends every click to the retry handler of the LoadMoreFooterView it was
 * built with; instances come only from the static of factory, because the constructor is private.
 */
package com.jalvelix.android.internal.base.adapter;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {

    private final LoadMoreFooterView footerView;

    private FooterClickListener(LoadMoreFooterView footerView) {
        this.footerView = footerView;
    }

    public static View.OnClickListener of(LoadMoreFooterView footer) {
        return FooterClickListener.create(footer);
    }

    private static View.OnClickListener create(LoadMoreFooterView footer) {
        return new FooterClickListener(footer);
    }

    @Override
    public void onClick(View v) {
        footerView.onRetryClick(v);
    }
}
