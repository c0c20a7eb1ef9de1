/*
 * Shows the course highlights card: age range, sub-course count text, a teaching-aid label, an
 * updating badge and a list of highlight lines. initView raises the group by the
 * course_tab_elevation dimension. bindCourse fills the text fields and rebuilds the highlight list
 * from a header row plus one inflated row per entry, then gives the list the same elevation.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.BaseLineaView;

import java.util.List;

import me.jalvelix.android.R;

public class CourseHighlightsView extends BaseLineaView {

    @BindView(R.id.ll_course_highlights_content)
    LinearLayout llCourseHighlightsContent;
    @BindView(R.id.sc_course_highlights_age)
    TextView scCourseHighlightsAge;
    @BindView(R.id.sc_course_highlights_aid)
    TextView scCourseHighlightsAid;
    @BindView(R.id.sc_course_highlights_curriculum)
    TextView scCourseHighlightsCurriculum;
    @BindView(R.id.tv_course_highlights_class_stat)
    TextView tvCourseHighlightsClassStat;
    @BindView(R.id.ll_highlights_group)
    LinearLayout llHighlightsGroup;


    public CourseHighlightsView(Context context) {
        super(context);
    }

    public CourseHighlightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseHighlightsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_highlights_layout;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        ViewHelper.setElevationAll(
                ResUtils.getDimenPixelSize(getContext(), R.dimen.course_tab_elevation),
                llHighlightsGroup);
    }

    public void bindCourse(CourseInfo data) {
        // A null course leaves every view as it was.
        if (null != data) {
            scCourseHighlightsAge.setText(data.getAge());
            scCourseHighlightsCurriculum.setText(data.getEstSubCourseCountText());
            // The aid label is one of two fixed texts, chosen by hasMailingStuff. The updating
            // badge uses INVISIBLE rather than GONE, so the row keeps its layout space either way.
            scCourseHighlightsAid.setText(data.hasMailingStuff() ? "含教具" : "线上课程");
            tvCourseHighlightsClassStat.setVisibility(data.isInUpdatingProgress() ? VISIBLE : INVISIBLE);

            List<String> highLights = data.getHighLights();
            // The list is rebuilt only when there are highlights, and removeAllViews first stops
            // repeated binds from stacking rows; e.g. three highlights give four children, a
            // header plus three rows. A null or empty list leaves the earlier rows and visibility
            // unchanged.
            if (CollectionUtils.isNotEmpty(highLights)) {
                llCourseHighlightsContent.setVisibility(VISIBLE);
                llCourseHighlightsContent.removeAllViews();

                View headerView = View.inflate(getContext(), R.layout.view_highlights_header, null);
                llCourseHighlightsContent.addView(headerView);

                for (String highlight : highLights) {
                    View row = View.inflate(getContext(), R.layout.view_highlights_content, null);
                    // Rows are inflated with no parent, so they are added with addView's default
                    // layout params rather than the row root's own layout attributes.
                    TextView contentView = ViewHelper.findTextView(row, R.id.tv_content);
                    contentView.setText(highlight);
                    llCourseHighlightsContent.addView(row);
                }

                ViewCompat.setElevation(llCourseHighlightsContent, ResUtils.getDimenPixelSize(getContext(), R.dimen.course_tab_elevation));
            }
        }
    }
}
