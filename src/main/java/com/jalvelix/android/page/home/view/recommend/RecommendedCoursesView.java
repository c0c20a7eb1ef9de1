/*
 * Lists course items in a linear RecyclerView and passes adapter events outward. Item clicks go to
 * an OnItemClickListener and exposures go to an OnContentExposureListener of CourseItem. initView
 * creates the adapter and registers this view as both of its listeners, so getItems and setItems
 * need initView to have run first. Both outward listeners are optional, and when one is not set
 * its events are dropped.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.page.home.adapter.RecommendedCoursesAdapter;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

/**
 * OnContentExposureListener is implemented raw, so onExposure receives Object. Any item that is not
 * a CourseItem throws ClassCastException in the cast.
 */
public class RecommendedCoursesView extends BaseFrameView
        implements RecommendedCoursesAdapter.RecommendedCoursesListener
                , OnContentExposureListener {

    @BindView(R.id.ry_recommend_courses)
    RecyclerView ryRecommendCourses;

    private RecommendedCoursesAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnContentExposureListener<CourseItem> exposureListener;

    public RecommendedCoursesView(Context context) {
        super(context);
    }

    public RecommendedCoursesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedCoursesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recommend_courses;
    }

    @Override
    protected void initView(Context context) {
        // Nested scrolling is turned off a few lines below, so the list does not scroll on its own
        // inside a scrolling parent.
        ryRecommendCourses.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        adapter = new RecommendedCoursesAdapter(getContext());
        adapter.setRecommendedCoursesListener(this);
        adapter.setItemExposureListener(this);
        ryRecommendCourses.setAdapter(adapter);
        ryRecommendCourses.setNestedScrollingEnabled(false);
    }

    @Override
    public void onExposure(Object item) {
        notifyExposure((CourseItem) item);
    }

    @Override
    public void onCoursesItemClick(@NonNull CourseItem item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Public, so callers can report an exposure directly as well as through the adapter callback
     * above.
     */
    public void notifyExposure(CourseItem item) {
        if (exposureListener != null) {
            exposureListener.onExposure(item);
        }
    }


    /**
     * Returns whatever list the adapter holds, not a copy made here.
     */
    public List<CourseItem> getItems() {
        return adapter.getItems();
    }

    public void setItems(List<CourseItem> items) {
        adapter.setItems(items);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public RecommendedCoursesView setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull CourseItem course);
    }

    public void setOnContentExposureListener(OnContentExposureListener<CourseItem> listener) {
        this.exposureListener = listener;
    }
}
