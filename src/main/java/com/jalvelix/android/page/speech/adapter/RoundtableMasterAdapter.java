/*
 * Shows roundtable speech masters as tiles with an avatar, a name, a praise count and a praise
 * indicator, built on BaseLoadMoreAdapter's item list. createMasterHolder inflates the tile, and
 * MasterViewHolder looks up its views once. bindMasterHolder fills those views from the
 * SpeechMaster at the position. A tap on the avatar goes through RoundtableMasterClickListener to
 * onMasterClick, which forwards the id and name to the listener. clearItems drops that listener
 * along with the items.
 */
package com.jalvelix.android.page.speech.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class RoundtableMasterAdapter extends BaseLoadMoreAdapter<SpeechMaster, RecyclerView.ViewHolder> {
    private OnRoundtableMasterSelectListener listener;
    private ResizeOptions resizeOptions;

    public interface OnRoundtableMasterSelectListener {
        void onMasterSelected(String id, String name);
    }

    /**
     * Caches the four tile views so that binding does no repeated lookups.
     */
    static class MasterViewHolder extends RecyclerView.ViewHolder {
        DraweeView avatar;
        TextView likes;
        TextView name;
        ImageView praiseIndicator;

        MasterViewHolder(View view) {
            super(view);
            this.avatar = view.findViewById(R.id.img_roundtable_master_avatar);
            this.name = view.findViewById(R.id.text_roundtable_master_name);
            this.likes = view.findViewById(R.id.text_roundtable_master_likes);
            this.praiseIndicator = view.findViewById(R.id.img_roundtable_master_praise_indicator);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindMasterHolder((MasterViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createMasterHolder(viewGroup, viewType);
    }

    @Inject
    RoundtableMasterAdapter() {
    }

    public MasterViewHolder createMasterHolder(ViewGroup viewGroup, int viewType) {
        return new MasterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tile_speech_roundtable_master, viewGroup, false));
    }

    public void bindMasterHolder(MasterViewHolder masterViewHolder, int position) {
        SpeechMaster speechMaster = (SpeechMaster) getItem(position);
        masterViewHolder.name.setText(speechMaster.getName());
        int praises = speechMaster.getPraises();
        // A praise count of zero or less clears the likes text.
        if (praises > 0) {
            masterViewHolder.likes.setText(String.valueOf(praises));
        } else {
            masterViewHolder.likes.setText("");
        }
        // Computed from the first bound tile's resources as a square of the
        // roundtable_participant_avatar_size dimension, then reused for all tiles.
        if (this.resizeOptions == null) {
            int dimensionPixelSize = masterViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.roundtable_participant_avatar_size);
            this.resizeOptions = new ResizeOptions(dimensionPixelSize, dimensionPixelSize);
        }
        // The avatar is loaded on every bind from the parsed avatar URI with the shared resize
        // options.
        FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(masterViewHolder.avatar, Uri.parse(speechMaster.getAvatarUri()), this.resizeOptions);
        // Shows the love icon when this master has been praised and the like icon otherwise.
        masterViewHolder.praiseIndicator.setImageResource(speechMaster.hasPraised() ? R.drawable.ic_praise_love : R.drawable.ic_praise_like);
        // Only the avatar is clickable, and its listener holds the master of this bind.
        masterViewHolder.avatar.setOnClickListener(RoundtableMasterClickListener.create(this, speechMaster));
    }

    void onMasterClick(SpeechMaster speechMaster, View view) {
        if (this.listener != null) {
            this.listener.onMasterSelected(speechMaster.getId(), speechMaster.getName());
        }
    }

    /**
     * Clearing the items also drops the listener, so setListener must be called again before taps
     * are reported.
     */
    @Override
    public void clearItems() {
        super.clearItems();
        this.listener = null;
    }

    public void setListener(OnRoundtableMasterSelectListener onRoundtableMasterSelectListener) {
        this.listener = onRoundtableMasterSelectListener;
    }
}
