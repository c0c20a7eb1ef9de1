/*
 * Shows recommended courses as rows with price, course name, the first lecturer's name and an
 * intro image, filling each row through the base adapter's ViewFinder.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommended;
import com.jalvelix.android.utils.collection.CollectionUtils;

import java.util.List;

import me.jalvelix.android.R;

public class RecommendedAdapter extends ConvertRecyclerAdapter<CourseRecommended> {

    public RecommendedAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_course_recommended;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, CourseRecommended item, int position) {
        bindRecommended(finder, item, position);
    }

    public void bindRecommended(ViewFinder finder, CourseRecommended recommended, int pos) {
        // The unit suffix is added only when getPayIn equals "RMB" exactly; any other value,
        // including null, shows the price with no unit.
        String unit = TextUtils.equals("RMB", recommended.getPayIn()) ? "元" : "";
        finder.getTextView(R.id.tv_course_recommended_price).setText(recommended.getPrice() + unit);
        finder.getTextView(R.id.tv_course_recommended_title).setText(recommended.getCourseName());
        finder.getTextView(R.id.tv_course_recommended_user).setText(getFirstMasterName(recommended.getMasters()));
        loadLittleImage(finder.getSimpleDraweeView(R.id.img_course_recommended), recommended.getIntroPic(), null);
    }
    private String getFirstMasterName(List<Lecturer> masters) {
        // A null or empty lecturer list yields an empty name, so a reused row shows no leftover
        // lecturer; with two lecturers only the first one's name appears.
        return CollectionUtils.isNotEmpty(masters) ? masters.get(0).getName() : "";
    }
}
