/*
 * A PagerAdapter that shows one page per CourseItem, each 81% of the pager's width so that the
 * neighbouring pages show at the edges. setCourses copies the list, grows or shrinks a pool of
 * inflated item views to one per course, and notifies. instantiateItem fills the pooled view at
 * the same index with the title, tags and banner image, reports the item to itemBinder, wires the
 * click, and attaches the view. Clicks pass a 1500 ms fast-click check before reaching
 * OnCourseClickListener. reset drops both listeners and empties both lists.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 推荐课程 Adapter
 *
 */
public class RecommendCoursesAdapter extends PagerAdapter {

    /**
     * 设置页面宽度比例
     */
    private static final float PAGE_WIDTH = 0.81f;

    /**
     * Receives the tapped course's id, title and action URI, in that order.
     */
    public interface OnCourseClickListener {

        /**
         * 用户点击某个推课件项目
         *
         * @param uri 点击的项目动作
         */
        void onCourseAction(String id, String title, String uri);

    }

    /**
     * courses and itemViews stay index-aligned: itemViews.get(i) is the page for courses.get(i).
     */
    private List<CourseItem> courses;
    private List<View>       itemViews;
    private OnCourseClickListener listener;
    /**
     * Called each time a page is instantiated; since getItemPosition forces pages to be rebuilt,
     * one course can be reported several times.
     */
    private OnContentExposureListener<CourseItem> itemBinder;

    @Inject
    RecommendCoursesAdapter() {
        courses = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // Every page takes 0.81 of the pager width, whatever its position.
        return PAGE_WIDTH;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no courses there is no view to return, so null is returned.
        if (courses.size() == 0) {
            return null;
        }
        CourseItem item = courses.get(position);
        View view = itemViews.get(position);
        // The URI stays empty for a null item. The empty branch then calls setImageURI("") so that
        // the pooled view does not keep an older image.
        String imgUri = "";
        if (item != null) {
            if (itemBinder != null) {
                itemBinder.onExposure(item);
            }
            imgUri = item.getBannerPicUri();
            ViewHelper.findTextView(view, R.id.text_recommended_course_gallery_title).setText(item.getTitle());
            ViewHelper.findTextView(view, R.id.text_recommended_course_gallery_type)
                    .setText(String.format("# %s", item.getTags()));
        }
        if (StringUtils.isEmpty(imgUri)) {
            ViewHelper.findSimpleDraweeView(view, R.id.img_recommended_course_gallery_drawee).setImageURI("");
        } else {
            final ImageLoaderUtils.FrescoLoadHelper loadHelper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
            loadHelper.loadUrlWithOptions(ViewHelper.findSimpleDraweeView(view, R.id.img_recommended_course_gallery_drawee),
                                          loadHelper.getScaledUri(imgUri, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL), null);
        }
        // A null item gets no click listener, which also clears one left on the pooled view by an
        // earlier course.
        view.setOnClickListener(item == null ? null : v -> onCourseClick(item, v));
        // Detaches the pooled view from the container if it still has a parent, because addView
        // throws for a view that already has one.
        if (view.getParent() != null) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    void onCourseClick(CourseItem course, View view) {
        if (ClickUtils.isFastClick(1500L)) {
            return; //点击速度过快则可直接拦截
        }
        // Taps that pass the fast-click check are dropped silently while no listener is set.
        if (listener == null) {
            return;
        }
        listener.onCourseAction(course.getId(), course.getTitle(), course.getActionUri());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages with the
        // current data.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When the list is empty nothing is removed.
        if (getCount() <= 0) {
            return;
        }
        container.removeView((View) object);
    }

    /**
     * @return 返回今天在推课件中所处的 Gallery 端，其中周一下标为 0，周日下标为 6
     */
    public int getTodayIndex() {
        // In Calendar, DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Sunday maps to 6 and
        // every other day to index - 2, so Monday (2) gives 0 and Saturday (7) gives 5.
        int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return index == Calendar.SUNDAY ? 6 : index - 2;
    }

    /**
     * 设置监听
     *
     * @param listener OnCourseClickListener
     */
    public void setListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public void setItemBinder(OnContentExposureListener<CourseItem> itemBinder) {
        this.itemBinder = itemBinder;
    }

    /**
     * 外部设置数据并通知刷新
     *
     * @param courses 推课件每日数据
     */
    public void setCourses(Context context, List<CourseItem> courses) {
        // A null list is ignored and the current courses and pages are kept.
        if (courses == null) {
            return;
        }
        this.courses.clear();
        this.courses.addAll(courses);
        int dayCount = courses.size(); //星期数
        if (itemViews == null) {
            itemViews = new ArrayList<>(this.courses.size());
            for (int index = 0; index < dayCount; index++) {
                View view = createItemView(context);
                itemViews.add(view);
            }
        } else {
            int oldSize = itemViews.size();
            // Removes the view at index dayCount, oldSize - dayCount times. Example: with 7 old
            // views and 5 courses, index 5 is removed twice, leaving 5 views.
            if (oldSize > dayCount) {
                for (int i = dayCount; i < oldSize; i++) {
                    itemViews.remove(dayCount); //移除旧的多出来的
                }
            } else {
                // Inflates and appends views until there is one per course.
                while (itemViews.size() < dayCount) {
                    itemViews.add(createItemView(context));
                }
            }
        }
        // The pager learns the new count at once, before its next layout.
        notifyDataSetChanged();
    }

    /**
     * Empties both lists without notifying. itemViews is left empty rather than null, so the next
     * setCourses regrows it through the while loop.
     */
    public void reset() {
        itemBinder = null;
        listener = null;
        if (courses != null) {
            courses.clear();
        }
        if (itemViews != null) {
            itemViews.clear();
        }
    }

    private View createItemView(Context context) {
        return View.inflate(context, R.layout.item_recommended_course_daily_gallery, null);
    }

}
