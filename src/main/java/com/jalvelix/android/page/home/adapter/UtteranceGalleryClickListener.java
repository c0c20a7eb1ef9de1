/*
 * Click handler that binds one Utterance to its UtteranceGalleryAdapter and forwards a tap, with
 * the clicked view, to onItemClick. Its fields are final, so it always reports the utterance it
 * was created for; the adapter makes a new one on every bind.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.common.shared.Utterance;


final class UtteranceGalleryClickListener implements View.OnClickListener {
    private final UtteranceGalleryAdapter adapter;
    private final Utterance               utterance;

    private UtteranceGalleryClickListener(UtteranceGalleryAdapter adapter, Utterance utterance) {
        this.adapter = adapter;
        this.utterance = utterance;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(utterance, view);
    }

    public static View.OnClickListener create(UtteranceGalleryAdapter adapter,
                                              Utterance utterance) {
        return new UtteranceGalleryClickListener(adapter, utterance);
    }

    private static View.OnClickListener newInstance(UtteranceGalleryAdapter adapter,
                                                    Utterance utterance) {
        return new UtteranceGalleryClickListener(adapter, utterance);
    }
}
