/*
 * Shows a list of albums in which each row has a name, a subject count and a small cover, and can
 * unfold into a nested list of the album's subjects. onBindItemViewHolder reads the AlbumWrapper
 * at the position and drives the row from its expand and playing flags. The nested list gets an
 * AlbumSubjectAdapter that is kept on that list's tag. A tap on a row's title and a tap on a
 * nested subject both go to one OnAlbumSubjectSelectListener, which recycle() clears. Every row
 * shares the cover resize options, which default to 40dp square when the first holder is created.
 */
package com.jalvelix.android.page.speech.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.Album;
import com.jalvelix.android.model.biz.speech.AlbumWrapper;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.RecyclerViewHolderClear;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.Collection;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumListAdapter extends SyntheticRecyclerAdapter<AlbumWrapper, RecyclerViewHolderClear> {
    /**
     * Decode size for the cover images. It stays null until it is set from outside or filled with
     * the 40dp default in onCreateItemViewHolder.
     */
    @Nullable
    private ResizeOptions resizeConf;
    /**
     * Receives both kinds of taps. It is read at click time, so a listener set after binding still
     * gets later clicks.
     */
    @Nullable
    private OnAlbumSubjectSelectListener onAlbumSubjectSelectListener;
    /**
     * Fetched once per adapter and used for every cover load.
     */
    private final FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();

    public final FrescoLoadHelper getLoadHelper() {
        return this.loadHelper;
    }

    public final void setResizeConf(@Nullable ResizeOptions resizeOptions) {
        this.resizeConf = resizeOptions;
    }

    @Nullable
    public final ResizeOptions getResizeConf() {
        return this.resizeConf;
    }

    public final void setOnAlbumSubjectSelectListener(@Nullable OnAlbumSubjectSelectListener onAlbumSubjectSelectListener) {
        this.onAlbumSubjectSelectListener = onAlbumSubjectSelectListener;
    }

    @Nullable
    public final OnAlbumSubjectSelectListener getOnAlbumSubjectSelectListener() {
        return this.onAlbumSubjectSelectListener;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.item_audios_album_list;
    }

    @NotNull
    @Override
    protected RecyclerViewHolderClear onCreateItemViewHolder(@NotNull ViewGroup viewGroup, int viewType, @Nullable final View view) {
        // Only the first holder creation fills the default, so a value passed to setResizeConf
        // beforehand wins. The default is 40dp converted by DisplayUtils.dpToPx, truncated to int
        // and used for both width and height.
        if (this.resizeConf == null) {
            int dpToPx = (int) DisplayUtils.dpToPx(viewGroup.getContext(), 40.0f);
            this.resizeConf = new ResizeOptions(dpToPx, dpToPx);
        }
        return new RecyclerViewHolderClear(view);
    }

    @Override
    protected boolean attachedToRecyclerViewOn(@Nullable final RecyclerView recyclerView) {
        return true;
    }

    @Override
    protected void onBindItemViewHolder(@NotNull final RecyclerViewHolderClear recyclerViewHolderClear, final int position) {
        final AlbumWrapper albumWrapper = (AlbumWrapper) getItem(position);
        // A null item leaves the row as it was after its last bind.
        if (albumWrapper != null) {
            final Album album = albumWrapper.getAlbum();
            ((LinearLayout) recyclerViewHolderClear.itemView.findViewById(R.id.container_album_title)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position and wrapper are the ones captured at this bind, while the
                    // listener is looked up again on each click.
                    OnAlbumSubjectSelectListener onAlbumSubjectSelectListener = AlbumListAdapter.this.getOnAlbumSubjectSelectListener();
                    if (onAlbumSubjectSelectListener != null) {
                        onAlbumSubjectSelectListener.onAlbumSelect(position, albumWrapper);
                    }
                }
            });
            TextView nameText = recyclerViewHolderClear.itemView.findViewById(R.id.text_album_name);
            nameText.setText(album.getName());
            ((TextView) recyclerViewHolderClear.itemView.findViewById(R.id.text_album_name)).setTextColor(ContextCompat.getColor(recyclerViewHolderClear.getContext(), albumWrapper.getPlaying() ? R.color.text_blue_sermon_listening : R.color.text_gray_dark));
            TextView subjectsText = recyclerViewHolderClear.itemView.findViewById(R.id.text_album_subjects);
            // The count shown is the larger of the album's declared length and the value
            // CollectionUtilsKt.capacity gives for its content list.
            subjectsText.setText(recyclerViewHolderClear.getContext().getString(R.string.text_holder_subjects_units, new Object[]{Integer.valueOf(Math.max(album.getLength(), CollectionUtilsKt.capacity((Collection) album.getContent())))}));
            String albumUri = album.getIntroPic();
            // An empty intro picture sets an empty URI on the cover instead of starting a load.
            // Otherwise the LITTLE scaled URI is loaded with the shared resize options.
            if (albumUri.isEmpty()) {
                ((SimpleDraweeView) recyclerViewHolderClear.itemView.findViewById(R.id.img_album_cover)).setImageURI("");
            } else {
                this.loadHelper.loadUriWithOptions((SimpleDraweeView) recyclerViewHolderClear.itemView.findViewById(R.id.img_album_cover), this.loadHelper.getScaledUri(albumUri, ImageLoadHelper.SizeMode.LITTLE), this.resizeConf);
            }
            // Collapsed rows, and expanded rows with no content, hide the nested list and its
            // divider and show the drop-down arrow.
            if (!albumWrapper.getExpand() || CollectionUtilsKt.empty((Collection) album.getContent())) {
                ViewExtKt.hide((RecyclerView) recyclerViewHolderClear.itemView.findViewById(R.id.recycler_album_content), true);
                ViewExtKt.hide(recyclerViewHolderClear.itemView.findViewById(R.id.line_album_content), true);
                ((TextView) recyclerViewHolderClear.itemView.findViewById(R.id.text_album_subjects)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down_playlist, 0);
            } else if (albumWrapper.getExpand() || albumWrapper.getPlaying()) {
                ViewExtKt.show((RecyclerView) recyclerViewHolderClear.itemView.findViewById(R.id.recycler_album_content));
                ViewExtKt.show(recyclerViewHolderClear.itemView.findViewById(R.id.line_album_content));
                ((TextView) recyclerViewHolderClear.itemView.findViewById(R.id.text_album_subjects)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rise_up_playlist, 0);
                RecyclerView recyclerView = recyclerViewHolderClear.itemView.findViewById(R.id.recycler_album_content);
                Context context = recyclerViewHolderClear.getContext();
                // A fresh LinearLayoutManager is set on every bind of an expanded row.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // the subject adapter is cached on the nested list's tag and reused across binds
                Object tag = ((RecyclerView) recyclerViewHolderClear.itemView.findViewById(R.id.recycler_album_content)).getTag();
                // The first expansion of this holder creates the adapter. Later binds reuse it and
                // point it at the current album.
                if (tag == null) {
                    final Object subjectAdapter = new AlbumSubjectAdapter();
                    ((RecyclerView) recyclerViewHolderClear.itemView.findViewById(R.id.recycler_album_content)).setTag(subjectAdapter);
                    tag = subjectAdapter;
                }
                final AlbumSubjectAdapter albumSubjectAdapter = (AlbumSubjectAdapter) tag;
                ((RecyclerView) recyclerViewHolderClear.itemView.findViewById(R.id.recycler_album_content)).setAdapter(albumSubjectAdapter);
                // Runs on every expanded bind, so a reused adapter shows the album of the current
                // row.
                albumSubjectAdapter.bindAlbumSubjects(album, albumWrapper.getPlayingItem());
                // Replaced on each bind, so a tap reports the album captured here together with
                // the tapped SermonInfo.
                albumSubjectAdapter.setItemClickListener(new SyntheticRecyclerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(Object item) {
                        onItemClick((SermonInfo) item);
                    }

                    public final void onItemClick(SermonInfo sermonInfo) {
                        OnAlbumSubjectSelectListener onAlbumSubjectSelectListener = AlbumListAdapter.this.getOnAlbumSubjectSelectListener();
                        if (onAlbumSubjectSelectListener != null) {
                            onAlbumSubjectSelectListener.onAlbumSubjectSelected(album, sermonInfo);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // After recycle, taps on rows and subjects that are already bound reach no listener.
        this.onAlbumSubjectSelectListener = (OnAlbumSubjectSelectListener) null;
    }

    /**
     * onAlbumSelect fires for a tap on the title area of a row, and onAlbumSubjectSelected fires
     * for a tap on an item in the nested list.
     */
    public interface OnAlbumSubjectSelectListener {
        void onAlbumSelect(int position, @NotNull AlbumWrapper albumWrapper);

        void onAlbumSubjectSelected(@NotNull Album album, @NotNull SermonInfo sermonInfo);
    }

    @Inject
    public AlbumListAdapter() {
    }
}
