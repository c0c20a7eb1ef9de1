/*
 * Builds a discovery card with a column of sermon-name rows, a column of discourse items, a large
 * avatar image, and a play toggle with a loading wheel. bindContent fills both columns from server
 * data and keeps the sermon list. The host then pushes player state back in through updatePlaying,
 * reset and resetIfLastFinished, while row, item and play clicks go out through ParentListener.
 * The fields currentIndex, selectedIndex, autoPlay and playing are shared by all of these, and
 * each child of llDiscoveryMusicList sits at the same index as its entry in sermons. bindContent
 * has to run before reset, which reads sermons without a null check.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.model.trans.resp.data.home.Sermon;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.ProgressWheel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.Collections;
import java.util.List;

import me.jalvelix.android.R;

public class DiscoveryParentView extends BaseFrameView {

    @BindView(R.id.fl_discovery_play)
    FrameLayout flDiscoveryPlay;
    @BindView(R.id.ll_discovery_read_list)
    LinearLayout llDiscoveryReadList;
    @BindView(R.id.img_discovery_parent)
    SimpleDraweeView imgDiscoveryParent;
    @BindView(R.id.iv_discovery_play)
    ImageView ivDiscoveryPlay;
    @BindView(R.id.progress_load)
    ProgressWheel progressWheel;
    @BindView(R.id.ll_discovery_music_list)
    LinearLayout llDiscoveryMusicList;
    @BindView(R.id.titleImageView)
    TitleImageView titleImageView;

    /**
     * Row the view treats as current; -1 means none. A row click compares against it to decide
     * whether a different sermon was picked.
     */
    private int currentIndex = -1;
    /**
     * Row the player last reported through updatePlaying, or -1. bindContent uses it to keep the
     * highlight and avatar across a rebind.
     */
    private int selectedIndex = -1;

    /**
     * While true, a play-button press shows the loading wheel first. updatePlaying sets it to the
     * opposite of playing.
     */
    private boolean autoPlay = true;
    private boolean playing;
    /**
     * Null until the first bindContent, and an empty list whenever the card is hidden.
     */
    private List<SermonInfo> sermons;
    private ParentListener listener;

    /**
     * Square decode size shared by every image load in this view.
     */
    private ResizeOptions thumbnailSize;

    public interface ParentListener {

        void onSermonAdded(String sermonName);

        void onDiscourseClicked(String trackName, String action, String topic);

        /**
         * isPlaying is the play toggle's selected state, read after any flip made by showLoading.
         * playNewOne is true when the clicked row differs from currentIndex.
         */
        void onSermonClicked(String trackName, String sermonName, boolean isPlaying,
                             boolean playNewOne, int selectedIndex, List<SermonInfo> sermons);

        void onPlayToggled(boolean isPlaying, List<SermonInfo> sermons);

        void onDiscourseShown(String trackName, String topic);

    }

    public void setParentListener(ParentListener listener) {
        this.listener = listener;
    }

    public DiscoveryParentView(Context context) {
        super(context);
    }

    public DiscoveryParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discovery_second;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        int size = ResUtils.getDimenPixelSize(context, R.dimen.discovery_update_img);
        // Square size from one dimension; for example, a dimension of 120 px gives 120 x 120.
        thumbnailSize = new ResizeOptions(size, size);
    }

    /**
     * Clears the playback highlight only when a looping play has finished on the last sermon. With
     * three sermons, finishing the one at index 2 resets everything, while finishing index 1 or an
     * unknown name does nothing.
     */
    public void resetIfLastFinished(boolean isFinished, boolean isLoop, String sermonName) {
        if (isFinished && isLoop
                && CollectionUtils.isNotEmpty(sermons)) {
            // The lookup relies on SermonInfo equality matching an instance built from the name
            // alone.
            int oldIndex = sermons.indexOf(new SermonInfo(sermonName));
            if (oldIndex != -1 && oldIndex == sermons.size() - 1) {
                int size = sermons.size();
                for (int idx = 0; idx < size; idx++) {
                    llDiscoveryMusicList.getChildAt(idx).setSelected(false);
                }
                currentIndex = -1;
                selectedIndex = -1;
                autoPlay = true;
                ivDiscoveryPlay.setSelected(false);
            }
        }
    }

    /**
     * showLoading(false) flips the toggle, so the explicit setSelected(false) after it is what
     * leaves the toggle unselected whatever its earlier state.
     */
    public void reset() {
        currentIndex = -1;
        selectedIndex = -1;
        autoPlay = true;
        showLoading(false);
        ivDiscoveryPlay.setSelected(false);

        int size = sermons.size();
        for (int idx = 0; idx < size; idx++) {
            llDiscoveryMusicList.getChildAt(idx).setSelected(false);
        }
    }

    /**
     * Maps the reported sermon name to a row and syncs all state to it. With sermons [A, B, C],
     * updatePlaying(true, "B") gives selectedIndex 1, currentIndex 1, playing true and autoPlay
     * false; row 1 and the toggle become selected and B's avatar is loaded. An unknown name gives
     * -1, no row selected, autoPlay true and the avatar left unchanged.
     */
    public void updatePlaying(boolean isPlaying, String sermonName) {
        if (CollectionUtils.isNotEmpty(sermons)) {
            selectedIndex = sermons.indexOf(new SermonInfo(sermonName));
        } else {
            selectedIndex = -1;
        }
        currentIndex = selectedIndex;
        playing = selectedIndex != -1;
        autoPlay = !playing;
        if (CollectionUtils.isNotEmpty(sermons)) {
            // Ends any loading state begun by showLoading(true) or a play press.
            progressWheel.setVisibility(GONE);
            ivDiscoveryPlay.setVisibility(VISIBLE);
            ivDiscoveryPlay.setSelected(playing && !TextUtils.isEmpty(sermonName) && isPlaying);
            int size = sermons.size();
            // Rows are inflated as TextView in bindContent, so the cast holds for every index
            // below sermons.size().
            for (int i = 0; i < size; i++) {
                ((TextView) llDiscoveryMusicList.getChildAt(i))
                              .setSelected(playing && i == selectedIndex);
            }
            if (playing) {
                FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
                helper.loadUriWithOptions(imgDiscoveryParent,
                        helper.getScaledUri(
                                getMasterAvatar(selectedIndex),
                                ImageLoadHelper.SizeMode.LITTLE,
                                "webp"
                        ),
                        thumbnailSize);
            }
        }
    }

    /**
     * Returns the first master's avatar URI, or an empty string when the sermon has no masters;
     * index must be a valid position in sermons.
     */
    private String getMasterAvatar(int index) {
        List<SermonInfo.Master> masters = sermons.get(index).getMasters();
        if (CollectionUtils.isNotEmpty(masters)) {
            return masters.get(0).getAvatarUri();
        } else {
            return "";
        }
    }

    /**
     * The toggle's selected state is flipped rather than set, so two calls in a row restore it.
     */
    private void showLoading(boolean isLoading) {
        progressWheel.setVisibility(isLoading ? VISIBLE : GONE);
        ivDiscoveryPlay.setVisibility(isLoading ? GONE : VISIBLE);
        ivDiscoveryPlay.setSelected(!ivDiscoveryPlay.isSelected());
    }

    /**
     * Rebuilds both columns from scratch, so repeated binds never stack rows. The listener must be
     * set first to receive onSermonAdded and onDiscourseShown for each added item.
     */
    public void bindContent(Sermon recommendSermon, List<Discourse> recommendDiscourse) {
        llDiscoveryMusicList.removeAllViews();
        llDiscoveryReadList.removeAllViews();

        if (recommendSermon == null ||
                recommendSermon.getOrderFactor() == -1 ||
                CollectionUtils.isEmpty(recommendSermon.getSermons())) {
            // Storing an empty list makes updatePlaying, resetIfLastFinished and getCurrName skip
            // their work while the card is hidden.
            ViewHelper.hideGone(this);
            sermons = Collections.emptyList();
            return;
        } else {
            ViewHelper.showIfHidden(this);
        }

        // 标题图片和副标题
        titleImageView.setSubTitle(recommendSermon.getSubTitle());

        // 推荐讲道列表
        List<SermonInfo> sermonInfoList = recommendSermon.getSermons();
        int sermonSize = sermonInfoList.size();
        for (int i = 0; i < sermonSize; i++) {
            // Inflating without a parent drops the item's root layout attributes, so only rows
            // after the first get an explicit match-parent width and a 6 dp top gap.
            TextView tvSermonName = (TextView) View.inflate(getContext(), R.layout.item_discovery_second, null);
            if (i > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, (int) DisplayUtils.dpToPx(getContext(), 6.0F), 0, 0);
                tvSermonName.setLayoutParams(params);
            }
            // Keeps the player's highlight when the same data is bound again.
            tvSermonName.setSelected(selectedIndex != -1 && selectedIndex == i);
            SermonInfo sermonInfo = sermonInfoList.get(i);
            String name = sermonInfo.getName();
            String trackName = sermonInfo.getTrackName();
            tvSermonName.setText(name);
            // The row itself is captured, so its index is read from its position at click time.
            tvSermonName.setOnClickListener(v -> onSermonItemClick(tvSermonName, trackName, name, v));
            llDiscoveryMusicList.addView(tvSermonName);
            if (listener != null) {
                listener.onSermonAdded(sermonInfoList.get(i).getName());
            }
        }

        // Kept by reference; entry i now lines up with music-list child i.
        sermons = sermonInfoList;

        // 推荐课程列表
        FrescoLoadHelper helper = FrescoHelperProvider.getFrescoHelper();
        if (recommendDiscourse != null && recommendDiscourse.size() > 0) {
            int size = recommendDiscourse.size();
            for (int i = 0; i < size; i++) {
                View itemView = View.inflate(getContext(), R.layout.item_discovery_second_read, null);
                SimpleDraweeView imgDiscoverSecondRead = itemView.findViewById(R.id.img_discover_second_read);
                Discourse discourse = recommendDiscourse.get(i);
                // Null entries are skipped, so the read column can hold fewer items than
                // recommendDiscourse.
                if (discourse != null) {
                    ViewHelper.findTextView(itemView, R.id.tv_discovery_second_title).setText(discourse.getTopic());
                    ViewHelper.findTextView(itemView, R.id.tv_discovery_second_talent)
                              .setText(getMasterSummary(discourse.getMasterList()));

                    helper.loadUriWithOptions(imgDiscoverSecondRead,
                            helper.getScaledUri(
                                    discourse.getIntroImgUri(),
                                    ImageLoadHelper.SizeMode.LITTLE
                            ),
                            thumbnailSize);
                    itemView.setOnClickListener(v -> onReadItemClick(discourse, v));
                    llDiscoveryReadList.addView(itemView);

                    if (listener != null) {
                        listener.onDiscourseShown(discourse.getTrackName(), discourse.getTopic());
                    }
                }
            }
        }

        // Falls back to the first sermon when nothing is selected or the old index is past the end
        // of the new list; for example, selectedIndex 4 with three sermons shows sermon 0.
        helper.loadUriWithOptions(imgDiscoveryParent,
                helper.getScaledUri(
                        getMasterAvatar(selectedIndex != -1 && selectedIndex < sermonSize ? selectedIndex : 0),
                        ImageLoadHelper.SizeMode.LITTLE
                ),
                thumbnailSize);
    }

    /**
     * Clicking a row other than currentIndex shows the loading wheel, which also flips the toggle
     * before its state is passed on. currentIndex is updated only after the callback, so
     * playNewOne is computed against the previous row. Starting from -1, tapping row 0 reports
     * true; tapping row 0 again reports false and shows no loading.
     */
    final void onSermonItemClick(TextView clickedView, String trackName, String sermonName, View parentView) {
        playing = true;
        int clickedIndex = llDiscoveryMusicList.indexOfChild(clickedView);
        if (clickedIndex != currentIndex) {
            showLoading(true);
        }

        if (listener != null) {
            listener.onSermonClicked(trackName, sermonName,
                    ivDiscoveryPlay.isSelected(),
                    clickedIndex != currentIndex,
                    clickedIndex, sermons);
        }
        currentIndex = clickedIndex;
    }

    void onReadItemClick(Discourse discourse, View parentView) {
        if (listener != null) {
            listener.onDiscourseClicked(discourse.getTrackName(), discourse.getAction(), discourse.getTopic());
        }
    }

    /**
     * Formats the first master as "name | title", or returns an empty string for a null or empty
     * list.
     */
    private String getMasterSummary(List<SpeechMaster> masterList) {
        return masterList != null && masterList.size() > 0 ?
                masterList.get(0).getName() + " | " + masterList.get(0).getTitle()
                : "";
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Turning auto-play on clears currentIndex, so the next row click counts as a new sermon.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            currentIndex = -1;
        }
    }

    /**
     * Uses the first sermon when no row is current, and returns an empty string when there are no
     * sermons.
     */
    public String getCurrName() {
        return CollectionUtils.isNotEmpty(sermons) ?
                sermons.get(currentIndex == -1 ? 0 : currentIndex).getName() :
                "";
    }

    /**
     * Does nothing until a listener is set. In auto-play mode the wheel is shown without going
     * through showLoading; then the toggle is flipped once and its new state reported.
     * updatePlaying or reset later hides the wheel.
     */
    @OnClick({R.id.fl_discovery_play})
    void onAudioPlayClick(View view) {
        if (view.getId() == R.id.fl_discovery_play && listener != null) {
            if (autoPlay) {
                progressWheel.setVisibility(VISIBLE);
                ivDiscoveryPlay.setVisibility(GONE);
            }
            playing = true;
            ivDiscoveryPlay.setSelected(!ivDiscoveryPlay.isSelected());
            listener.onPlayToggled(ivDiscoveryPlay.isSelected(), sermons);
        }
    }
}
