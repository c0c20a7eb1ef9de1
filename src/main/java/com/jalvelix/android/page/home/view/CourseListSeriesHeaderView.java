/*
 * A course-list header with a horizontal, non-reversed list of course series. bindSeries fills the
 * adapter and shows the header only when there is at least one series, logging an exposure event
 * each time it does. Tapping a series routes its action through UriRouter and logs the serial's
 * track name, while exposure callbacks are received but do nothing.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.home.course.CourseSerial;
import com.jalvelix.android.page.home.adapter.CourseSeriesAdapter;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

public class CourseListSeriesHeaderView extends BaseFrameView implements ConvertRecyclerAdapter.OnListItemClickListener<CourseSerial>, ConvertRecyclerAdapter.ContentExposureListener<CourseSerial> {

    private CourseSeriesAdapter seriesAdapter;

    public CourseListSeriesHeaderView(Context context) {
        super(context);
    }

    public CourseListSeriesHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseListSeriesHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // The header registers itself on the adapter as both the item-click and the exposure
        // listener.
        seriesAdapter = new CourseSeriesAdapter(getContext());
        seriesAdapter.setOnListItemClickListener(this);
        seriesAdapter.setOnListItemContentExposureListener(this);
        // The list scrolls horizontally and is not reversed.
        rySeries.setLayoutManager(LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false).createLayoutManager(getContext()));
        rySeries.setAdapter(seriesAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_main_course_list_header_series;
    }

    public void bindSeries(List<CourseSerial> courseSerialList) {
        // A null or empty list hides the whole header and leaves the adapter's previous items in
        // place.
        if (CollectionUtils.isNotEmpty(courseSerialList)) {
            seriesAdapter.setItems(courseSerialList);
            // This event is logged on every non-empty bind, not once per view.
            JalvelixApplication.getInstance().getAnalyticsManager().trackEvent("课程", "系列课程曝光");
            setVisibility(VISIBLE);
        } else setVisibility(GONE);
    }

    @BindView(R.id.ry_series)
    RecyclerView rySeries;

    @Override
    public void onListItemClicked(CourseSerial item) {
        onSeriesClicked(item);
    }

    @Override
    public void onContentExposure(CourseSerial item) {
        onSeriesExposed(item);
    }

    public void onSeriesClicked(CourseSerial serial) {
        // Same routing as recommended catalogs, but it uses the serial's action and logs its track
        // name as the label.
        UriRouter.createIntent(getContext(), UriRouter.normalizeUri(serial.getAction()));
        JalvelixApplication.getInstance().getAnalyticsManager().trackLabeledEvent("课程", "系列课程点击", serial.getTrackName());
    }

    public void onSeriesExposed(CourseSerial serial) {

    }
}
