/*
 * Shows one course discount as a clickable row with a title and an optional icon, and stays hidden
 * until bindDiscount receives a discount that has a name. A click on the row hands the bound
 * discount to the DiscountSelectListener, but only when both the discount and the listener are
 * set.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.model.biz.course.CourseExtraAction;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseDiscountView extends BaseFrameView {

    @BindView(R.id.tv_course_discount_title)
    TextView tvCourseDiscountTitle;
    @BindView(R.id.img_course_discount)
    SimpleDraweeView imgCourseDiscount;

    private CourseExtraAction discount;
    private DiscountSelectListener selectListener;

    public CourseDiscountView(Context context) {
        super(context);
    }

    public CourseDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_discount;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        setVisibility(GONE);
        // The whole view is the click target, not just the title.
        setOnClickListener(this::onDiscountClicked);
    }

    void onDiscountClicked(View view) {
        if (discount != null && selectListener != null) {
            selectListener.onDiscountSelected(discount);
        }
    }

    public boolean bindDiscount(CourseExtraAction discount) {
        // A null discount or an empty name hides the view and returns false, and the previously
        // bound discount stays in the field.
        if (discount == null || TextUtils.isEmpty(discount.getName())) {
            setVisibility(GONE);
            return false;
        }
        // Stored only after the name check, so clicks report the last discount that was actually
        // shown.
        this.discount = discount;

        tvCourseDiscountTitle.setText(discount.getName());

        // An empty icon hides the image; a discount with only a name, for example, shows just the
        // title.
        if (TextUtils.isEmpty(discount.getIcon())) {
            imgCourseDiscount.setVisibility(GONE);
        } else {
            imgCourseDiscount.setVisibility(VISIBLE);
            ImageLoaderUtils.FrescoLoadHelper loadHelper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
            // Loads a URI scaled to the LITTLE size mode instead of the raw icon URL.
            loadHelper.loadUrlWithOptions(imgCourseDiscount,
                    loadHelper.getScaledUri(discount.getIcon(), ImageLoaderUtils.ImageLoadHelper.SizeMode.LITTLE), null);
        }

        setVisibility(VISIBLE);
        return true;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public CourseDiscountView setDiscountListener(DiscountSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public interface DiscountSelectListener {
        void onDiscountSelected(CourseExtraAction discount);
    }
}
