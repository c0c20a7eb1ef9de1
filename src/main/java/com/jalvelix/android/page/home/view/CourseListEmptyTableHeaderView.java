/*
 * A filter tab bar for the course list. Tapping any of its three tab frames reports the tapped
 * view id to the one registered listener. bindCriteria mirrors a CoursesFilterCriteria into the
 * labels: it shows the chosen tags or a fixed fallback label, and it marks the filters tab checked
 * when any secondary filter is set. setSortText sets the sort label separately, so the caller must
 * keep it in step with the chosen sort.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.model.trans.req.CoursesFilterCriteria;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

public class CourseListEmptyTableHeaderView extends BaseFrameView {

    /**
     * Only one listener is kept. A later call replaces it, and passing null turns click reporting
     * off.
     */
    public void setCourseEmptyTableListener(OnTableItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnTableItemClickListener {
        void onTableItemClick(int id);
    }

    private OnTableItemClickListener listener;

    public CourseListEmptyTableHeaderView(Context context) {
        super(context);
    }

    public CourseListEmptyTableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseListEmptyTableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_tab_layout;
    }

    @OnClick({R.id.fl_tab_type, R.id.fl_tab_sort, R.id.fl_tab_filters})
    void onClicks(View view) {
        // The id passed on is R.id.fl_tab_type, fl_tab_sort or fl_tab_filters, so the listener
        // should switch on those ids. Clicks that arrive before a listener is set are dropped.
        if (listener != null) listener.onTableItemClick(view.getId());
    }

    /**
     * criteria must not be null. The fallback label is used when the tags string is null or empty.
     */
    public void bindCriteria(CoursesFilterCriteria criteria) {
        tvCourseTypeContent.setText(!TextUtils.isEmpty(criteria.getTags()) ? criteria.getTags() : "全部分类");
        // The non-short-circuit | runs every getter. For example, an empty audience with a
        // non-empty age range still yields checked. Only the payment, display form, audience and
        // age range fields affect the check mark.
        boolean isChecked = !TextUtils.isEmpty(criteria.getAudience()) | CollectionUtils.isNotEmpty(criteria.getAgeRange());
        isChecked |= !TextUtils.isEmpty(criteria.getDisplayForm());
        isChecked |= !TextUtils.isEmpty(criteria.getPayment());
        tvCourseFiltersContent.setChecked(isChecked);
    }

    public void setSortText(String text) {
        tvCourseSortContent.setText(text);
    }

    @BindView(R.id.tv_course_type_content)
    TextView tvCourseTypeContent;

    @BindView(R.id.fl_tab_sort)
    FrameLayout flTabSort;

    @BindView(R.id.fl_tab_filters)
    FrameLayout flTabFilters;

    @BindView(R.id.fl_tab_type)
    FrameLayout flTabType;

    @BindView(R.id.tv_course_sort_content)
    TextView tvCourseSortContent;

    @BindView(R.id.tv_course_filters_content)
    CheckedTextView tvCourseFiltersContent;
}
