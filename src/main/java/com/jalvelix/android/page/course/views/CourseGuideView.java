/*
 * Shows the course purchase summary: tags in a flow layout, the price with its unit, an original
 * or promotional price line, the title, a visit count and a promotion countdown. initView strikes
 * through the original-price text and hides both secondary price views once. bindCourse then fills
 * everything from a CourseInfo and reveals only the lines that have data. formatPromotionCountdown
 * computes the countdown against the device clock at bind time, and the text is not refreshed
 * afterwards.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.course.views.adapter.CourseGuideTagAdapter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.format.VisitCountFormatter;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.TagViewFlowLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.jalvelix.android.R;

public class CourseGuideView extends BaseFrameView {

    @BindView(R.id.text_course_price_original)
    TextView mOriginalPriceText;

    @BindView(R.id.tv_course_guide_title)
    TextView tvCourseGuideTitle;

    @BindView(R.id.ll_text)
    ViewGroup llPriceLayout;

    @BindView(R.id.tv_course_price_discount)
    TextView tvCoursePriceDiscount;

    @BindView(R.id.tv_course_guide_integral)
    TextView tvCoursePriceText;

    @BindView(R.id.tv_course_guide_integral_unit)
    TextView tvCoursePriceTextUnit;

    @BindView(R.id.text_course_price_time)
    TextView tvCoursePriceTimeLine;

    @BindView(R.id.flow_course_guide_layout)
    TagViewFlowLayout flowCourseGuideLayout;

    @BindView(R.id.tv_course_guide_people)
    TextView tvCoursePeopleCount;

    public CourseGuideView(Context context) {
        super(context);
    }

    public CourseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_guide;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The strike-through flag is OR-ed onto the existing paint flags, so the other text
        // styling is kept.
        mOriginalPriceText.setPaintFlags(mOriginalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mOriginalPriceText.setText("");
        ViewHelper.hideGone(mOriginalPriceText);
        ViewHelper.hideGone(tvCoursePriceDiscount);
    }

    public void bindCourse(CourseInfo data) {
        String tags = data.getTags();
        if (tags != null) {
            // Tags are split on each single space: "a b" gives two tags, while two spaces in a row
            // give an empty tag between them. A null tag string hides the flow layout instead.
            List<String> dataTags = Arrays.asList(tags.split("[ ]"));
            CourseGuideTagAdapter adapter = new CourseGuideTagAdapter(dataTags);
            flowCourseGuideLayout.setAdapter(adapter);
        } else {
            flowCourseGuideLayout.setVisibility(GONE);
        }

        boolean hasTradePrice = !TextUtils.isEmpty(data.getPriceOrigin());
        boolean hasPromotion = !TextUtils.isEmpty(data.getShortPromText());

        // A promotion takes priority. The struck-through original price appears only when there is
        // an origin price and no promotion, and the promotion text appears whenever one exists.
        if (hasTradePrice && !hasPromotion) {
            mOriginalPriceText.setText(data.getPriceOrigin());
            ViewHelper.showIfHidden(mOriginalPriceText);
        } else if (hasPromotion) {
            tvCoursePriceDiscount.setText(data.getShortPromText());
            ViewHelper.showIfHidden(tvCoursePriceDiscount);
        }
        // Free courses show getPriceShow with no unit. Paid courses whose payIn is "points" show
        // the point count with the points unit, and any other payIn shows getPriceShow with the
        // yuan unit.
        if (data.isFree()) {
            tvCoursePriceTextUnit.setVisibility(GONE);
            tvCoursePriceText.setText(data.getPriceShow());
        } else {
            if (TextUtils.equals(data.getPayIn(), "points")) {
                tvCoursePriceText.setText(String.valueOf(data.getPoints()));
                tvCoursePriceTextUnit.setText("积分");
            } else {
                tvCoursePriceText.setText(data.getPriceShow());
                tvCoursePriceTextUnit.setText("元");
            }
            tvCoursePriceTextUnit.setVisibility(VISIBLE);
        }

        tvCourseGuideTitle.setText(data.getTitle());

        tvCoursePeopleCount.setText(VisitCountFormatter.INSTANCE.formatVisits(data.getVisits()));

        String promotionTip = formatPromotionCountdown(data.getPromotionDeadline());
        boolean hasPromotionTip = !TextUtils.isEmpty(promotionTip);
        tvCoursePriceTimeLine.setText(promotionTip);
        // A deadline that is now or already past gives an empty tip, and the countdown line is
        // hidden.
        ViewHelper.setVisibilityState(tvCoursePriceTimeLine, hasPromotionTip, true);
    }

    private String formatPromotionCountdown(long deadlineTimestamp) {
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();
        // The result is an empty string when the deadline is now or past. Otherwise the remainder
        // is split into whole days, hours within the day and minutes within the hour.
        long remainingTime = deadlineTimestamp - currentTimestamp;

        if (remainingTime <= 0) return "";

        long remainingDay = remainingTime / DateUtils.DAY_IN_MILLIS;
        long remainingHour = remainingTime % DateUtils.DAY_IN_MILLIS / DateUtils.HOUR_IN_MILLIS;
        long remainingMinute = remainingTime % DateUtils.DAY_IN_MILLIS % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;

        String dayStr = "";
        String hourStr = "";
        String minutesStr = "";
        // With at least one day left, only days and hours are shown, with hours rounded up by one
        // and capped at 23. For example, 2 days 5 h 10 min gives 2 days 6 hours, and 1 day 23 h 30
        // min gives 23 hours, not 24.
        if (remainingDay > 0) {
            remainingHour++;
            dayStr = remainingDay + "天";
            hourStr = (remainingHour == 24L ? remainingHour - 1 : remainingHour) + "小时";
        } else {
            // Under one day, hours appear only if non-zero, and minutes are rounded up by one and
            // capped at 59. For example, 45 seconds left shows 1 minute, and 3 h 59 min 30 s shows
            // 3 hours 59 minutes.
            if (remainingHour > 0) {
                hourStr = remainingHour + "小时";
            }

            remainingMinute++;
            minutesStr = (remainingMinute == 60L ? remainingMinute - 1 : remainingMinute) + "分钟";
        }

        return "优惠仅剩" + dayStr + hourStr + minutesStr;
    }
}
