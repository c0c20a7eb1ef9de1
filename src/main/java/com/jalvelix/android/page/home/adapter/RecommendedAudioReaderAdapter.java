/*
 * Binds each album row of a recommended audio list (cover image, title, cover sermon name,
 * duration) and turns a tap into a play or pause request. Each bind reads the item's play state:
 * -1 shows a progress wheel and disables the row, and 1 marks the duration view selected. A tap
 * sets the state to -1, asks the list to redraw that row, and passes the album, its position, the
 * cover sermon's index and the play flag to the click listener. Every bind of a non-null item is
 * also reported to the exposure listener.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.trans.resp.data.home.AlbumsItem;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.ProgressWheel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import me.jalvelix.android.R;

public final class RecommendedAudioReaderAdapter extends ConvertRecyclerAdapter<AlbumsItem> {
    /**
     * Receives the play requests built in the click handler; while it is null, taps still switch
     * the row to loading but nothing else happens.
     */
    @Nullable
    private OnAudioReaderItemClickListener onAudioReaderItemClickListener;
    /**
     * Called from every bind of a non-null item, so an item scrolled back into view is reported
     * again.
     */
    @Nullable
    private OnContentExposureListener<? super AlbumsItem> onAudioReaderExposureListener;

    public interface OnAudioReaderItemClickListener {
        /**
         * subAudioPos comes from findCoverSermonPos, play is the opposite of the duration view's
         * selected state, and audioList is the album's content list.
         */
        void onAudioReaderAudioClick(@Nullable AlbumsItem albums, int pos, int subAudioPos, boolean play, @Nullable List<SermonInfo> audioList);
    }

    public RecommendedAudioReaderAdapter(@NotNull Context context) {
        super(context);
    }

    @Nullable
    public final OnAudioReaderItemClickListener getOnAudioReaderItemClickListener() {
        return this.onAudioReaderItemClickListener;
    }

    public final void setOnAudioReaderItemClickListener(@Nullable OnAudioReaderItemClickListener onAudioReaderItemClickListener) {
        this.onAudioReaderItemClickListener = onAudioReaderItemClickListener;
    }

    public final void setOnAudioReaderExposureListener(@Nullable OnContentExposureListener<? super AlbumsItem> contentExposureListener) {
        this.onAudioReaderExposureListener = contentExposureListener;
    }

    @Nullable
    public final OnContentExposureListener<AlbumsItem> getOnAudioReaderExposureListener() {
        // Unchecked cast from the wildcard type the setter accepts; callers get the listener typed
        // exactly for AlbumsItem.
        return (OnContentExposureListener<AlbumsItem>) this.onAudioReaderExposureListener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend_audio_reader;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, AlbumsItem data, int position) {
        // All binding lives in bindAudioReaderItem so it can also be called directly.
        bindAudioReaderItem(holder, data, position);
    }

    public void bindAudioReaderItem(@NotNull ViewFinder holder, @Nullable final AlbumsItem albumsItem, final int position) {
        Integer num;
        // Loads the album's intro picture into the row image; a null item passes a null URI.
        loadLittleImage(holder.getSimpleDraweeView(R.id.img_recommend_audio_reader), albumsItem != null ? albumsItem.getIntroPic() : null, null);
        holder.getTextView(R.id.tv_recommend_audio_title).setText(albumsItem != null ? albumsItem.getName() : null);
        holder.getTextView(R.id.tv_recommend_audio_sub_title).setText((albumsItem == null || (albumsItem.getCoverSermon()) == null) ? null : albumsItem.getCoverSermon().getName());
        // final so the click handler can read its selected state
        final TextView playTime = holder.getTextView(R.id.tv_recommend_audio_reader_play_time);
        // Uses the cover sermon's length, or 0 when the item or cover sermon is missing, which
        // formats as 00’00”.
        playTime.setText(formatAudioTime((albumsItem == null || (albumsItem.getCoverSermon()) == null) ? 0 : albumsItem.getCoverSermon().getAudioLength()));
        // a play state of -1 means the audio is loading
        if (Intrinsics.areEqual(albumsItem != null ? Integer.valueOf(albumsItem.getPlayStat()) : null, Integer.valueOf(-1))) {
            // while loading, the progress wheel takes the place of the duration
            playTime.setVisibility(View.GONE);
            ((ProgressWheel) holder.findView(R.id.progress_load)).setVisibility(View.VISIBLE);
        } else {
            playTime.setVisibility(View.VISIBLE);
            ((ProgressWheel) holder.findView(R.id.progress_load)).setVisibility(View.GONE);
        }
        // State 1 marks the duration view selected, and the click handler reads that flag to
        // choose between play and pause.
        playTime.setSelected(Intrinsics.areEqual(albumsItem != null ? Integer.valueOf(albumsItem.getPlayStat()) : null, Integer.valueOf(1)));
        View rootView = holder.getRootView();
        if (albumsItem != null) {
            num = Integer.valueOf(albumsItem.getPlayStat());
        } else {
            num = null;
        }
        // Disabling the row during loading keeps further taps from reaching the click handler
        // until the state changes again.
        rootView.setEnabled(!Intrinsics.areEqual(num, Integer.valueOf(-1)));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (albumsItem != null) {
                    // Shows loading at once: the redraw requested next rebinds the row with the
                    // wheel visible and the row disabled.
                    albumsItem.setPlayStat(-1);
                }
                RecommendedAudioReaderAdapter.this.notifyItemChanged(position);
                OnAudioReaderItemClickListener listener = RecommendedAudioReaderAdapter.this.getOnAudioReaderItemClickListener();
                if (listener != null) {
                    int subAudioPos = RecommendedAudioReaderAdapter.this.findCoverSermonPos(albumsItem);
                    // The flag comes from the view as last bound: a row bound with state 1 sends
                    // play=false, any other state sends play=true.
                    boolean play = !playTime.isSelected();
                    listener.onAudioReaderAudioClick(albumsItem, position, subAudioPos, play, albumsItem != null ? albumsItem.getContent() : null);
                }
            }
        });
        // Skipped for a null item or a null listener.
        if (!(albumsItem == null || this.onAudioReaderExposureListener == null)) {
            OnContentExposureListener<? super AlbumsItem> contentExposureListener = this.onAudioReaderExposureListener;
            if (contentExposureListener != null) {
                contentExposureListener.onExposure(albumsItem);
            }
        }
    }

    // Index of the cover sermon within the album's content, 0 when not found.
    public final int findCoverSermonPos(@Nullable AlbumsItem albumsItem) {
        SermonInfo coverSermon = null;
        if (albumsItem != null) {
            coverSermon = albumsItem.getCoverSermon();
        }
        int coverPos = 0;
        int index = 0;
        List<SermonInfo> content = albumsItem != null ? albumsItem.getContent() : null;
        if (content != null) {
            for (SermonInfo info : content) {
                int next = index + 1;
                Boolean matches;
                String id;
                // Compares ids, not object references, so an equal id in a different SermonInfo
                // instance still counts. With several matches the last index wins.
                if (coverSermon != null && (id = coverSermon.getId()) != null) {
                    matches = Boolean.valueOf(id.equals(info.getId()));
                } else {
                    matches = Boolean.FALSE;
                }
                // With no cover sermon or a null id nothing matches, so the result stays 0. An
                // empty or null content list never reaches this.
                if (matches == null) {
                    Intrinsics.throwNpe();
                }
                if (matches.booleanValue()) {
                    coverPos = index;
                }
                index = next;
            }
        }
        return coverPos;
    }

    @Nullable
    public final String formatAudioTime(long audioLength) {
        // Integer division drops the remainder, e.g. 125900 ms gives 125 s, then 2 minutes and 5
        // seconds.
        long seconds = audioLength / 1000;
        Object[] args = new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)};
        // %02d sets a minimum width only, so 2 and 5 print as 02’05”, and 100 minutes or more
        // prints three digits.
        return String.format("%02d’%02d”", Arrays.copyOf(args, args.length));
    }
}
