/*
 * Builds the filter panel in code, four rows of check boxes above a clear/confirm row, and shows
 * it as a full-width focusable drop-down. setupOptions turns the current criteria strings into
 * checked boxes; confirm reads the boxes back as the integer codes of FilterListener, so the two
 * directions use different vocabularies. Audience, payment and form act as single choice through
 * exclusive listeners, while the age boxes combine into a bit mask.
 */
package com.jalvelix.android.page.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.List;

import butterknife.ButterKnife;
import me.jalvelix.android.R;

/**
 * Drop-down panel of the course filters: audience, age ranges (several may be checked), payment
 * and display form. Confirm reports the choice as codes to the FilterListener and closes the
 * panel; clear unchecks everything.
 */
public class CoursesFilterComplexPopWindow extends PopupWindow {

    /**
     * Codes of the confirmed filters; 0 means "any". audience: 1 parents, 2 children. ageMask: 1
     * for 0-3, 2 for 3-6, 4 for 6-9, 8 for 9-12. payment: 1 pro, 2 free, 3 points. displayForm:
     * 1 5E, 2 video, 3 audio.
     */
    public interface FilterListener {
        void onFilterConfirmed(int audience, int ageMask, int payment, int displayForm);
    }

    /**
     * setupOptions, exclusive and the code getters dereference these boxes without checks, so they
     * must be set before any of those run; only mContentPanel is null-checked.
     */
    View mContentPanel;
    CheckBox mTargetOptionParent;
    CheckBox mTargetOptionChildren;
    CheckBox mAgeOptionThree;
    CheckBox mAgeOptionSix;
    CheckBox mAgeOptionNine;
    CheckBox mAgeOptionTwelve;
    CheckBox mPaymentOptionPro;
    CheckBox mPaymentOptionFree;
    CheckBox mPaymentOptionPoint;
    CheckBox mFormOptionFE;
    CheckBox mFormOptionVideo;
    CheckBox mFormOptionAudio;

    @Nullable private FilterListener filterListener;

    public CoursesFilterComplexPopWindow(Context context) {
        super(context);
        View contentView = createContentView(context);
        setContentView(contentView);
        // The exclusive calls below dereference the option fields, so they come after this bind.
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        setFocusable(true);
        // Only one option of a single-choice group stays checked.
        exclusive(mTargetOptionParent, mTargetOptionChildren);
        // The age row gets no exclusive call, so several ages may stay checked at once.
        exclusive(mPaymentOptionPro, mPaymentOptionFree, mPaymentOptionPoint);
        exclusive(mFormOptionFE, mFormOptionVideo, mFormOptionAudio);
    }

    private static View createContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setId(R.id.container_filter_course_complex_content);
        // Row order is audience, age, payment, form; the view ids tie each box to its field.
        panel.addView(row(context,
                option(context, R.id.text_courses_filter_target_parent, "家长"),
                option(context, R.id.text_courses_filter_target_children, "孩子")));
        panel.addView(row(context,
                option(context, R.id.text_courses_filter_age_three, "0-3岁"),
                option(context, R.id.text_courses_filter_age_six, "3-6岁"),
                option(context, R.id.text_courses_filter_age_nine, "6-9岁"),
                option(context, R.id.text_courses_filter_age_twelve, "9-12岁")));
        panel.addView(row(context,
                option(context, R.id.text_courses_filter_payment_pro, "精品"),
                option(context, R.id.text_courses_filter_payment_free, "免费"),
                option(context, R.id.text_courses_filter_payment_point, "积分")));
        panel.addView(row(context,
                option(context, R.id.text_courses_filter_form_5e, "5E"),
                option(context, R.id.text_courses_filter_form_video, "视频"),
                option(context, R.id.text_courses_filter_form_audio, "音频")));
        root.addView(panel);

