/*
 * Shows a list of tag strings as TextViews in a FlowLayout, capping the count at three.
 */
package com.jalvelix.android.page.course.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.android.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import me.jalvelix.android.R;

public class CourseGuideTagAdapter extends TagAdapter {

    public CourseGuideTagAdapter(List datas) {
        super(datas);
    }

    /**
     * Items must be Strings; any other type fails the cast.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object tag) {
        return createTagView(parent, position, (String) tag);
    }

    // shows at most three tags
    @Override
    public int getCount() {
        // Five tags give a count of 3, two tags give 2.
        return super.getCount() <= 3 ? super.getCount() : 3;
    }

    public View createTagView(FlowLayout parent, int position, String tag) {
        // Inflated with a null parent, so layout attributes on the layout's root are not applied.
        TextView tagView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_guide_tag, null);
        tagView.setText(tag);
        return tagView;
    }
}
