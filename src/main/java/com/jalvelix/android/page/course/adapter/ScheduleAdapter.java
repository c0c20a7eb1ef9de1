/*
 * Shows a schedule as one card per ScheduleCurriculum, each holding a vertical stack of entries
 * built by inflating a row per ScheduleCurriculumContent into ll_schedule_details_courses.
 * bindCurriculum shows the top line and time label only on the first card and gives every other
 * card a 10dp top margin. bindCourses makes sure the first entry is a status -1 header, which
 * shows the card's date through formatDate and cannot be tapped. All other entries show their name
 * and report taps to the ScheduleContentListener.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculum;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculumContent;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ScheduleAdapter extends ConvertRecyclerAdapter {

    private ScheduleContentListener listener;

    @Inject
    public ScheduleAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_schedule_details;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        bindCurriculum(finder, (ScheduleCurriculum) item, position);
    }

    public ScheduleAdapter setListener(ScheduleContentListener listener) {
        this.listener = listener;
        return this;
    }

    public void bindCurriculum(ViewFinder finder, final ScheduleCurriculum item, final int position) {
        // Only the first card shows view_line and the time label.
        finder.getViewById(R.id.view_line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        finder.getTextView(R.id.tv_schedule_details_content_time).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        bindCourses(finder, item, item.getDate());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Both branches set margins because the view may be recycled: a view that earlier had the
        // 10dp gap loses it when rebound at position 0, and the other way round.
        if (position != 0)
            params.setMargins(0, ClickUtils.dip2px(context, 10), 0, 0);
        else
            params.setMargins(0, 0, 0, 0);
        finder.getRootView().setLayoutParams(params);
    }

    /**
     * 绑定课程详情数据
     *
     * @param finder 组件寻找器
     * @param item   数据体
     */
    private void bindCourses(ViewFinder finder, ScheduleCurriculum item, String date) {
        List<ScheduleCurriculumContent> contents;
        if (item != null) {
            if (CollectionUtils.isNotEmpty(item.getContents())) {
                contents = item.getContents();
                // Adding the header changes the item's own list, so it is added only once; later
                // binds find status -1 at index 0 and skip this step.
                if (contents.get(0).getStatus() != -1) {
                    contents.add(0, new ScheduleCurriculumContent().setStatus(-1));
                }
                // Old rows are removed first because a recycled card still holds the previous
                // card's rows, which would otherwise pile up.
                finder.getLinearLayout(R.id.ll_schedule_details_courses).removeAllViews();
                int courseSize = contents.size();
                for (int i = 0; i < courseSize; i++) {
                    ScheduleCurriculumContent content = contents.get(i);
                    View schedule = View.inflate(context, R.layout.item_schedule_details_courses, null);
                    View scheduleLine = schedule.findViewById(R.id.view_line);
                    TextView scheduleName = schedule.findViewById(R.id.tv_course_content_name);
                    // setBounds is required because setCompoundDrawables, unlike its
                    // WithIntrinsicBounds variant, draws using the bounds exactly as given.
                    Drawable drawable = ContextCompat.getDrawable(context, content.getStatus() == -1 ? R.drawable.point_schedule_details_courses_trans : R.drawable.point_schedule_details_courses);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    scheduleName.setCompoundDrawables(drawable, null, null, null);
                    // The header row shows the formatted date instead of a name and is disabled
                    // and grey, so it looks apart from the real entries.
                    scheduleName.setText(content.getStatus() == -1 ? formatDate(date) : content.getName());
                    scheduleName.setEnabled(content.getStatus() != -1);
                    scheduleName.setTextColor(content.getStatus() == -1
                            ? ContextCompat.getColor(context, R.color.ic_blue_gray_5c)
                            : ContextCompat.getColor(context, R.color.text_gray_black_4a));
                    // The connector line is hidden under the last entry only.
                    scheduleLine.setVisibility(i == courseSize - 1 ? View.GONE : View.VISIBLE);
                    // The header gets a null listener, so tapping it does nothing.
                    schedule.setOnClickListener(content.getStatus() == -1 ? null : (view) -> onContentClicked(content, view));
                    finder.getLinearLayout(R.id.ll_schedule_details_courses).addView(schedule);
                }
            }
        }
    }

    /**
     * 课程段落被点击时调用
     *
     * @param item 当前段落数据
     */
    final void onContentClicked(ScheduleCurriculumContent item, View view) {
        if (listener != null) {
            listener.onContentSelected(item);
        }
    }

    /**
     * Parses strDate with the format DateUtils returns for "yyyy_MM_dd" and returns month/day
     * without zero padding, two spaces, and the weekday text from DateUtils.getChineseWeekday. For
     * example, March 5 gives "3/5" followed by two spaces and that weekday. If parsing fails, the
     * stack trace is printed and an empty string is returned.
     */
    public static String formatDate(String strDate) {
        String week;
        String days;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        calendar = Calendar.getInstance();
        SimpleDateFormat format = DateUtils.getFormatForPattern("yyyy_MM_dd");
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        calendar.setTime(date);
        week = DateUtils.getChineseWeekday(calendar);
        // Calendar.MONTH counts from zero, hence the +1.
        days = (calendar.get(Calendar.MONTH) + 1)
                + "/"
                + calendar.get(Calendar.DAY_OF_MONTH);
        return days + "  " + week;
    }

    public interface ScheduleContentListener {
        /**
         * 选中某个课程段落时的回调监听器
         *
         * @param item 选中的课程段落
         */
        void onContentSelected(ScheduleCurriculumContent item);
    }
}
