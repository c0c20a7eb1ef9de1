/*
 * A home-page section that shows lecture albums in a horizontal pager, with a page indicator and a
 * subtitle, and marks which album is playing. A click on an album's audio is passed on to the
 * outside listener with a flag that says whether the player should start over, and the view
 * records that album as selected. updatePlayStat, selectAlbum, clearSelection and clearIfAbsent
 * rewrite each album's play state from that shared selection state and then refresh the adapter.
 * showCourse replaces the albums, carries over play states by position, and posts a task that
 * scrolls back to the first page; selectAlbum posts a delayed smooth scroll to the selected album.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.trans.resp.data.home.AlbumsItem;
import com.jalvelix.android.model.trans.resp.data.home.TalentCourse;
import com.jalvelix.android.page.home.adapter.RecommendedLectureAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.SimpleIndicatorView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

import me.jalvelix.android.R;

public class RecommendedLectureView extends BaseFrameView implements RecommendedLectureAdapter.OnLectureItemClickListener, OnContentExposureListener<AlbumsItem> {


    private RecommendedLectureAdapter adapter;
    @BindView(R.id.rv_lecture_recommend)
    RecyclerViewPager recyclerViewPager;
    @BindView(R.id.siv_lectures)
    SimpleIndicatorView simpleIndicatorView;
    @BindView(R.id.tiv_title_label)
    TitleImageView tvLabel;

    /**
     * Position of the album last clicked or selected, or -1 for none; every constructor starts it
     * at -1.
     */
    private int selectedIndex;
    /**
     * True only when the last reported sermon was the final one of the selected album and came
     * with play state 3.
     */
    private boolean keepSelection;
    /**
     * Sent to the listener as shouldResetPlayer; while it is true, updatePlayStat marks the
     * selected album with state 1 whatever the reported state.
     */
    private boolean pendingReset;
    /**
     * updatePlayStat rewrites album states only while this is true.
     */
    private boolean hasSelection;

    private OnRecommendedLectureListener lectureListener;
    private OnContentExposureListener<AlbumsItem> exposureListener;

    public RecommendedLectureView(Context context) {
        super(context);
        selectedIndex = -1;
    }

    public RecommendedLectureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedIndex = -1;
    }

    public RecommendedLectureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedIndex = -1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recommend_lecture;
    }


    @Override
    protected void initView(Context context) {
        recyclerViewPager.setLayoutManager(LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false)
                .createLayoutManager(getContext()));
        adapter = new RecommendedLectureAdapter(getContext());
        adapter.setOnLectureItemClickListener(this);
        adapter.setItemExposureListener(this);
        recyclerViewPager.setAdapter(adapter);
        // The indicator follows the pager only when scrolling stops, and only if there are items.
        recyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.getItemCount() > 0) {
                        simpleIndicatorView.indexIndicator(recyclerViewPager.getCurrentPosition());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

    }

    @Override
    public void onLectureAudioClick(AlbumsItem sheet, int sheetPosition, int contentPosition, boolean isPlaying, @org.jetbrains.annotations.Nullable List<SermonInfo> playlist) {
        if (lectureListener != null) {
            // Reset whenever a different album is clicked, or when keepSelection is set; e.g. with
            // selectedIndex 2, a click on album 2 gives false unless keepSelection is true, and a
            // click on album 3 gives true. The selection is recorded only when a listener is set.
            this.pendingReset = sheetPosition != selectedIndex || keepSelection;
            lectureListener.onLectureSelected(sheet, isPlaying, contentPosition, this.pendingReset, playlist);
            this.hasSelection = true;
            this.selectedIndex = sheetPosition;
        }
    }

    @Override
    public void onExposure(AlbumsItem item) {
        // Null items are dropped before reaching the outside listener.
        if (item != null && exposureListener != null) {
            exposureListener.onExposure(item);
        }
    }

    public void setOnRecommendedLectureListener(OnRecommendedLectureListener lectureListener) {
        this.lectureListener = lectureListener;
    }

    public void setOnAlbumExposureListener(OnContentExposureListener<AlbumsItem> exposureListener) {
        this.exposureListener = exposureListener;
    }

    public void showCourse(TalentCourse talentCourse) {
        if (talentCourse == null || talentCourse.getOrderFactor() == -1 ||
                CollectionUtils.isEmpty(talentCourse.getCourseItems())) {
            ViewHelper.hideGone(this);
            return;
        }
        ViewHelper.showIfHidden(this);
        tvLabel.setSubTitle(talentCourse.getSubTitle());
        List<AlbumsItem> newItems, oldItems;
        // Read before setItems, so this still holds the albums currently shown.
        oldItems = adapter.getItems();
        newItems = talentCourse.getCourseItems();
        // carry the play state of the previous items over to the new ones at the same position
        if (CollectionUtils.isNotEmpty(oldItems)) {
            // Loops over the new size. If the new list is longer, the lookup past the end of the
            // old list throws and is caught, and that album keeps its own state; e.g. with 3 old
            // and 5 new albums, positions 3 and 4 are left untouched.
            for (int i = 0, size = newItems.size(); i < size; i++) {
                AlbumsItem oldSheet = null;
                try {
                    oldSheet = oldItems.get(i);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                AlbumsItem newSheet = newItems.get(i);
                if (newSheet != null && oldSheet != null) {
                    newSheet.setPlayStat(oldSheet.getPlayStat());
                }
            }
        }
        adapter.setItems(newItems);
        simpleIndicatorView.setupIndicator(newItems.size());
        // Posted to the pager rather than run at once, so the scroll happens after this call has
        // handed the new items over.
        recyclerViewPager.post(ScrollToStartTask.create(this));
    }

    /**
     * Package-private so the posted ScrollToStartTask can call it.
     */
    final void scrollToStart() {
        recyclerViewPager.scrollToPosition(0);
    }

    /**
     * State 1 counts as playing. While a selection exists, the selected album gets 1 when a reset
     * is pending, otherwise 1 or 2 by the playing flag, and every other album gets 2. After that,
     * keepSelection and pendingReset are worked out again from where the sermon sits in the
     * selected album.
     */
    public void updatePlayStat(int playState, String sermonId) {
        boolean playing = playState == 1;
        AlbumsItem sheet;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            sheet = (AlbumsItem) adapter.getItemByPosition(i);
            if (sheet != null) {
                if (hasSelection) {
                    if (i == selectedIndex) {
                        if (pendingReset) {
                            sheet.setPlayStat(1);
                        } else {
                            sheet.setPlayStat(playing ? 1 : 2);
                        }
                    } else {
                        sheet.setPlayStat(2);
                    }
                }
            }
        }

        if (selectedIndex != -1 && selectedIndex < adapter.getItems().size()) {
            AlbumsItem selectedSheet = adapter.getItems().get(selectedIndex);
            if (selectedSheet != null && selectedSheet.getContent() != null) {
                // A probe holding only the id, so whether it is found depends on how SermonInfo
                // defines equals.
                SermonInfo sermonInfo = new SermonInfo(sermonId);
                int indexOfSermon = selectedSheet.getContent().indexOf(sermonInfo);
                // E.g. the selected album has 4 sermons and the reported one is at index 3 with
                // state 3: keepSelection becomes true, so the next click on that same album asks
                // for a player reset.
                keepSelection = indexOfSermon != -1 && indexOfSermon == selectedSheet.getContent().size() - 1 && playState == 3;
                pendingReset = keepSelection;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the album by an id-only probe. If it is found, that album gets state 1 and all others
     * get 0, and a smooth scroll to it runs after 500 ms. If it is not found, every selection is
     * cleared. With no albums loaded, nothing happens.
     */
    public void selectAlbum(String albumId) {
        List<AlbumsItem> items = adapter.getItems();
        if (CollectionUtils.isNotEmpty(items)) {
            AlbumsItem album = new AlbumsItem(albumId);
            int index = items.indexOf(album);
            this.hasSelection = index != -1;
            if (index != -1) {
                this.selectedIndex = index;
                AlbumsItem sheet;
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    sheet = (AlbumsItem) adapter.getItemByPosition(i);
                    if (sheet != null) {
                        if (this.selectedIndex == i) {
                            sheet.setPlayStat(1);
                        } else {
                            sheet.setPlayStat(0);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                recyclerViewPager.postDelayed(ScrollToSelectedTask.create(this), 500);
            } else {
                this.clearSelection();
            }
        }
    }

    final void smoothScrollToSelected() {
        recyclerViewPager.smoothScrollToPosition(selectedIndex);
    }

    /**
     * Sets every album to state 0 and drops the selected index, but leaves hasSelection as it was,
     * so a later updatePlayStat still sets every album to 2.
     */
    public void clearSelection() {
        AlbumsItem sheet;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            sheet = (AlbumsItem) adapter.getItemByPosition(i);
            if (sheet != null) {
                sheet.setPlayStat(0);
            }
        }
        selectedIndex = -1;
        this.pendingReset = true;
        adapter.notifyDataSetChanged();
    }

    // resets every play state when no album contains the given sermon
    public void clearIfAbsent(String sermonId) {
        // Stops at the first album whose sermon list contains the id; albums with empty lists are
        // skipped.
        int count = adapter.getItemCount();
        boolean clear = true;
        for (int i = 0; i < count; i++) {
            AlbumsItem sheet = (AlbumsItem) adapter.getItemByPosition(i);
            List<SermonInfo> sermonInfos = sheet.getContent();
            if (CollectionUtils.isNotEmpty(sermonInfos)) {
                SermonInfo sermonInfo = new SermonInfo(sermonId);
                int index = sermonInfos.indexOf(sermonInfo);
                if (index != -1) {
                    clear = false;
                    break;
                }
            }
        }

        // Unlike clearSelection, this also drops hasSelection, so later updatePlayStat calls leave
        // the states alone until a new click or selectAlbum.
        if (clear) {
            AlbumsItem sheet;
            for (int i = 0; i < count; i++) {
                sheet = (AlbumsItem) adapter.getItemByPosition(i);
                if (sheet != null) {
                    sheet.setPlayStat(0);
                }
            }
            selectedIndex = -1;
            pendingReset = true;
            hasSelection = false;
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnRecommendedLectureListener {
        /**
         * selected receives the clicked item's isPlaying flag, and contentPosition is the position
         * passed in the adapter's click callback.
         */
        void onLectureSelected(AlbumsItem sheet, boolean selected, int contentPosition, boolean shouldResetPlayer, @org.jetbrains.annotations.Nullable List<SermonInfo> playlist);
    }
}
