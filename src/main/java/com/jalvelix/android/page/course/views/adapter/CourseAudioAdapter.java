package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.CourseInfo;

import me.jalvelix.android.R;

/**
 * The lessons of a course's audio or video curriculum. Collapsed, it shows the first three
 * lessons; a tap on a lesson asks the listener to play it, or to pause it while it plays.
 */
public class CourseAudioAdapter extends ConvertRecyclerAdapter<CourseInfo.Course> {

    /**
     * Lessons shown while collapsed.
     */
    private static final int COLLAPSED_COUNT = 3;

    /**
     * 0 for an audio curriculum, 1 for a video one; picks the trial mark.
     */
    private final int mediaType;
    private boolean expanded;
    private CourseAudioAdapterListener listener;

    public CourseAudioAdapter(Context context, int mediaType) {
        super(context);
        this.mediaType = mediaType;
    }

    public void setListener(CourseAudioAdapterListener listener) {
        this.listener = listener;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public CourseInfo.Course getItem(int position) {
        return getItemByPosition(position);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return expanded ? count : Math.min(COLLAPSED_COUNT, count);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_course_subcourse;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, CourseInfo.Course item, final int position) {
        finder.getTextView(R.id.tv_item_course_sub_title).setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        finder.getViewById(R.id.view_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Two-digit lesson number: position 0 gives "01", position 9 gives "10".
        finder.getTextView(R.id.tv_course_sub_day).setText(((position >= 9) ? "" : "0") + (position + 1));
        finder.getRelativeLayout(R.id.rl_root_layout).setSelected(item.isVideoPlay());
        finder.getImageView(R.id.iv_course_sub_play).setImageResource(item.isVideoPlay()
                ? R.drawable.ic_course_studying
                : (mediaType == 1 ? R.drawable.ic_course_video_trail : R.drawable.ic_course_audio_trail));
        finder.getTextView(R.id.tv_downloaded).setVisibility(View.GONE);
        finder.getRootView().setOnClickListener(view -> onLessonClick(position));
    }

    /**
     * Reads the lesson's play state at tap time; nothing happens without a listener.
     */
    private void onLessonClick(int position) {
        CourseInfo.Course item = getItem(position);
        if (listener == null || item == null) {
            return;
        }
        if (item.isVideoPlay()) {
            listener.onItemPause(position, item.videoSrcUri);
        } else {
            listener.onItemPlay(position, item.videoSrcUri);
        }
    }

    /**
     * Drops the lessons and the listener when the view goes.
     */
    public void release() {
        listener = null;
        clearItems();
    }

    public interface CourseAudioAdapterListener {
        void onItemPlay(int index, String videoSrcUri);

        void onItemPause(int index, String videoSrcUri);
    }
}
