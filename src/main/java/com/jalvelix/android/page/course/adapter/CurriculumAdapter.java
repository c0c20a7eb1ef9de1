/*
 * Lists a course's videos as numbered rows with title and duration, each with a play button.
 * Whether a click may play is held in the registered flag, set through setRegistered or
 * setCanPlay. A permitted click posts a play event with the row position on the default EventBus;
 * otherwise a short toast is shown.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalvelix.android.event.CurriculumPlayEvent;
import com.jalvelix.android.event.VideoPlayEvent;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.CourseInfo;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import me.jalvelix.android.R;

public class CurriculumAdapter extends ConvertRecyclerAdapter<CourseInfo.Course> {



    public CurriculumAdapter(Context context) {
        super(context);
    }

    /**
     * Public and mutable. It is read when the button is clicked, not when the row is bound, so a
     * change takes effect for rows already on screen.
     */
    public boolean registered = false;

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * The name CurriculumFgm calls; the same gate as setRegistered.
     */
    public void setCanPlay(boolean canPlay) {
        setRegistered(canPlay);
    }

    /**
     * setItems ignores a null list, so the rows bound before stay.
     */
    public void setCurriculum(List<CourseInfo.Course> curriculum) {
        setItems(curriculum);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_curriculum;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, CourseInfo.Course item, int position) {
        bindCurriculum(finder, item, position);
    }

    public void bindCurriculum(ViewFinder finder, CourseInfo.Course course, int position) {
        // Rows are numbered from 1, so position 0 shows 1.
        int currentPosition = position + 1;
        Log.i("currentPosition", currentPosition + "__" + position);
        finder.getTextView(R.id.tv_curriculum_position).setText(currentPosition + "");
        finder.getTextView(R.id.tv_curriculum_title).setText(course.name);
        // A numeric duration is taken as milliseconds and formatted as a UTC time of day. Cutting
        // the first three characters drops the hours, so only minutes and seconds show; for
        // example, 125000 formats as 00:02:05 and displays 02:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = sdf.format(course.videoDuration);
        String duration = dateString.substring(3, dateString.length());
        finder.getTextView(R.id.tv_curriculum_duration).setText(duration);
        // The lambda captures this bind's position; each bind sets a new listener, so a recycled
        // button reports its current row.
        finder.getImageButton(R.id.btn_curriculum_play).setOnClickListener(v -> onPlayClicked(position, v));
    }

    final void onPlayClicked(int pos, View v) {
        if (registered) {
            EventBus.getDefault().post(new CurriculumPlayEvent(pos));
        } else {
            Toast.makeText(context, "您还未报名, 请先报名", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 发送播放事件
     *
     * @param position 当前第几个视频
     */
    static void postPlayEvent(CourseInfo.Course item, int position, View view) {
        // Posts a VideoPlayEvent without checking registered, unlike onPlayClicked.
        EventBus.getDefault().post(new VideoPlayEvent(item.videoSrcUri, position, item.isVideoPlay()));
    }
}
