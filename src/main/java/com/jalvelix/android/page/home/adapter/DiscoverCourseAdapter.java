/*
 * Recycler adapter that fills each row of a course list from one CourseInfo, using the same layout
 * whatever the view type. Binding writes the title, the description and a lecturer line, then
 * loads the cover image or clears it.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.utils.ClickUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;

public class DiscoverCourseAdapter extends ConvertRecyclerAdapter<CourseInfo> {

    /**
     * The context is handed to the base adapter. The resize step below reads it back to convert dp
     * to pixels.
     */
    public DiscoverCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discover_list;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, CourseInfo item, int position) {
        bindCourseInfo(holder, item, position);
    }

    /**
     * Public, so other code can bind a course row into its own ViewFinder; the position is not
     * read. The lecturer line joins name and title with a pipe, giving "Name | Title".
     * getLecturer() must not be null, since it is dereferenced twice with no check.
     */
    public void bindCourseInfo(ViewFinder finder, CourseInfo courseInfo, int position) {
        finder.getTextView(R.id.tv_discover_title).setText(courseInfo.getTitle());
        finder.getTextView(R.id.tv_discover_dec).setText(courseInfo.getDesc());
        finder.getTextView(R.id.tv_discover_master).setText
                (courseInfo.getLecturer().getName() + " | " + courseInfo.getLecturer().getTitle());
        // With a null or empty cover URI no load is requested, and a recycled view's previous
        // image is cleared. The cover is requested at 75dp square, converted for this context.
        if (!TextUtils.isEmpty(courseInfo.getCoverUri())) {
            loadLittleImage(finder.getSimpleDraweeView(R.id.sdv_img), courseInfo.getCoverUri(),
                    new ResizeOptions(
                            ClickUtils.dpToPx(context, 75.0F),
                            ClickUtils.dpToPx(context, 75.0F)
                    ));
        } else {
            finder.getSimpleDraweeView(R.id.sdv_img).setImageURI((Uri) null);
        }
    }
}