        // onClickViews tells the two buttons apart by these ids.
        Button clear = new Button(context);
        clear.setId(R.id.btn_courses_filter_clear);
        clear.setText("重置");
        Button confirm = new Button(context);
        confirm.setId(R.id.btn_courses_filter_confirm);
        confirm.setText("确定");
        root.addView(row(context, clear, confirm));
        return root;
    }

    private static View option(Context context, @IdRes int id, String text) {
        CheckBox box = new CheckBox(context);
        box.setId(id);
        box.setText(text);
        return box;
    }

    /**
     * Width 0 with weight 1 splits the row evenly, so each of the four age boxes takes a quarter.
     */
    private static LinearLayout row(Context context, View... children) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View child : children) {
            row.addView(child, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    /**
     * Checking one box unchecks the rest of its group; those unchecks arrive with checked false
     * and do nothing, so there is no loop. Every box may end unchecked, which yields code 0. With
     * Pro checked, checking Free unchecks Pro and paymentCode returns 2.
     */
    private static void exclusive(final CheckBox... group) {
        for (final CheckBox box : group) {
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    for (CheckBox other : group) {
                        if (other != button) {
                            other.setChecked(false);
                        }
                    }
                }
            });
        }
    }

    public void setFilterListener(@Nullable FilterListener listener) {
        this.filterListener = listener;
    }

    public void setDismissListener(@Nullable OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Checks the options of the current criteria. audience is "parents" or "children", payment
     * "pro", "free" or "points", displayForm "FEs", "video" or "audio"; ageRanges hold "0-3",
     * "3-6", "6-9" and "9-12". Anything else leaves its group unchecked.
     */
    public void setupOptions(String audience, List ageRanges, String payment, String displayForm) {
        // TextUtils.equals accepts null, so a null criterion unchecks the whole group.
        mTargetOptionParent.setChecked(TextUtils.equals("parents", audience));
        mTargetOptionChildren.setChecked(TextUtils.equals("children", audience));
        // A null list unchecks all four age boxes.
        mAgeOptionThree.setChecked(ageRanges != null && ageRanges.contains("0-3"));
        mAgeOptionSix.setChecked(ageRanges != null && ageRanges.contains("3-6"));
        mAgeOptionNine.setChecked(ageRanges != null && ageRanges.contains("6-9"));
        mAgeOptionTwelve.setChecked(ageRanges != null && ageRanges.contains("9-12"));
        mPaymentOptionPro.setChecked(TextUtils.equals("pro", payment));
        mPaymentOptionFree.setChecked(TextUtils.equals("free", payment));
        mPaymentOptionPoint.setChecked(TextUtils.equals("points", payment));
        mFormOptionFE.setChecked(TextUtils.equals("FEs", displayForm));
        mFormOptionVideo.setChecked(TextUtils.equals("video", displayForm));
        mFormOptionAudio.setChecked(TextUtils.equals("audio", displayForm));
    }

    /**
     * Confirm and clear buttons.
     */
    void onClickViews(View view) {
        if (view.getId() == R.id.btn_courses_filter_confirm) {
            // The panel closes on confirm even when no listener is set.
            if (filterListener != null) {
                filterListener.onFilterConfirmed(audienceCode(), ageMask(), paymentCode(), displayFormCode());
            }
            dismiss();
        } else if (view.getId() == R.id.btn_courses_filter_clear) {
            // Clear only unchecks everything; nothing is reported and the panel stays open.
            setupOptions(null, null, null, null);
        }
    }

    /**
     * Lays the panel out again after its content changed.
     */
    void adjustContentLayout() {
        if (mContentPanel != null) {
            mContentPanel.requestLayout();
        }
        // update re-applies the popup layout, and is only called while the popup is showing.
        if (isShowing()) {
            update();
        }
    }

    private int audienceCode() {
        // Parents wins if both boxes are checked; exclusive normally keeps at most one.
        return mTargetOptionParent.isChecked() ? 1 : (mTargetOptionChildren.isChecked() ? 2 : 0);
    }

    private int ageMask() {
        // Each age adds its own bit; 0-3 and 6-9 checked give 1 | 4 = 5, none checked gives 0.
        int mask = 0;
        if (mAgeOptionThree.isChecked()) mask |= 1;
        if (mAgeOptionSix.isChecked()) mask |= 2;
        if (mAgeOptionNine.isChecked()) mask |= 4;
        if (mAgeOptionTwelve.isChecked()) mask |= 8;
        return mask;
    }

    private int paymentCode() {
        // Checked in the order pro, free, points; the first checked box decides the code.
        return mPaymentOptionPro.isChecked() ? 1 : (mPaymentOptionFree.isChecked() ? 2 : (mPaymentOptionPoint.isChecked() ? 3 : 0));
    }

    private int displayFormCode() {
        return mFormOptionFE.isChecked() ? 1 : (mFormOptionVideo.isChecked() ? 2 : (mFormOptionAudio.isChecked() ? 3 : 0));
    }
}
