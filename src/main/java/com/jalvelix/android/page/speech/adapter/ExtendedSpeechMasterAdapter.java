/*
 * A SpeechMasterAdapter that reports one more row than its parent while creating and binding rows
 * through the parent's same methods.
 */
package com.jalvelix.android.page.speech.adapter;

import android.view.ViewGroup;

public class ExtendedSpeechMasterAdapter extends SpeechMasterAdapter {

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMasterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MasterViewHolder holder, int position) {
        bindMasterViewHolder(holder, position);
    }

    /**
     * The extra last position goes through bindMasterViewHolder like every other position.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

}
