/*
 * Holds one speech master and its RoundtableMasterAdapter, so a click on the avatar calls the
 * adapter's onMasterClick with that master and the clicked view. Instances come from create,
 * because the constructor is private.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.speech.SpeechMaster;

final class RoundtableMasterClickListener implements View.OnClickListener {
    private final RoundtableMasterAdapter adapter;
    private final SpeechMaster master;

    private RoundtableMasterClickListener(RoundtableMasterAdapter roundtableMasterAdapter, SpeechMaster speechMaster) {
        this.adapter = roundtableMasterAdapter;
        this.master = speechMaster;
    }

    public static View.OnClickListener create(RoundtableMasterAdapter roundtableMasterAdapter, SpeechMaster speechMaster) {
        return new RoundtableMasterClickListener(roundtableMasterAdapter, speechMaster);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onMasterClick(this.master, view);
    }
}
