/*
 * Binds album items to recommended-lecture rows and turns row taps into audio play requests. Each
 * bind loads a resized cover, shows the description, the cover sermon's name and its first master,
 * and picks play button or progress wheel from the album's play state. A tap marks the album as
 * loading, asks for a rebind, and passes the album, its position, the cover sermon's index and the
 * play direction to the click listener. Bound non-null albums are also reported to an optional
 * exposure listener.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.trans.resp.data.home.AlbumsItem;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.ProgressWheel;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import me.jalvelix.android.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendedLectureAdapter extends ConvertRecyclerAdapter<AlbumsItem> {
    /**
     * Set only through setOnLectureItemClickListener, which rejects null; until then a tap still
     * marks the item loading but tells no one.
     */
    private OnLectureItemClickListener onLectureItemClickListener;
    private final ResizeOptions resizeOptions;
    /**
     * Optional; when present it hears about each non-null album every time a row is bound.
     */
    @Nullable
    private OnContentExposureListener<? super AlbumsItem> itemExposureListener;

    public RecommendedLectureAdapter(@NotNull Context context) {
        super(context);
        // Width and height come from the same dimension, so covers are decoded as a square of that
        // many pixels.
        resizeOptions = new ResizeOptions(ResUtils.getDimenPixelSize(context, R.dimen.talent_web_live_abouts_cover_height),
                ResUtils.getDimenPixelSize(context, R.dimen.talent_web_live_abouts_cover_height));
    }

    //region property getter, setter
    @Nullable
    public final OnContentExposureListener<? super AlbumsItem> getItemExposureListener() {
        return itemExposureListener;
    }

    public final void setItemExposureListener(@Nullable OnContentExposureListener<? super AlbumsItem> itemExposureListener) {
        this.itemExposureListener = itemExposureListener;
    }

    //endregion

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommended_lecture;
    }

    @Override
    public void onBindViewHolder(final ViewFinder holder, final AlbumsItem album, final int position) {
        // Null when the album or its cover sermon is missing; the title and master fields then get
        // null text.
        SermonInfo coverSermon = album != null ? album.getCoverSermon() : null;
        FrescoLoadHelper frescoLoadHelper = FrescoHelperProvider.getFrescoHelper();
        frescoLoadHelper.loadUriWithOptions(holder.getSimpleDraweeView(R.id.img_recommend_lecture),
                frescoLoadHelper.getScaledUri(album != null ? album.getIntroPic() : null, ImageLoadHelper.SizeMode.LITTLE),
                resizeOptions);
        holder.getTextView(R.id.tv_recommended_lecture_desc).setText(album != null ? album.getDesc() : null);
        holder.getTextView(R.id.tv_recommended_lecture_title).setText(coverSermon != null ? coverSermon.getName() : null);
        TextView masterView = holder.getTextView(R.id.tv_recommended_lecture_master);
        List<SermonInfo.Master> masters = coverSermon != null ? coverSermon.getMasters() : null;
        // Only the first master is shown; a null or empty list leaves the field without text.
        SermonInfo.Master master = masters != null && !masters.isEmpty() ? masters.get(0) : null;
        masterView.setText(master != null ? master.getName() : null);
        final ImageView playButton = holder.getImageView(R.id.iv_recommend_play_btn);
        // The click listener reads this button's selected state when the click happens, not the
        // value it had at bind time.
        // play state -1: audio is loading (progress shown, item disabled); 1: audio is playing
        if (Intrinsics.areEqual(album != null ? album.getPlayStat() : null, -1)) {
            playButton.setVisibility(View.GONE);
            ProgressWheel pg_load = holder.findView(R.id.progress_load);
            pg_load.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            ProgressWheel pg_load = holder.findView(R.id.progress_load);
            pg_load.setVisibility(View.GONE);
        }
        // Intrinsics.areEqual compares the boxed value, so a null play state counts as neither
        // loading nor playing: button visible, unselected, row enabled.
        playButton.setSelected(Intrinsics.areEqual(album != null ? album.getPlayStat() : null, 1));
        // A disabled root gets no clicks, so while loading a second tap cannot send another
        // request.
        holder.getRootView().setEnabled(!Intrinsics.areEqual(album != null ? album.getPlayStat() : null, -1));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (album != null) {
                    // Marking the album loading before notifying makes the rebind show the
                    // progress wheel and disable the row.
                    album.setPlayStat(-1);
                }
                notifyItemChanged(position);
                OnLectureItemClickListener onLectureItemClickListener = RecommendedLectureAdapter.this.onLectureItemClickListener;
                if (onLectureItemClickListener != null) {
                    int pos = position;
                    int subPos = indexSubAudioPos(album);
                    // notifyItemChanged only schedules a rebind for a later layout pass, so
                    // isSelected still holds the state bound before this tap: a playing row passes
                    // play=false, any other row passes true.
                    boolean play = !playButton.isSelected();
                    onLectureItemClickListener.onLectureAudioClick(album,
                            pos,
                            subPos,
                            play,
                            album != null ? album.getContent() : null);
                }
            }
        });
        // Runs on every bind, including the rebind a tap triggers, so one album can be reported
        // several times.
        if (album != null) {
            OnContentExposureListener<? super AlbumsItem> itemExposureListener = this.itemExposureListener;
            if (itemExposureListener != null) {
                itemExposureListener.onExposure(album);
            }
        }
    }

    public final void setOnLectureItemClickListener(@NotNull OnLectureItemClickListener onLectureItemClickListener) {
        // Passing null throws here instead of storing a listener that would fail later.
        Intrinsics.checkParameterIsNotNull(onLectureItemClickListener, "onLectureItemClickListener");
        this.onLectureItemClickListener = onLectureItemClickListener;
    }

    // position of the album's cover sermon within its content list
    public final int indexSubAudioPos(@Nullable AlbumsItem data) {
        // Scans the whole list without stopping, so the last matching id wins. It returns 0 when
        // data, list or cover id is null or nothing matches. Example: ids [a, b, c] with cover b
        // give 1, and [b, x, b] give 2.
        SermonInfo coverSermon = data != null ? data.getCoverSermon() : null;
        final Ref.IntRef result = new Ref.IntRef();
        result.element = 0;
        if (data != null) {
            List<SermonInfo> list = data.getContent();
            if (list != null) {
                int index = 0;
                for (SermonInfo sermon : list) {
                    String coverId = coverSermon != null ? coverSermon.getId() : null;
                    Boolean isSameId = coverId != null ? coverId.equals(sermon.getId()) : Boolean.FALSE;
                    if (isSameId == null) {
                        Intrinsics.throwNpe();
                    }
                    if (isSameId) {
                        result.element = index;
                    }
                    ++index;
                }
            }
        }
        return result.element;
    }

    public interface OnLectureItemClickListener {
        /**
         * pos is the adapter position captured at bind time, subPos comes from indexSubAudioPos,
         * play is the inverse of the button's selected state, and audioList is the album's
         * content.
         */
        void onLectureAudioClick(@Nullable AlbumsItem album, int pos, int subPos, boolean play, @Nullable List<SermonInfo> audioList);
    }
}
