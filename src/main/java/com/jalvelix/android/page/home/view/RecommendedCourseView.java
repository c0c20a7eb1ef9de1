package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapter;
import com.jalvelix.android.utils.ClickUtils;

import java.util.List;

/**
 * "每日博学" panel of the recommended page: the courses of the week in a pager that opens at
 * today's course, and a button that leads to more courses.
 */
public class RecommendedCourseView extends LinearLayout {

    public interface CourseViewListener {

        void onViewMoreLearn();
    }

    private ViewPager coursesPager;
    @Nullable private RecommendCoursesAdapter adapter;
    @Nullable private CourseViewListener listener;

    public RecommendedCourseView(Context context) {
        this(context, null);
    }

    public RecommendedCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        label.setText("每日博学");
        TextView viewMore = new TextView(context);
        viewMore.setText("查看更多");
        viewMore.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && listener != null) {
                listener.onViewMoreLearn();
            }
        });
        header.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(viewMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        coursesPager = new ViewPager(context);
        addView(coursesPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecommendCoursesAdapter adapter) {
        this.adapter = adapter;
        coursesPager.setAdapter(adapter);
    }

    public void setOnViewMoreCourseListener(@Nullable CourseViewListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the courses to the adapter; the pager moves to today's course once it has laid them
     * out.
     */
    public void setCourses(@Nullable List<CourseItem> courses) {
        if (adapter == null || courses == null) {
            return;
        }
        adapter.setCourses(getContext(), courses);
        post(RecommendedCourseRunnable.create(this));
    }

    /**
     * Shows the adapter's current courses, opened at today's.
     */
    void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        int today = adapter.getTodayIndex();
        if (today >= 0 && today < adapter.getCount()) {
            coursesPager.setCurrentItem(today, false);
        }
    }
}
