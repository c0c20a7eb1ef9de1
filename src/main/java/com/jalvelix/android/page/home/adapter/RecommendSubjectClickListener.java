/*
 * Click handler for one recommended subject. It stores a tag and the subject when it is created.
 * On click it forwards both, with the clicked view, to the discover adapter's
 * onRecommendSubjectClick.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.RecommendSubject;

final class RecommendSubjectClickListener implements View.OnClickListener {

    private final DiscoverAdapter adapter;
    private final String tag;
    private final RecommendSubject subject;

    private RecommendSubjectClickListener(DiscoverAdapter adapter, String tag, RecommendSubject subject) {
        this.adapter = adapter;
        this.tag = tag;
        this.subject = subject;
    }

    /**
     * A new listener per call keeps each view's tag and subject separate. They are fixed at
     * creation, not read again at click time.
     */
    public static View.OnClickListener create(DiscoverAdapter adapter, String tag, RecommendSubject subject) {
        return new RecommendSubjectClickListener(adapter, tag, subject);
    }

    private static View.OnClickListener newListener(DiscoverAdapter adapter, String tag, RecommendSubject subject) {
        return new RecommendSubjectClickListener(adapter, tag, subject);
    }

    @Override
    public void onClick(View view) {
        adapter.onRecommendSubjectClick(tag, subject, view);
    }
}
