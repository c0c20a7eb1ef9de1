/*
 * Screen that shows age-based recommendation text together with the first child's avatar, name and
 * age. onInitData stores today's date fields, hides the center panel and asks BabyTagPresenter to
 * load. The presenter answers through showBabyInfo, which fades the panel in and fills the views.
 * formatKidAge turns a birthday into text against the stored date: days up to 30 days, months (and
 * days) within the same calendar year, and otherwise years and months.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.page.home.presenter.BabyTagPresenter;
import com.jalvelix.android.page.home.view.BabyInfoView;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class BabyRecommendActivity extends BaseActivity<BaseComponent, BabyTagPresenter> implements BabyInfoView {

    private static final long DAY_MILLIS = 86_400_000L;
    /**
     * A month is taken as exactly 30 days, used only for the switch from day counts to calendar
     * months.
     */
    private static final long MONTH_MILLIS = 30 * DAY_MILLIS;
    private static final long SHORT_DELAY_MILLIS = 600L;

    /**
     * Today's date is captured once in onInitData and read by formatKidAge. The month field is
     * zero-based, like the birthday month it is compared with.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    @Inject
    BabyTagPresenter presenter;

    @BindView(R.id.center)
    LinearLayout centerLayout;
    @BindView(R.id.img_course_child_avatar)
    SimpleDraweeView imgCourseChildAvatar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_selected_tag)
    TextView tvSelectedTag;
    @BindView(R.id.tv_course_child_age)
    TextView tvCourseChildAge;
    @BindView(R.id.tv_course_child_name)
    TextView tvCourseChildName;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent parent) {
        return buildComponent(parent);
    }

    @Nullable
    @Override
    protected BabyTagPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_recommend;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {

        setupToolbar(true,"推荐介绍");

        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DATE);

        // The panel starts fully transparent and becomes visible only when showBabyInfo animates
        // it in.
        centerLayout.setAlpha(0);

        getPresenter().loadBabyInfo();

    }

    @Nullable
    protected ActivityInjector buildComponent(ActivityComponent parent) {
        ActivityInjector dialogInjector = parent.activityInjector();
        dialogInjector.inject(this);
        return dialogInjector;
    }

    @Nullable
    public BabyTagPresenter getPresenter() {
        // Every call attaches this view again, so createPresenter receives a presenter that
        // already has its view.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initContentView() {

    }

    @Override
    public void showBabyInfo(@NonNull BabyInfo babyInfoBean) {

        tvDesc.setText(babyInfoBean.getFeatureByAge());
        List<KidInfo> children = babyInfoBean.getUserInfoBean().getChildren();

        centerLayout.animate()
                .alpha(1)
                .setDuration(400)
                .start();

        // Only the first child is shown. With no children, the age, name and avatar views keep
        // whatever the layout gives them.
        if (CollectionUtils.isNotEmpty(children)) {

            KidInfo kid = children.get(0);
            // Gender code 1 is treated as boy; any other value picks the girl placeholder and
            // fallback name.
            boolean isBoy = kid.getGender() == 1;

            tvCourseChildAge.setText(formatKidAge(this, kid.getBirthday()));

            imgCourseChildAvatar.getHierarchy().setPlaceholderImage(isBoy ? R.drawable.ic_avatar_kids_ph_boy : R.drawable.ic_avatar_kids_ph_girl);
            // An empty name falls back to a gender label.
            tvCourseChildName.setText(TextUtils.isEmpty(kid.getName()) ? (isBoy ? "男宝" : "女宝") : kid.getName());
            FrescoHelperProvider.getFrescoHelper().loadImage(imgCourseChildAvatar, Uri.parse(kid.getAvatar()), null);

        }

    }

    /**
     * 计算孩子年龄文字
     *
     * @param millis 孩子生日毫秒数
     */
    private String formatKidAge(Context context, long millis) {

        long nowMillis = Calendar.getInstance().getTimeInMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        // m is the age in milliseconds; at or below 30 days the text is a day count.
        long m = nowMillis - millis;
        String formatKidAge = "";
        if (m <= MONTH_MILLIS) {

            int d = (int) (m / DAY_MILLIS);
            // Partial days round up: an m of 36 hours gives 1 whole day plus a remainder, so 2
            // days.
            d = m % DAY_MILLIS == 0 ? d : d + 1;
            // Exactly 30 days shows as 1 month rather than 30 days.
            if (m == MONTH_MILLIS) {
                formatKidAge = context.getString(R.string.text_holder_kids_age_months, 1);
            } else {
                formatKidAge = context.getString(R.string.text_holder_kids_age_days, d);
            }

        } else {

            // Same calendar year: months are taken from the month difference, borrowing one month
            // when today's day of the month is earlier than the birth day.
            if (year == todayYear) {

                int d = todayDay - date;
                int months = todayMonth - month;
                if (d < 0) {
                    months -= 1;
                    // Example: born March 20, today June 5. Then d is -15 and months is 3; months
                    // becomes 2, and if daysInMonthBefore returns 31, d becomes 16, giving "2
                    // months 16 days".
                    d += DateUtils.daysInMonthBefore(todayYear, todayMonth);
                }

                if (d == 0) {
                    formatKidAge = context.getString(R.string.text_holder_kids_age_months, months);
                } else {
                    formatKidAge = context.getString(R.string.text_holder_kids_age_months_day, months, d);
                }

            } else {

                // Different years: only years and months are compared; the day of the month is
                // ignored.
                int yearGap = todayYear - year;
                int monthGap = todayMonth - month;

                if (monthGap > 0) {

                    formatKidAge = context.getString(R.string.text_holder_kids_age_years_month, yearGap, monthGap);

                } else {

                    // A negative month gap under ten years borrows a year. Example: born August
                    // 2019, today March 2021 gives yearGap 2 and monthGap -5, which become 1 year
                    // 7 months.
                    if (yearGap < 10 && monthGap != 0) {

                        yearGap -= 1;
                        monthGap += 12;
                        if (yearGap > 0) {
                            formatKidAge = context.getString(R.string.text_holder_kids_age_years_month, yearGap, monthGap);
                        } else {
                            // If the borrow leaves zero years, only months are shown. Example:
                            // born November 2020, today February 2021 gives yearGap 1 and monthGap
                            // -9, which become 3 months.
                            formatKidAge = context.getString(R.string.text_holder_kids_age_months, monthGap);
                        }

                    } else {

                        // Reached when monthGap is 0, giving whole years, or when ten or more
                        // years meet a negative gap, which drops a year. Example: yearGap 12 and
                        // monthGap -3 give 11 years.
                        formatKidAge = context.getString(R.string.text_holder_kids_age_years, monthGap < 0 ? yearGap - 1 : yearGap);

                    }

                }

            }
        }

        return formatKidAge;

    }

    @Override
    public void setUpdating(boolean isUpdating) {

    }

    @OnClick(R.id.tv_selected_tag)
    void goSelectedTag() {
        // The extra from_jump set to 2 tells TrainingEmphasisActivity which screen it was opened
        // from.
        startActivity(new Intent(this, TrainingEmphasisActivity.class).putExtra("from_jump", 2));
    }

}
