/*
 * Shows audio albums in a grid that never scrolls and keeps track of which album is selected for
 * playback. bindCourse hides the view when there is nothing to show. Otherwise it copies each
 * album's play stat, by index, from the adapter's old items onto the new list, and then replaces
 * the list. Adapter clicks go through onAudioReaderAudioClick to the lecture listener and record
 * the selected position. updatePlayStat, selectAlbum, clearPlayStat and resetIfAbsent rewrite play
 * stats on the adapter's items and refresh it. These methods share the four selection fields
 * below, so each call depends on what earlier calls left in them.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.trans.resp.data.home.AlbumsItem;
import com.jalvelix.android.model.trans.resp.data.home.AudioReaderCourse;
import com.jalvelix.android.page.home.adapter.RecommendedAudioReaderAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

/**
 * <p>首页语音阅读模块
 *
 */

public class RecommendedAudioReaderView extends BaseFrameView
        implements RecommendedAudioReaderAdapter.OnAudioReaderItemClickListener
                , OnContentExposureListener<AlbumsItem> {

    @BindView(R.id.title_image_view)
    TitleImageView titleImageView;

    @BindView(R.id.rv_recommended_audio_reader)
    RecyclerView recyclerView;

    /**
     * Adapter index of the selected album, or -1 when none is selected. Set on click and by
     * selectAlbum, and reset by clearPlayStat.
     */
    private int position = -1;
    /**
     * When true, updatePlayStat gives the selected album stat 1 whatever play state is reported.
     * It is also passed to the lecture listener as playOnly.
     */
    private boolean autoSelected;
    /**
     * True only after updatePlayStat reports play state 3 for the last sermon in the selected
     * album's content.
     */
    private boolean hasSelection;
    /**
     * Gates the per-item rewrite in updatePlayStat. Set true on any click, and by selectAlbum to
     * whether the album was found. clearPlayStat does not reset it.
     */
    private boolean selectionActive;

    private OnRecommendedLectureListener lectureListener;
    private RecommendedAudioReaderAdapter adapter;

    private OnContentExposureListener<AlbumsItem> exposureListener;

    public RecommendedAudioReaderView(Context context) {
        super(context);
    }

    public RecommendedAudioReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedAudioReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recommend_audio_reader;
    }

    @Override
    protected void initView(Context context) {
        // The adapter is created here but attached to the RecyclerView only in bindCourse.
        adapter = new RecommendedAudioReaderAdapter(getContext());
        adapter.setOnAudioReaderItemClickListener(this);
        adapter.setOnAudioReaderExposureListener(this);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void bindCourse(AudioReaderCourse course) {
        // A null course, an order factor of -1 or an empty album list hides the view and leaves
        // the adapter's items untouched.
        if (course == null || course.getOrderFactor() == -1 || CollectionUtils.isEmpty(course.getAlbumsItems())) {
            ViewHelper.hideGone(this);
            return;
        }
        ViewHelper.showIfHidden(this);

        titleImageView.setSubTitle(course.getSubTitle());
        List<AlbumsItem> albumsItems = course.getAlbumsItems();
        // The span count equals the album count, so every album sits in a single row. For example,
        // 4 albums give 4 columns. A new layout manager is set on every bind.
        recyclerView.setLayoutManager(new NoScrollGridLayoutManager(getContext(), albumsItems.size()));
        recyclerView.setAdapter(adapter);
        List<AlbumsItem> items = adapter.getItems();
        // Carries play stats across rebinds by position. If the old list had 2 items and the new
        // one has 3, index 2 throws, js becomes null, and that album keeps its own stat.
        if (CollectionUtils.isNotEmpty(items)) {
            AlbumsItem js;
            AlbumsItem os;
            int s = albumsItems.size();
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < s; i++) {
                try {
                    js = items.get(i);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    js = null;
                }
                os = albumsItems.get(i);
                if (os != null && js != null) {
                    os.setPlayStat(js.getPlayStat());
                }
            }
        }
        // The items are replaced only after the stats are copied, because the copy reads the
        // adapter's previous list.
        adapter.setItems(albumsItems);
    }

    @Override
    public void onAudioReaderAudioClick(AlbumsItem item
            , int albumPosition
            , int sermonPosition
            , boolean byClick
            , @org.jetbrains.annotations.Nullable List<SermonInfo> infoList) {
        if (lectureListener != null) {
            // Computed before position is updated. It is false only when the click hits the
            // already selected album while hasSelection is false. For example, with position 2, a
            // click on album 2 gives false and a click on album 0 gives true.
            autoSelected = !(albumPosition == position && !hasSelection);
            lectureListener.onLectureSelected(item, byClick, autoSelected, sermonPosition, infoList);
            selectionActive = true;
            // Position and selectionActive change only when a lecture listener is set, so without
            // one, clicks leave the selection state alone.
            position = albumPosition;
        }
    }

    @Override
    public void onExposure(AlbumsItem item) {
        if (exposureListener != null) {
            exposureListener.onExposure(item);
        }
    }

    public void setOnRecommendedLectureListener(OnRecommendedLectureListener listener) {
        lectureListener = listener;
    }

    public void setOnAlbumExposureListener(OnContentExposureListener<AlbumsItem> listener) {
        exposureListener = listener;
    }

    public interface OnRecommendedLectureListener {

        /**
         * 用户点击了对应专辑下的音频
         *
         * @param item          相应专辑
         * @param pickPosition  选中的音频下标
         * @param sermonInfoList 当前的列表内容
         */
        void onLectureSelected(AlbumsItem item
                , boolean fromClick
                , boolean playOnly
                , int pickPosition
                , @org.jetbrains.annotations.Nullable List<SermonInfo> sermonInfoList);
    }

    /**
     * Disables scrolling on both axes, so the grid never scrolls itself.
     */
    private static class NoScrollGridLayoutManager extends GridLayoutManager {

        public NoScrollGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    /**
     * A playState of 1 counts as playing. While a selection is active, the selected album gets
     * stat 1 (always 1 when autoSelected), or stat 2 when not playing, and every other album gets
     * 2.
     */
    public void updatePlayStat(int playState, String sermonId) {
        boolean playing = playState == 1;
        for (int i = 0, s = adapter.getItemCount(); i < s; i++) {
            AlbumsItem albumsItem = adapter.getItemByPosition(i);
            if (selectionActive && albumsItem != null) {
                if (i == position) {
                    if (autoSelected) {
                        albumsItem.setPlayStat(1);
                    } else {
                        albumsItem.setPlayStat(playing ? 1 : 2);
                    }
                } else {
                    albumsItem.setPlayStat(2);
                }
            }
        }
        // Recomputes hasSelection from the selected album's content. With 5 sermons, reporting the
        // one at index 4 with state 3 sets hasSelection and autoSelected to true. Any other case
        // sets both to false.
        if (position != -1 && position < adapter.getItems().size()) {
            AlbumsItem item = adapter.getItems().get(position);
            if (item != null && item.getContent() != null) {
                int indexOf = item.getContent().indexOf(new SermonInfo(sermonId));
                hasSelection = indexOf != -1 && indexOf == item.getContent().size() - 1
                        && playState == 3;
                autoSelected = hasSelection;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches an AlbumsItem built from albumId against the adapter's items through equals. The
     * match gets stat 1 and all others get 0. No match clears everything. An empty adapter list
     * does nothing.
     */
    public void selectAlbum(String albumId) {
        List<AlbumsItem> items = adapter.getItems();
        if (CollectionUtils.isNotEmpty(items)) {
            int indexOf = items.indexOf(new AlbumsItem(albumId));
            selectionActive = indexOf != -1;
            if (indexOf != -1) {
                position = indexOf;
                //noinspection UnnecessaryLocalVariable
                for (int i = 0, s = adapter.getItemCount(); i < s; i++) {
                    AlbumsItem albumsItem = adapter.getItemByPosition(i);
                    if (albumsItem != null) {
                        if (position == i) {
                            albumsItem.setPlayStat(1);
                        } else {
                            albumsItem.setPlayStat(0);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                clearPlayStat();
            }
        }
    }

    /**
     * Sets every album's stat to 0, drops the selection and sets autoSelected to true.
     * hasSelection and selectionActive keep their values.
     */
    public void clearPlayStat() {
        //noinspection UnnecessaryLocalVariable
        for (int i = 0, s = adapter.getItemCount(); i < s; i++) {
            AlbumsItem albumsItem = adapter.getItemByPosition(i);
            if (albumsItem != null) {
                albumsItem.setPlayStat(0);
            }
        }
        position = -1;
        autoSelected = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans each album's content for the sermon and stops at the first hit. Only when no album
     * contains it are all play stats cleared.
     */
    public void resetIfAbsent(String sermonId) {
        boolean notFound = true;
        for (int i = 0, s = adapter.getItemCount(); i < s; i++) {
            AlbumsItem albumsItem = adapter.getItemByPosition(i);
            List<SermonInfo> content = albumsItem.getContent();
            if (CollectionUtils.isNotEmpty(content)) {
                int contentPosition = content.indexOf(new SermonInfo(sermonId));
                if (contentPosition != -1) {
                    notFound = false;
                    break;
                }
            }
        }
        if (notFound) {
            clearPlayStat();
        }
    }
}
