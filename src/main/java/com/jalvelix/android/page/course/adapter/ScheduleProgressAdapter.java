/*
 * Renders a course schedule as a list of day rows: each day shows either a rest-day layout or a
 * date heading above a vertical timeline of that day's course contents. getItemViewType picks the
 * layout from the day's status, and onBindViewHolder routes to bindProgress. bindCourseContents
 * inflates one sub-row per non-null content and sets its marker, colours and divider from the
 * content's status. Tapping a clickable sub-row goes through ProgressClickListener back to
 * onContentClicked, which reports the selection to the optional OnCourseSelectedListener.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculum;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculumContent;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.calendar.view.CalendarDay;
import com.jalvelix.android.widget.timeline.TimelineView;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ScheduleProgressAdapter
        extends ConvertRecyclerAdapter {
    private static final int VIEW_TYPE_PROGRESS = 0;
    private static final int VIEW_TYPE_REST_DAY = 1;
    /**
     * Optional receiver of course taps; while it is null, onContentClicked does nothing.
     */
    private OnCourseSelectedListener listener;

    @Override
    public void onBindViewHolder(ViewFinder finder, Object entity, int position) {
        // Every item is cast to ScheduleCurriculum, so the adapter's data must hold only that type
        // or null.
        bindProgress(finder, (ScheduleCurriculum) entity, position);
    }

    public ScheduleProgressAdapter setListener(OnCourseSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Inject
    public ScheduleProgressAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleCurriculum progress = (ScheduleCurriculum) getItemByPosition(position);
        // A missing item or a day with status -1 is drawn as a rest day; every other status gets
        // the progress layout.
        if (progress == null || progress.getStatus() == -1)
            return VIEW_TYPE_REST_DAY;
        return VIEW_TYPE_PROGRESS;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return viewType == VIEW_TYPE_REST_DAY
                ? R.layout.item_schedule_rest_day
                : R.layout.item_schedule_progress;
    }

    public void bindProgress(ViewFinder finder, ScheduleCurriculum progress, int position) {
        // skip rest day
        if (getItemViewType(position) == VIEW_TYPE_PROGRESS) {
            TextView dayText = finder.getTextView(R.id.tv_schedule_progress_day);
            dayText.setText(ScheduleAdapter.formatDate(progress.getDate()));

            bindCourseContents(finder, progress);

            // Fresh LayoutParams replace the root's params on every bind: full width, with height
            // wrapping however many course rows the day has.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // margin top 10 dp
            params.setMargins(0, ClickUtils.dpToPx(context, 10.0F), 0, 0);
            finder.getRootView().setLayoutParams(params);
        }
    }

    private void bindCourseContents(ViewFinder finder, final ScheduleCurriculum progress) {

        // Days whose contents are null or empty add no rows.
        if (progress != null && CollectionUtils.isNotEmpty(progress.getContents())) {

            List<ScheduleCurriculumContent> contents = progress.getContents();
            // Rows are cleared first because the holder may be reused for another day; without
            // this, rows would pile up on each bind.
            finder.getLinearLayout(R.id.ll_schedule_progress_courses).removeAllViews();
            int size = contents.size();

            for (int i = 0; i < size; i++) {
                // index and content are copied into finals on each pass so every click listener
                // holds its own row.
                final int index = i;
                final ScheduleCurriculumContent content = contents.get(index);

                // Null entries are skipped but still count toward size, so the timeline type and
                // the last-row check use the list's full length.
                if (content != null) {

                    View view = View.inflate(context, R.layout.item_schedule_progress_sub, null);
                    View bottomLine = view.findViewById(R.id.view_bottom_line);
                    TextView tvTitle = view.findViewById(R.id.tv_course_title);
                    ImageView ivArrow = view.findViewById(R.id.iv_arrow);
                    TimelineView rtvTimeLine = view.findViewById(R.id.rtv_radio_timeline_marker);
                    // The line type depends on where index sits among size rows, and it is passed
                    // both to initLine and to the line colour setters below.
                    int viewType = TimelineView.getTimeLineViewType(index, size);
                    rtvTimeLine.initLine(viewType);
                    bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.background_divider_gray));
                    rtvTimeLine.setMarkerSize((int) DisplayUtils.dpToPx(context, 21.0F));
                    rtvTimeLine.setStartLine(ContextCompat.getColor(context, R.color.ic_blue_gray_5c), viewType);
                    rtvTimeLine.setEndLine(ContextCompat.getColor(context, R.color.ic_blue_gray_5c), viewType);
                    tvTitle.setText(content.getName());
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_schedule_content));
                    ivArrow.setVisibility(View.VISIBLE);

                    // With size 3, only index 2 gets a transparent divider, so no line is drawn
                    // below the final course.
                    if (index == size - 1) {
                        bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    }
                    // status: 0已锁定，1待开始，2已完成
                    int status = content.getStatus();
                    // Status 1 gets a blue dot and status 2 a completion icon; any other value, 0
                    // included, falls through to the locked styling.
                    switch (status) {
                        case 1:
                            rtvTimeLine.setMarker(ContextCompat.getDrawable(context, R.drawable.bg_oval_blue));
                            break;
                        case 2:
                            rtvTimeLine.setMarker(ContextCompat.getDrawable(context, R.drawable.icon_complete_course_schedule));
                            break;
                        // Locked styling greys both line segments and the title, swaps in a lock
                        // marker and hides the arrow while keeping its space (INVISIBLE, not
                        // GONE).
                        default:
                            rtvTimeLine.setStartLine(ContextCompat.getColor(context, R.color.text_gray_light), viewType);
                            rtvTimeLine.setEndLine(ContextCompat.getColor(context, R.color.text_gray_light), viewType);
                            rtvTimeLine.setMarker(ContextCompat.getDrawable(context, R.drawable.icon_schedule_stat_lock));
                            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
                            ivArrow.setVisibility(View.INVISIBLE);
                            break;
                    }
                    finder.getLinearLayout(R.id.ll_schedule_progress_courses).addView(view);
                    // Status 0 rows get a null listener; every other status gets a
                    // ProgressClickListener holding this day, the index, the content and the full
                    // list.
                    view.setOnClickListener(status == 0 ? null : ProgressClickListener.create(this, progress, index, content, contents));
                }
            }
        }
    }

    /**
     * Called from ProgressClickListener with the values it stored at bind time. The day's date
     * string is parsed by DateUtils.parseDate and wrapped by CalendarDay.from. If that yields
     * null, the click is dropped.
     */
    final void onContentClicked(ScheduleCurriculum progress, int position, ScheduleCurriculumContent content, List contents, View v) {
        if (listener != null) {
            CalendarDay calendarDay = CalendarDay.from(DateUtils.parseDate(progress.getDate()));
            if (calendarDay != null) {
                listener.onCourseSelected(position, calendarDay, content, contents);
            }
        }
    }

    /**
     * position is the content's index in the day's list, and that index also counts skipped null
     * entries.
     */
    public interface OnCourseSelectedListener {
        void onCourseSelected(int position, CalendarDay calendarDay, ScheduleCurriculumContent content, List<ScheduleCurriculumContent> contents);
    }
}
