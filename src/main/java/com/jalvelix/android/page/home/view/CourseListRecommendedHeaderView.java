/*
 * A course-list header that shows a two-column grid of recommended catalogs plus a child panel.
 * bindRecCourses fills the grid and then either shows the first child's name, age, tags and avatar
 * or, when there is no child data, a prompt row whose text depends on login state. initView
 * creates the adapter and records today's year, month and day, and formatChildAge later compares
 * ages against that date. Taps on grid items, the child panel, the prompt row and the tag line
 * start other screens or route through UriRouter, and each such action logs an analytics event.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.TagBean;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.home.BabyRecommendActivity;
import com.jalvelix.android.page.home.TrainingEmphasisActivity;
import com.jalvelix.android.page.home.adapter.CourseListRecommendedAdapter;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.user.KidInfoEditActivity;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.List;

import me.jalvelix.android.R;

public class CourseListRecommendedHeaderView extends BaseFrameView implements ConvertRecyclerAdapter.OnListItemClickListener<Catalog>, ConvertRecyclerAdapter.ContentExposureListener<Catalog> {

    /**
     * Created in initView and refilled by every bindRecCourses call that gets a non-null
     * RecCourses.
     */
    private CourseListRecommendedAdapter recommendAdapter;

    /**
     * These are read once in initView. Calendar.MONTH is zero-based, but formatChildAge uses only
     * differences of month values, so the base cancels out.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    public CourseListRecommendedHeaderView(Context context) {
        super(context);
    }

    public CourseListRecommendedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseListRecommendedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_main_course_list_header_recommended;
    }

    @Override
    protected void initView(Context context) {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        recommendAdapter = new CourseListRecommendedAdapter(getContext());
        // Two columns of catalog cards.
        ryCourseChildRecommended.setLayoutManager(LayoutManagers.grid(2).createLayoutManager(getContext()));
        ryCourseChildRecommended.setAdapter(recommendAdapter);
        recommendAdapter.setOnListItemClickListener(this);
        recommendAdapter.setOnListItemContentExposureListener(this);
        // Both child rows start hidden, and bindRecCourses later shows exactly one of them.
        rlChildInfoAdd.setVisibility(GONE);
        rlChildInfoLayout.setVisibility(GONE);
    }

    public void bindRecCourses(RecCourses recCourses) {
        if (null != recCourses) {
            // Catalog items are replaced even when no child panel is shown.
            recommendAdapter.setItems(recCourses.getCatalogs());
            UserInfoBean userInfoBean = recCourses.getUserInfoBean();
            // Only the first child is shown; any further children are ignored.
            if (null != userInfoBean && CollectionUtils.isNotEmpty(userInfoBean.getChildren())) {
                rlChildInfoAdd.setVisibility(GONE);
                rlChildInfoLayout.setVisibility(VISIBLE);

                KidInfo kidInfo = userInfoBean.getChildren().get(0);
                // A gender of 1 counts as a boy. Any other value picks the girl name fallback and
                // avatar placeholder.
                boolean isMale = kidInfo.getGender() == 1;
                String kidsName = !TextUtils.isEmpty(kidInfo.getName()) ? kidInfo.getName() : getContext().getString(isMale ? R.string.text_kids_name_empty_boy : R.string.text_kids_name_empty_girl);
                tvCourseChildName.setText(kidsName);
                tvCourseChildAge.setText(formatChildAge(getContext(), kidInfo.getBirthday()));
                // buildTagsText also sets or clears the tag line's click handler as a side effect.
                tvCourseChildTag.setText(buildTagsText(recCourses.getTags()));

                // The placeholder is set before the load so the gender-specific image shows until
                // the avatar arrives.
                imgCourseChildAvatar.getHierarchy().setPlaceholderImage(isMale ? R.drawable.ic_avatar_kids_ph_boy : R.drawable.ic_avatar_kids_ph_girl);
                ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper().loadImage(imgCourseChildAvatar, Uri.parse(kidInfo.getAvatar()), null);
                // The exposure event is logged only when a child panel is shown.
                JalvelixApplication.getInstance().getAnalyticsManager().trackEvent("课程", "推荐曝光");
            } else {
                // With no child, logged-out users are offered sign-in and logged-in users are
                // asked to add a child. onClick branches on the same login check when the row is
                // tapped.
                tvCourseAddTitle.setText(!AppStats.getInstance().isLoggedIn() ? "登录享推荐" : "添加孩子信息");
                rlChildInfoAdd.setVisibility(VISIBLE);
                rlChildInfoLayout.setVisibility(GONE);
            }
        } else {
            // A null RecCourses gets the same prompt state but leaves the grid's current items in
            // place.
            tvCourseAddTitle.setText(!AppStats.getInstance().isLoggedIn() ? "登录享推荐" : "添加孩子信息");
            rlChildInfoAdd.setVisibility(VISIBLE);
            rlChildInfoLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onListItemClicked(Catalog item) {
        onCatalogClicked(item);
    }

    @Override
    public void onContentExposure(Catalog item) {
        onCatalogExposed(item);
    }

    /**
     * UriRouter normalises the catalog's action URI before createIntent. The click is logged with
     * the catalog title as the label.
     */
    public void onCatalogClicked(Catalog catalog) {
        UriRouter.createIntent(getContext(), UriRouter.normalizeUri(catalog.getActionUri()));
        JalvelixApplication.getInstance().getAnalyticsManager().trackLabeledEvent("课程", "推荐课程点击", catalog.getTitle());
    }

    public void onCatalogExposed(Catalog catalog) {
        /*
         * donothing here
         */
    }

    /**
     * Joins the non-empty tag names with " / ", skipping null entries and blank names; for example
     * A, null, empty, B gives "A / B". A null or empty list instead returns a prompt and makes the
     * tag line open the training-emphasis screen. A list holding only blank names returns an empty
     * string with no click handler.
     */
    private String buildTagsText(List<TagBean> tagList) {
        StringBuilder tagText = new StringBuilder();
        if (CollectionUtils.isNotEmpty(tagList)) {
            int tagSize = tagList.size();
            int tagIndex = 0;
            while (tagIndex < tagSize) {
                TagBean bean = tagList.get(tagIndex);

                if (null != bean) {
                    String tagName = bean.getName();
                    if (!TextUtils.isEmpty(tagName)) {
                        if (tagText.length() > 0) tagText.append(" / ");
                        tagText.append(tagName);
                    }
                }
                tagIndex++;
            }
            // Clears a handler left from an earlier bind that had no tags, so tapping real tags
            // does nothing.
            tvCourseChildTag.setOnClickListener(null);
        } else {
            tagText.append("请选择培养重点，课程推荐更精准 >>");
            tvCourseChildTag.setOnClickListener(this::onTrainingEmphasisClick);
        }

        return tagText.toString();
    }

    void onTrainingEmphasisClick(View view) {
        getContext().startActivity(new Intent(getContext(), TrainingEmphasisActivity.class).putExtra("from_jump", 2));
        JalvelixApplication.getInstance().getAnalyticsManager().trackEvent("课程", "培养重点点击");
    }

    /**
     * A fixed 30-day month that only separates the days-only case from the calendar-based ages.
     */
    private static final long MONTH_MILLIS = 30L * 24L * 60L * 60L * 1000L;

    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private static final long DELAY = 600L;

    // Describes the child's age, comparing the birthday with the date captured in initView.
    private String formatChildAge(Context context, long birthdayInMillis) {
        long nowInMillis = Calendar.getInstance().getTimeInMillis();
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(birthdayInMillis);
        int birthdayYear = birthday.get(Calendar.YEAR);
        int birthdayMonth = birthday.get(Calendar.MONTH);
        int birthdayDay = birthday.get(Calendar.DAY_OF_MONTH);

        String result;

        // age is measured in milliseconds. Up to 30 days it is shown in days, rounded up: 2 days
        // plus one hour gives 3 days, exactly 30 days gives the 1-month string, and 0 gives 0
        // days.
        long age = nowInMillis - birthdayInMillis;
        if (age <= MONTH_MILLIS) {
            int ageWithDays = (int) (age / DAY_MILLIS);
            int ageInDays = ageWithDays + ((age % DAY_MILLIS == 0) ? 0 : 1);
            result = age == MONTH_MILLIS ? context.getString(R.string.text_holder_kids_age_months, 1)
                    : context.getString(R.string.text_holder_kids_age_days, ageInDays);
        } else {
            // Within the same calendar year, months and days are calendar differences, and a month
            // is borrowed when the day of month has not yet been reached. For example, birth month
            // index 2 day 20 with today at month index 4 day 5 gives 2 months and -15 days. That
            // becomes 1 month with -15 plus whatever DateUtils.daysInMonthBefore(currentYear,
            // currentMonth) returns.
            if (birthdayYear == currentYear) {
                int months = currentMonth - birthdayMonth;
                int days = currentDay - birthdayDay;
                if (days < 0) {
                    months -= 1;
                    days += DateUtils.daysInMonthBefore(currentYear, currentMonth);
                }
                // A whole number of months omits the day count from the text.
                if (days == 0) {
                    result = context.getString(R.string.text_holder_kids_age_months, months);
                } else {
                    result = context.getString(R.string.text_holder_kids_age_months_day, months, days);
                }
            } else {
                // Across different years, days are ignored and only the year and month differences
                // count.
                int years = currentYear - birthdayYear;
                int months = currentMonth - birthdayMonth;
                // For example, 3 years apart with current month index 5 against birth month index
                // 2 gives 3 years and 3 months.
                if (months > 0) {
                    result = context.getString(R.string.text_holder_kids_age_years_month, years, months);
                } else {
                    // Under 10 years, a negative month difference borrows a year. For example, 1
                    // year apart with -4 months becomes 0 years and 8 months, which is shown in
                    // months only.
                    if (years < 10 && months != 0) {
                        years -= 1;
                        months += 12;

                        if (years > 0) {
                            result = context.getString(R.string.text_holder_kids_age_years_month, years, months);
                        } else {
                            result = context.getString(R.string.text_holder_kids_age_months, months);
                        }
                    } else {
                        // This branch is reached when the month difference is 0 or the gap is 10
                        // years or more. A negative month difference then drops a year without
                        // showing months: 15 years and -1 month gives 14. Anything over 12 is
                        // shown as the count with a fixed suffix instead of the years string.
                        if (months < 0) years -= 1;
                        if (years > 12) {
                            result = String.valueOf(years + "岁+");
                        } else {
                            result = context.getString(R.string.text_holder_kids_age_years, years);
                        }
                    }
                }
            }
        }
        return result;
    }

    @BindView(R.id.ry_course_child_recommended)
    RecyclerView ryCourseChildRecommended;

    @BindView(R.id.tv_course_child_name)
    TextView tvCourseChildName;

    @BindView(R.id.tv_course_child_add)
    TextView tvCourseAddTitle;

    @BindView(R.id.tv_course_child_tag)
    TextView tvCourseChildTag;

    @BindView(R.id.tv_course_child_age)
    TextView tvCourseChildAge;

    @BindView(R.id.img_course_child_avatar)
    SimpleDraweeView imgCourseChildAvatar;

    @BindView(R.id.rl_child_info_add)
    RelativeLayout rlChildInfoAdd;

    @BindView(R.id.rl_child_info_layout)
    RelativeLayout rlChildInfoLayout;

    /**
     * The prompt row opens the add-child editor, using the KID_ADD action, for logged-in users and
     * sign-in otherwise. The avatar, name, age and details views all open BabyRecommendActivity.
     * Each branch logs its own analytics label.
     */
    @OnClick({R.id.rl_child_info_add, R.id.img_course_child_avatar, R.id.tv_course_child_name, R.id.tv_course_child_age, R.id.ll_details})
    void onClick(View view) {
        if (view.getId() == R.id.rl_child_info_add) {
            if (AppStats.getInstance().isLoggedIn()) {
                Intent intent = new Intent("me.jalvelix.android.action.KID_ADD");
                intent.setClass(getContext(), KidInfoEditActivity.class);
                getContext(). startActivity(intent);
                JalvelixApplication.getInstance().getAnalyticsManager().trackLabeledEvent("课程", "推荐介绍点击", "引导添加孩子信息");
            } else {
                getContext().startActivity(new Intent(getContext(), SignInActivity.class));
                JalvelixApplication.getInstance().getAnalyticsManager().trackLabeledEvent("课程", "推荐介绍点击", "引导注册");
            }
        } else if (view.getId() == R.id.img_course_child_avatar || view.getId() == R.id.tv_course_child_name || view.getId() == R.id.tv_course_child_age || view.getId() == R.id.ll_details) {
            getContext().startActivity(new Intent(getContext(), BabyRecommendActivity.class));
            JalvelixApplication.getInstance().getAnalyticsManager().trackLabeledEvent("课程", "推荐介绍点击", "推荐介绍");
        }
    }
}
