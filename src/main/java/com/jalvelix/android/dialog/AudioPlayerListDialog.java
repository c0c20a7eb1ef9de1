/*
 * Builds a bottom sheet whose whole view is made in code. Builder collects the playlist, the
 * playing position and the listener, and build passes them to the package-private constructor. The
 * constructor copies the list and lays out a RecyclerView of rows above a centred link to all
 * albums. Row taps and the link both dismiss the sheet before calling the listener. The selected
 * index is fixed when the dialog is built, and nothing in this class changes it afterwards.
 */
package com.jalvelix.android.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jalvelix.android.R;

/**
 * Bottom sheet of the audio player listing the playlist, the playing item marked, with a link
 * to all albums at the bottom. A tap on an item or on the link is told to the listener and
 * closes the sheet. Built by {@link Builder}.
 */
public class AudioPlayerListDialog extends BottomSheetDialog {

    /**
     * Hears the choices made in the sheet.
     */
    public interface OnPlaylistSelectListener {

        /**
         * An item of the playlist was tapped.
         */
        void onSelectPlaylistItem(SermonInfo playItem);

        /**
         * The link to all albums was tapped.
         */
        void onViewAllAlbums();
    }

    /**
     * Sets up an {@link AudioPlayerListDialog}.
     */
    public static class Builder {

        private final Context context;
        /**
         * setPlaylist replaces this list instead of appending to it, and passing null leaves it
         * empty.
         */
        private final List<SermonInfo> playlist = new ArrayList<>();
        /**
         * -1 marks no row and skips the initial scroll.
         */
        private int selectedIndex = -1;
        @Nullable
        private OnPlaylistSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(@Nullable OnPlaylistSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPlaylist(@Nullable List<SermonInfo> items) {
            playlist.clear();
            if (items != null) {
                playlist.addAll(items);
            }
            return this;
        }

        /**
         * Position of the playing item; -1 for none.
         */
        public Builder setSelectedIndex(int index) {
            this.selectedIndex = index;
            return this;
        }

        public AudioPlayerListDialog build() {
            // The constructor copies the list again, so calling the builder after build does not
            // alter a dialog already made.
            return new AudioPlayerListDialog(context, playlist, selectedIndex, listener);
        }
    }

    private final List<SermonInfo> playlist;
    private final int selectedIndex;
    @Nullable
    private final OnPlaylistSelectListener listener;

    AudioPlayerListDialog(Context context, List<SermonInfo> playlist, int selectedIndex,
                          @Nullable OnPlaylistSelectListener listener) {
        super(context);
        this.playlist = new ArrayList<>(playlist);
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        setContentView(createContent(context));
    }

    private View createContent(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PlaylistAdapter());
        // Only a non-negative index scrolls the list, so the playing item is in view when the
        // sheet opens.
        if (selectedIndex >= 0) {
            list.scrollToPosition(selectedIndex);
        }
        // Height 0 with weight 1 gives the list only the space the link leaves free, so the link
        // stays visible at the bottom however long the playlist is.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView viewAll = new TextView(context);
        viewAll.setText(R.string.label_albums_audio_all);
        viewAll.setGravity(Gravity.CENTER);
        // 14dp is converted to pixels for this device's density and used on all four sides.
        int padding = ClickUtils.dpToPx(context, 14);
        viewAll.setPadding(padding, padding, padding, padding);
        viewAll.setOnClickListener(v -> {
            // The sheet closes first, so a listener that opens another screen does not leave it
            // showing.
            dismiss();
            if (listener != null) {
                listener.onViewAllAlbums();
            }
        });
        content.addView(viewAll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    private void onItemClick(SermonInfo item) {
        // As with the link, the sheet is dismissed before the listener hears which item was
        // tapped.
        dismiss();
        if (listener != null) {
            listener.onSelectPlaylistItem(item);
        }
    }

    /**
     * Rows of item_playlist_audio: the name and the length as mm:ss; the playing row is
     * selected and marked with the playing icon.
     */
    private class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_audio, parent, false);
            view.setBackgroundResource(R.drawable.bg_rect_white_underline_gray);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. The
            // row's views are looked up again on each bind instead of being kept in the holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SermonInfo item = playlist.get(position);
            boolean playing = position == selectedIndex;
            TextView subject = holder.itemView.findViewById(R.id.text_playlist_subject);
            TextView duration = holder.itemView.findViewById(R.id.text_playlist_subject_duration);
            subject.setText(item.getName());
            // The audio length is treated as milliseconds. For example, 125000 becomes 125 s and
            // shows as 02:05. Minutes are not capped at 59, so 3725 s shows as 62:05.
            long seconds = item.getAudioLength() / 1000;
            duration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // The selected state lets the row's drawables style the playing item. Setting false on
            // the other rows resets recycled views that were once selected.
            subject.setSelected(playing);
            duration.setSelected(playing);
            // 0 means no drawable, which removes the playing icon from a recycled row that no
            // longer matches selectedIndex.
            subject.setCompoundDrawablesWithIntrinsicBounds(playing ? R.drawable.ic_playlist_archor : 0, 0, 0, 0);
            holder.itemView.setOnClickListener(v -> onItemClick(item));
        }

        @Override
        public int getItemCount() {
            return playlist.size();
        }
    }
}
