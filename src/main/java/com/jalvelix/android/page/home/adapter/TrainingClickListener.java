/*
 * Click handler that stores a training row's ViewFinder and position and forwards a tap, with the
 * clicked view, to TrainingAdapter.onTagClick. The position is the one bound when the listener was
 * created; TrainingAdapter.bindTag makes a new listener on every bind, so a recycled row carries
 * its current position.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.internal.base.adapter.ViewFinder;


final class TrainingClickListener implements View.OnClickListener {
    private final TrainingAdapter adapter;
    private final ViewFinder      holder;
    private final int             position;

    private TrainingClickListener(TrainingAdapter adapter, ViewFinder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onTagClick(holder, position, view);
    }

    public static View.OnClickListener create(TrainingAdapter adapter, ViewFinder holder,
                                              int position) {
        return new TrainingClickListener(adapter, holder, position);
    }

    private static View.OnClickListener newInstance(TrainingAdapter adapter, ViewFinder holder,
                                                    int position) {
        return new TrainingClickListener(adapter, holder, position);
    }
}
