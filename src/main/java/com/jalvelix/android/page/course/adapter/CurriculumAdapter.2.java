package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jalvelix.android.event.VideoPlayEvent;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.CourseInfo;

import java.text.SimpleDateFormat;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a course's videos as numbered rows, each with its duration and a play or pause button.
 */
public class CurriculumAdapter extends ConvertRecyclerAdapter {

    public CurriculumAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_video_curriculum;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        bindCurriculum(finder, (CourseInfo.Course) item, position);
    }

    public void bindCurriculum(ViewFinder finder, final CourseInfo.Course item, final int position) {
        // Row numbers are shown 1-based, so position 0 displays "1".
        int currentPosition = position + 1;
        Log.i("currentPosition", currentPosition + "__" + position);
        finder.getTextView(R.id.tv_curriculum_position).setText(String.valueOf(currentPosition));
        finder.getTextView(R.id.tv_curriculum_title).setText(item.name);
        // format reads videoDuration as epoch milliseconds; substring(3) drops the leading "HH:",
        // so "00:02:05" is shown as "02:05" and any hour part is lost.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(item.videoDuration);
        finder.getTextView(R.id.tv_curriculum_duration).setText(time.substring(3, time.length()));
        // The button shows pause while the item is playing and play otherwise.
        if (item.isVideoPlay()) {
            finder.getImageButton(R.id.btn_curriculum_play).setBackgroundResource(R.drawable.ic_curriculum_pause);
        } else {
            finder.getImageButton(R.id.btn_curriculum_play).setBackgroundResource(R.drawable.ic_curriculum_play);
        }
        finder.getImageButton(R.id.btn_curriculum_play).setOnClickListener(v -> postPlayEvent(item, position, v));
    }

    /**
     * 发送播放事件
     *
     * @param position 当前第几个视频
     */
    static void postPlayEvent(CourseInfo.Course item, int position, View view) {
        // The event carries the play state as it is at click time; this method does not change it.
        EventBus.getDefault().post(new VideoPlayEvent(item.videoSrcUri, position, item.isVideoPlay()));
    }

}
