/*
 * Holds one speech master and its GuideMasterAdapter, so a click on the row calls the adapter's
 * onMasterClick with that master and the clicked view. Instances come from create, because the
 * constructor is private.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.SpeechMaster;

final class GuideMasterClickListener implements View.OnClickListener {
    private final GuideMasterAdapter adapter;
    private final SpeechMaster master;

    private GuideMasterClickListener(GuideMasterAdapter guideMasterAdapter, SpeechMaster speechMaster) {
        this.adapter = guideMasterAdapter;
        this.master = speechMaster;
    }

    public static View.OnClickListener create(GuideMasterAdapter guideMasterAdapter, SpeechMaster speechMaster) {
        return new GuideMasterClickListener(guideMasterAdapter, speechMaster);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onMasterClick(this.master, view);
    }
}
