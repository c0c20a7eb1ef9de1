/*
 * Shows each debater as a tile from one layout: the debater's name and a square avatar decoded at
 * the participant avatar dimension. addAll appends debaters and release clears them.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * The debaters of a debate, proposition first, each as an avatar tile with the debater's name.
 */
public class ParticipantAdapter extends ConvertRecyclerAdapter<SpeechMaster> {

    /**
     * Width and height both equal the avatar dimension in pixels, so decoded avatars are no larger
     * than the tile needs.
     */
    private final ResizeOptions avatarResize;

    @Inject
    public ParticipantAdapter(@ContextQualifier(value = "Activity") Context context) {
        super(context);
        // Read once from the context's resources at construction, not on every bind.
        int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.roundtable_participant_avatar_size);
        avatarResize = new ResizeOptions(avatarSize, avatarSize);
    }

    /**
     * Appends the debaters; null lists are ignored.
     */
    public void addAll(List<SpeechMaster> debaters) {
        if (debaters != null) {
            addItems(debaters);
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.tile_speech_roundtable_master;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, SpeechMaster master, int position) {
        // The name is set on every bind, so a reused tile always shows the current debater's name.
        finder.getTextView(R.id.text_roundtable_master_name).setText(master.getName());
        String avatarUri = master.getAvatarUri();
        // Null and empty URIs both take the else branch.
        if (!TextUtils.isEmpty(avatarUri)) {
            FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(
                    finder.<DraweeView>findView(R.id.img_roundtable_master_avatar), Uri.parse(avatarUri), avatarResize);
        } else {
            // Clearing the controller keeps a reused tile from showing the avatar of the debater
            // it was bound to before.
            finder.<DraweeView>findView(R.id.img_roundtable_master_avatar).setController(null);
        }
    }

    /**
     * Drops the debaters when the page goes.
     */
    public void release() {
        clearItems();
    }
}
