/*
 * Recycler adapter that shows course items as gallery cards. onBindViewHolder casts each item and
 * passes it to bindCourse, which fills the title, tag line and banner image, wires a root click
 * and reports an exposure. Clicks go through onCourseClicked, which drops fast repeats and hands
 * the course and its action URI to the listener given to setListener. The callback given to
 * setCallback fires on every bind, so a card that is rebound when it scrolls back into view
 * reports again.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;

import me.jalvelix.android.R;

/**
 * <p>
 * 课程列表适配器
 */

public class CourseGalleryAdapter extends ConvertRecyclerAdapter {
    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    private OnCourseClickListener listener;
    private com.jalvelix.android.utils.crash.OnContentExposureListener<CourseItem> callback;

    @Override
    public void onBindViewHolder(ViewFinder idFinder, Object item, int position) {
        // Every item in this adapter must be a CourseItem; any other type throws
        // ClassCastException here.
        CourseItem course = (CourseItem) item;
        bindCourse(idFinder, course, position);
    }

    public CourseGalleryAdapter(Context context) {
        super(context);
    }

    /**
     * 获得具体的接口实现类
     *
     * @param listener 接口实例
     * @return {@link CourseGalleryAdapter} 课程列表适配器
     */
    public CourseGalleryAdapter setListener(OnCourseClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 课程点击事件回调接口
     */
    public interface OnCourseClickListener {
        void onCourseAction(CourseItem course, String actionUri);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommended_course_daily_gallery;
    }

    public void bindCourse(ViewFinder finder, final CourseItem course, int pos) {
        finder.getTextView(R.id.text_recommended_course_gallery_title).setText(course.getTitle());
        // The tags are prefixed with "# ": if getTags returns "Yoga", the label reads "# Yoga".
        finder.getTextView(R.id.text_recommended_course_gallery_type).setText(String.format("# %s", course.getTags()));
        loadFillImage(
                finder.getSimpleDraweeView(R.id.img_recommended_course_gallery_drawee),
                course.getBannerPicUri(), null
        );
        finder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseClicked(course, v);
            }
        });
        // The exposure is optional and is reported on each bind, not once per course.
        if (callback != null) {
            callback.onExposure(course);
        }
    }

    final void onCourseClicked(CourseItem item, View view) {
        // A fast double click and a missing listener both make the click a no-op.
        if (!ClickUtils.isFastDoubleClick() && listener != null) {
            listener.onCourseAction(item, item.getActionUri());
        }
    }

    public void setCallback(com.jalvelix.android.utils.crash.OnContentExposureListener<CourseItem> callback) {
        this.callback = callback;
    }
}
