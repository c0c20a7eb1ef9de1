/*
 * A home-page section that shows free courses in a horizontal, looping gallery under a subtitle,
 * and hides itself when there is nothing to show. initView sets up the horizontal layout and the
 * gallery adapter, with this view registered as the adapter's click and exposure callback.
 * showCourses relies on that adapter: it refills the adapter's own list and attaches the adapter
 * to the pager on the first call only. Course clicks and exposures coming back from the adapter
 * are passed to the listeners set from outside, and are dropped while no listener is set.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.model.trans.resp.data.home.FreeCourse;
import com.jalvelix.android.page.home.adapter.CourseGalleryAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.BaseFrameView;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import me.jalvelix.android.R;

public class RecommendedFreeCoursesView extends BaseFrameView implements CourseGalleryAdapter.OnCourseClickListener, OnContentExposureListener<CourseItem> {

    @BindView (R.id.vp_discovery_galley)
    LoopRecyclerViewPager vpDiscoveryGalley;
    @BindView(R.id.tiv_title_label)
    TitleImageView titleImageView;


    private CourseGalleryAdapter adapter;

    private OnRecommendedFreeCourseListener courseListener;
    private OnContentExposureListener<CourseItem> exposureListener;

    public RecommendedFreeCoursesView(Context context) {
        super(context);
    }

    public RecommendedFreeCoursesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedFreeCoursesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recommend_free_courses;
    }

    @Override
    protected void initView(Context context) {
        // Horizontal, non-reversed linear layout, so the gallery pages sideways from left to
        // right.
        vpDiscoveryGalley.setLayoutManager(LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false)
                .createLayoutManager((getContext())));
        adapter = new CourseGalleryAdapter(getContext());
        // The view registers itself for both callbacks and relays them, so outside code never
        // talks to the adapter directly.
        adapter.setListener(this);
        adapter.setCallback(this);
        vpDiscoveryGalley.setTriggerOffset(0.15f);
        vpDiscoveryGalley.setFlingFactor(0.25f);
    }


    /**
     * Hides the whole section with gone when the data is null, when its order factor is -1, or
     * when its course list is empty; otherwise it makes the section visible again and shows the
     * new courses.
     */
    public void showCourses(FreeCourse freeCourse) {
        if (freeCourse == null || freeCourse.getOrderFactor() == -1 ||
                CollectionUtils.isEmpty(freeCourse.getFreeCourses())) {
            ViewHelper.hideGone(this);
            return;
        }
        ViewHelper.showIfHidden(this);
        titleImageView.setSubTitle(freeCourse.getSubTitle());
        // The adapter's list is cleared and refilled in place rather than replaced, so the adapter
        // keeps the same list instance across calls.
        if (adapter.getItems().size() > 0) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(freeCourse.getFreeCourses());
        // The adapter is attached only once data first arrives; later calls just tell it the data
        // changed.
        if (vpDiscoveryGalley.getAdapter() == null) {
            vpDiscoveryGalley.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCourseAction(@NonNull CourseItem course, String event) {
        if (courseListener != null) {
            courseListener.onCourseSelected(course, event);
        }
    }

    @Override
    public void onExposure(CourseItem course) {
        if (exposureListener != null) {
            exposureListener.onExposure(course);
        }
    }

    public void setOnRecommendedFreeCourseListener(OnRecommendedFreeCourseListener courseListener) {
        this.courseListener = courseListener;
    }

    public void setOnContentExposureListener(OnContentExposureListener<CourseItem> exposureListener) {
        this.exposureListener = exposureListener;
    }

    public interface OnRecommendedFreeCourseListener {
        void onCourseSelected(@NonNull CourseItem course, String event);
    }

}
