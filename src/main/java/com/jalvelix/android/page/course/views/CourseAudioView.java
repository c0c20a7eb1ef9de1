/*
 * A course audio panel showing course and lecturer details, a curriculum list through
 * CourseAudioAdapter, and a seek bar with elapsed and total time. It plays nothing itself: play,
 * pause, prepare and seek requests go out as AudioPlayEvent on the default EventBus, and the
 * player side reports back through setSeekBarDuration, setPlaybackProgress, resumeAudioStatus,
 * resetPlayback, pausePlayback and setEndPlay. currentIndex, currentSource and each item's
 * videoPlay flag and play status decide how rows render and which event a play request posts.
 * onFinishInflate must have run before bindCourse; after release drops the adapter,
 * getCourseItemId is the only method here that checks for it.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.data.cache.PlayProgressCache;
import com.jalvelix.android.event.AudioPlayEvent;
import com.jalvelix.android.event.CommentClickEvent;
import com.jalvelix.android.internal.layout.LayoutManagerFactory;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.page.course.CourseContentListener;
import com.jalvelix.android.page.course.views.adapter.CourseAudioAdapter;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.image.ImageLoader;
import com.jalvelix.android.utils.image.ImageLoaderHolder;
import com.jalvelix.android.widget.FocusTextView;
import com.jalvelix.android.widget.ProgressWheel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jalvelix.android.R;

public class CourseAudioView extends FrameLayout
        implements SeekBar.OnSeekBarChangeListener, CourseAudioAdapter.CourseAudioAdapterListener {

    @BindView(R.id.img_course_lecturer_avatar) SimpleDraweeView imgCourseLecturerAvatar;
    @BindView(R.id.text_course_lecturer_name) TextView textCourseLecturerName;
    @BindView(R.id.text_course_lecturer_title) TextView textCourseLecturerTitle;
    @BindView(R.id.tv_course_audio_time_progress) TextView tvCourseAudioTimeProgress;
    @BindView(R.id.tv_course_audio_time_total) TextView tvCourseAudioTimeTotal;
    @BindView(R.id.seek_bar_audio) SeekBar seekBarAudio;

    @BindView(R.id.iv_course_audio_play) ImageView ivCourseAudioPlay;
    @BindView(R.id.tv_course_comment_count) TextView tvCourseCommentCount;
    @BindView(R.id.text_course_title) TextView textCourseTitle;

    @BindView(R.id.tv_course_title) FocusTextView tvCourseAudioTitle;

    /**
     * Starts true and is changed through setEndPlay; whenever a play is requested it selects event
     * code 3 when true and code 1 when false.
     */
    private boolean endPlay = true;

    private String courseId;
    private String masterId;
    private int commentCount;

    /**
     * Index of the item last chosen through onItemPlay; the play button, reset, pause and tracking
     * calls all act on this item.
     */
    private int currentIndex;
    /**
     * Uri last sent for preparing or paused; startPlayback compares against it to decide whether a
     * new code 3 event is needed.
     */
    private String currentSource;

    @BindView(R.id.progress_audio_loading) ProgressWheel progressAudioLoading;
    @BindView(R.id.recycler_view_course_audio) RecyclerView recyclerViewCourseAudio;
    @BindView(R.id.iv_comment_expandable) ImageView ivCommentExpandable;
    private CourseAudioAdapter adapter;

    /**
     * bindCurriculum only appends to this list, so each bindCourse call adds the course's items to
     * those already held.
     */
    private List<CourseInfo.Course> curriculum = new ArrayList<>();

    private CourseContentListener contentListener;

    public CourseAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CourseAudioView(Context context) {
        this(context, null);
    }

    public CourseAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnCourseContentInteractListener(CourseContentListener contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onItemPlay(int index, String videoSrcUri) {
        // Order: mark the row as playing (which also sets its read flag), post the play request,
        // then persist the read flags.
        currentIndex = index;
        markItemPlaying(index);
        startPlayback(index, videoSrcUri);
        persistReadStatus();
    }

    @Override
    public void onItemPause(int index, String videoSrcUri) {
        // Storing the uri means a later play of the same item takes the play-status branch in
        // startPlayback; status 1 there posts code 1 rather than a new prepare.
        currentSource = videoSrcUri;
        ivCourseAudioPlay.setSelected(false);
        Log.i("playStatus", "status pause");
        adapter.getItem(index).setVideoPlay(false);
        adapter.notifyItemChanged(index);
        adapter.getItem(index).setPlayStatus(1);
        //暂停
        EventBus.getDefault().post(new AudioPlayEvent(videoSrcUri, 0));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are handled, so setProgress calls from setPlaybackProgress do not
        // post events from here.
        if (fromUser) {
            seekBar.setProgress(progress);
            // formatDuration reads the value as milliseconds. For example, 83000 shows as "01:23".
            tvCourseAudioTimeProgress.setText(DateUtils.formatDuration(progress));
            // At a progress of exactly 100, an event with code 4 is posted along with the
            // progress.
            if (progress == 100) {
                EventBus.getDefault().post(new AudioPlayEvent("", seekBar.getProgress(), 4));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek request is posted once, when the drag ends, with code 2; during the drag only
        // the time text follows the thumb.
        EventBus.getDefault().post(new AudioPlayEvent("", seekBar.getProgress(), 2));
    }

    private void initViews() {
        // Inflated with attachToRoot false and then added explicitly; ButterKnife binds against
        // the inflated view, and all bound fields stay null until this runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_course_audio, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        adapter = new CourseAudioAdapter(getContext(), 0);

        recyclerViewCourseAudio.setLayoutManager(LayoutManagerFactory.getInstance().create(getContext()));
        recyclerViewCourseAudio.setAdapter(adapter);
        seekBarAudio.setOnSeekBarChangeListener(this);

        adapter.setListener(this);

        tvCourseAudioTimeTotal.setText("00:00");
        tvCourseAudioTimeProgress.setText("00:00");
    }

    private void markItemPlaying(int index) {
        // Every item's videoPlay flag is cleared so that only the chosen row shows as playing; the
        // full refresh is needed because any row may have changed.
        for (CourseInfo.Course course : adapter.getItems()) {
            course.setVideoPlay(false);
        }
        ivCourseAudioPlay.setSelected(true);
        tvCourseAudioTitle.setText(adapter.getItem(index).name);
        adapter.getItem(index).setRead(true);
        adapter.getItem(index).setVideoPlay(true);
        adapter.notifyDataSetChanged();
    }

    private void startPlayback(int index, String videoSrcUri) {
        // Tracking event 740 is sent only when a listener is set and the list is not empty.
        if (contentListener != null && !adapter.getItems().isEmpty()) {
            CourseInfo.Course course = adapter.getItem(index);
            contentListener.onTrackEvent(740, course.name);
        }
        // A new uri always posts code 3. For the same uri, status 0 posts 3 or 1 depending on
        // endPlay, status 1 posts 1, and any other status posts nothing. Example: after
        // onItemPause(2, "a"), item 2 has status 1, so playing it again posts ("a", 1).
        if (!TextUtils.equals(currentSource, videoSrcUri)) {
            Log.i("playStatus", "currentSource Prepare");
            currentSource = videoSrcUri;
            EventBus.getDefault().post(new AudioPlayEvent(videoSrcUri, 3));
        } else {
            if (adapter.getItem(index).getPlayStatus() == 0) {
                Log.i("playStatus", "status Prepare");
                currentSource = videoSrcUri;
                if (endPlay) {
                    EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(index).videoSrcUri, 3));
                } else {
                    EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(index).videoSrcUri, 1));
                }
            } else if (adapter.getItem(index).getPlayStatus() == 1) {
                Log.i("playStatus", "status play");
                EventBus.getDefault().post(new AudioPlayEvent(videoSrcUri, 1));
            }
        }
    }

    private void bindCurriculum(CourseInfo info) {
        if (info.getCurriculum() != null) {
            // Read flags are restored from PlayProgressCache, keyed by courseId and item uri;
            // items missing from the map become unread, and a null or empty map leaves the items'
            // own flags as they are.
            Map<String, Boolean> readStatus = PlayProgressCache.get(getContext()).getReadStatus(courseId);
            if (null != readStatus && !readStatus.isEmpty()) {
                for (CourseInfo.Course course : info.getCurriculum()) {
                    Boolean status = readStatus.get(course.videoSrcUri);
                    course.setRead(status != null ? status : false);
                }
            }
            curriculum.addAll(info.getCurriculum());
            // Lists of three or fewer items start expanded with the toggle hidden; longer lists
            // start collapsed with the toggle shown.
            adapter.setExpanded(curriculum.size() <= 3);
            ivCommentExpandable.setVisibility(curriculum.size() <= 3 ? GONE : VISIBLE);
            adapter.setItems(curriculum);
        }
    }

    public void release() {
        adapter.release();
        // The cast picks one overload of setListener for the null argument.
        adapter.setListener((CourseAudioAdapter.CourseAudioAdapterListener) null);
        adapter = null;
    }

    public void setEndPlay(boolean endPlay) {
        // Tracking event 821 fires only when endPlay is being set to true, for the item at
        // currentIndex, before the field changes.
        if (endPlay && contentListener != null && !adapter.getItems().isEmpty()) {
            CourseInfo.Course course = adapter.getItem(currentIndex);
            contentListener.onTrackEvent(821, course.name);
        }
        this.endPlay = endPlay;
    }

    public void persistReadStatus() {
        // Saves the read flags of the whole list under courseId, so bindCourse must have set
        // courseId first.
        PlayProgressCache.get(getContext()).saveReadStatus(courseId, adapter.getItems());
    }

    public String getCurrentPlayingSource() {
        // There is no bounds check, so this needs a non-empty list.
        return adapter.getItem(currentIndex).videoSrcUri;
    }

    public void setPlaybackProgress(int progress) {
        // Progress and max use the same unit, since setSeekBarDuration sets the max from the same
        // values given to formatDuration.
        seekBarAudio.setProgress(progress);
        tvCourseAudioTimeProgress.setText(DateUtils.formatDuration(progress));
    }

    public void setSeekBarDuration(int duration) {
        seekBarAudio.setMax(duration);
        tvCourseAudioTimeTotal.setText(DateUtils.formatDuration(duration));
    }

    public void resumeAudioStatus(int duration, int progress) {
        Log.d("CourseAudioView", String.format("resumeAudioStatus: duration{%d}, progress{%d}", duration, progress));
        setSeekBarDuration(duration);
        setPlaybackProgress(progress);
    }

    public void resetPlayback() {
        // Status 0 on the current item sends its next play through the prepare branch of
        // startPlayback; the item changes are made only when the list is not empty.
        tvCourseAudioTimeTotal.setText("00:00");
        tvCourseAudioTimeProgress.setText("00:00");
        seekBarAudio.setProgress(0);
        ivCourseAudioPlay.setSelected(false);
        if (adapter.getItems().size() > 0) {
            adapter.getItem(currentIndex).setPlayStatus(0);
            adapter.getItem(currentIndex).setVideoPlay(false);
            adapter.notifyItemChanged(currentIndex);
        }
    }

    public void pausePlayback() {
        if (adapter.getItems().size() > 0) {
            // Only the playing visuals are cleared here; the play status stays as it is and no
            // event is posted.
            adapter.getItem(currentIndex).setVideoPlay(false);
            adapter.notifyItemChanged(currentIndex);
            ivCourseAudioPlay.setSelected(false);
        }
    }

    public void bindCourse(CourseInfo info, int position) {
        this.courseId = info.getId();
        this.masterId = info.getMasterId();
        this.commentCount = info.getCommentCount();
        Lecturer lecturer = info.getLecturer();
        // The max stays 0 until setSeekBarDuration reports a duration.
        seekBarAudio.setProgress(0);
        seekBarAudio.setMax(0);
        textCourseTitle.setText(info.getTitle());
        textCourseLecturerName.setText(lecturer.getName());
        textCourseLecturerTitle.setText(lecturer.getTitle());
        tvCourseCommentCount.setText(String.valueOf(info.getCommentCount()));
        // The avatar is loaded only when its uri is non-empty, resized to a square of
        // course_avatar_size.
        if (!TextUtils.isEmpty(info.getLecturer().getAvatarUri())) {
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.course_avatar_size);
            ResizeOptions resizeOptions = new ResizeOptions(avatarSize, avatarSize);
            ((ImageLoader) ImageLoaderHolder.get()).load(imgCourseLecturerAvatar, Uri.parse(info.getLecturer().getAvatarUri()), resizeOptions);
        }
        bindCurriculum(info);
        // A position of -1 means no auto-play. Otherwise playItemAt acts like a row tap 200 ms
        // later on the RecyclerView's handler, once the bounds check against the newly bound list
        // has passed.
        if (position != -1 && position < adapter.getItems().size()) {
            recyclerViewCourseAudio.postDelayed(() -> playItemAt(position), 200);
        }
    }

    final void playItemAt(int position) {
        onItemPlay(position, adapter.getItem(position).videoSrcUri);
    }

    public void incrementCommentCount() {
        commentCount++;
        // Joining with an empty string gives the same decimal text as String.valueOf.
        tvCourseCommentCount.setText("" + commentCount);
    }

    public String getCourseItemId() {
        // Returns an empty string when the adapter has been released, the current item is null or
        // its id is empty.
        return adapter == null ? "" : (null == adapter.getItem(currentIndex) ? "" : TextUtils.isEmpty(adapter.getItem(currentIndex).id) ? "" : adapter.getItem(currentIndex).id);
    }

    @OnClick({R.id.img_course_lecturer_avatar, R.id.text_course_lecturer_name, R.id.text_course_lecturer_title,
            R.id.iv_course_audio_play, R.id.iv_comment_expandable, R.id.tv_course_comment_count})
    void onClicks(View view) {
        switch (view.getId()) {

            case R.id.img_course_lecturer_avatar:
            case R.id.text_course_lecturer_name:
            case R.id.text_course_lecturer_title:
                if (null != contentListener) contentListener.onLecturerClick(masterId);
                break;

            case R.id.iv_course_audio_play:
                // The toggle flips its own selection, marks the item read and saves it, then
                // copies the selection into videoPlay. With progress above 0, stopping sets status
                // 1 and posts code 0, while starting posts 3 or 1 by endPlay. At progress 0 the
                // title is restored and 3 or 1 is posted. Example: endPlay false, progress 5000,
                // tapped while selected: it becomes unselected, status 1, and (uri, 0) is posted.
                if (adapter.getItems().size() > 0) {
                    ivCourseAudioPlay.setSelected(!ivCourseAudioPlay.isSelected());
                    adapter.getItem(currentIndex).setRead(true);
                    persistReadStatus();
                    adapter.getItem(currentIndex).setVideoPlay(ivCourseAudioPlay.isSelected());
                    adapter.notifyItemChanged(currentIndex);
                    boolean videoPlay = adapter.getItem(currentIndex).isVideoPlay();
                    if (seekBarAudio.getProgress() > 0) {
                        if (!videoPlay) {
                            adapter.getItem(currentIndex).setPlayStatus(1);
                            EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(currentIndex).videoSrcUri, 0));
                        } else {
                            if (endPlay) {
                                EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(currentIndex).videoSrcUri, 3));
                            } else {
                                EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(currentIndex).videoSrcUri, 1));
                            }
                        }
                    } else {
                        tvCourseAudioTitle.setText(adapter.getItem(currentIndex).name);
                        if (seekBarAudio.getProgress() == 0) {
                            if (endPlay) {
                                EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(currentIndex).videoSrcUri, 3));
                            } else {
                                EventBus.getDefault().post(new AudioPlayEvent(adapter.getItem(currentIndex).videoSrcUri, 1));
                            }
                        }
                    }
                }
                break;

            case R.id.iv_comment_expandable:
                // The icon is chosen from the selection before it flips: the open icon when it was
                // selected, the close icon when it was not. Expansion only changes for lists
                // longer than three items.
                ivCommentExpandable.setImageResource(ivCommentExpandable.isSelected() ? R.drawable.icon_comment_open : R.drawable.icon_comment_close);
                if (!ivCommentExpandable.isSelected()) {
                    ivCommentExpandable.setSelected(true);
                    if (curriculum.size() > 3) adapter.setExpanded(true);
                } else {
                    ivCommentExpandable.setSelected(false);
                    if (curriculum.size() > 3) adapter.setExpanded(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_course_comment_count:
                // The event carries no course or item data.
                EventBus.getDefault().post(new CommentClickEvent());
                break;
        }
    }
}
