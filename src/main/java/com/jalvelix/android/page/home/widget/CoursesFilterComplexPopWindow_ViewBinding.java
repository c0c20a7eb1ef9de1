/*
 * Binds the filter pop-up's views into a CoursesFilterComplexPopWindow: it looks up the content
 * panel and the age, payment, form and target CheckBoxes by id and stores them in the window's
 * fields. It also wires the confirm and clear buttons to the window's onClickViews. The
 * constructor must run before the window reads any of these fields. unbind reverses all of it and
 * may be called only once.
 */
package com.jalvelix.android.page.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class CoursesFilterComplexPopWindow_ViewBinding implements Unbinder {
    /**
     * Window being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private CoursesFilterComplexPopWindow target;
    /**
     * Kept only so unbind can detach the click listener from the clear button.
     */
    private View clearView;
    private View confirmView;

    @UiThread
    public CoursesFilterComplexPopWindow_ViewBinding(final CoursesFilterComplexPopWindow target,
                                                     View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view is not a CheckBox, so a layout change surfaces here rather than as a
        // later null field.
        target.mAgeOptionSix = Utils.findRequiredViewAsType(source, R.id.text_courses_filter_age_six,
                "field 'mAgeOptionSix'", CheckBox.class);
        target.mPaymentOptionFree = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_payment_free,
                "field 'mPaymentOptionFree'", CheckBox.class);
        // The content panel is bound as a plain View because no narrower type is required.
        target.mContentPanel =
                Utils.findRequiredView(source, R.id.container_filter_course_complex_content,
                        "field 'mContentPanel'");
        target.mTargetOptionChildren = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_target_children,
                "field 'mTargetOptionChildren'", CheckBox.class);
        target.mPaymentOptionPro = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_payment_pro,
                "field 'mPaymentOptionPro'", CheckBox.class);
        target.mFormOptionFE = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_form_5e,
                "field 'mFormOptionFE'", CheckBox.class);
        target.mPaymentOptionPoint =
                Utils.findRequiredViewAsType(source, R.id.text_courses_filter_payment_point,
                        "field 'mPaymentOptionPoint'", CheckBox.class);
        target.mAgeOptionThree = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_age_three,
                "field 'mAgeOptionThree'", CheckBox.class);
        target.mAgeOptionNine = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_age_nine,
                "field 'mAgeOptionNine'", CheckBox.class);
        target.mFormOptionAudio =
                Utils.findRequiredViewAsType(source, R.id.text_courses_filter_form_audio,
                        "field 'mFormOptionAudio'", CheckBox.class);
        target.mFormOptionVideo =
                Utils.findRequiredViewAsType(source, R.id.text_courses_filter_form_video,
                        "field 'mFormOptionVideo'", CheckBox.class);
        target.mTargetOptionParent = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_target_parent,
                "field 'mTargetOptionParent'", CheckBox.class);
        target.mAgeOptionTwelve = Utils.findRequiredViewAsType(source,
                R.id.text_courses_filter_age_twelve,
                "field 'mAgeOptionTwelve'", CheckBox.class);
        // One local variable is reused for both buttons; each is also saved to a field so unbind
        // can reach it.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_courses_filter_confirm, "method 'onClickViews'");
        confirmView = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a
        // double tap does not call onClickViews twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same handler, and the clicked view passed in is the only
                // thing that tells confirm and clear apart.
                target.onClickViews(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_courses_filter_clear, "method 'onClickViews'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursesFilterComplexPopWindow target = this.target;
        // A second unbind throws instead of failing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even a partly finished unbind cannot run twice.
        this.target = null;

        target.mAgeOptionSix = null;
        target.mPaymentOptionFree = null;
        target.mContentPanel = null;
        target.mTargetOptionChildren = null;
        target.mPaymentOptionPro = null;
        target.mFormOptionFE = null;
        target.mPaymentOptionPoint = null;
        target.mAgeOptionThree = null;
        target.mAgeOptionNine = null;
        target.mFormOptionAudio = null;
        target.mFormOptionVideo = null;
        target.mTargetOptionParent = null;
        target.mAgeOptionTwelve = null;

        // The anonymous listeners capture the window, so removing them keeps the buttons from
        // holding the window after unbind.
        confirmView.setOnClickListener(null);
        confirmView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
