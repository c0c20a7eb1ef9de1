/*
 * Shows a title above a row of five clickable stars that record a course rating. Stars are built
 * when BaseFrameView calls initView. A click from a logged-out user opens SignInActivity for a
 * result. A click from a logged-in user is allowed only when the RatingChecker accepts that star's
 * index, and then selects that star and all stars before it. Both setRating and clicks store a
 * zero-based star index, which getPosition returns.
 */
package com.jalvelix.android.page.course.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.widget.BaseFrameView;

import me.jalvelix.android.R;

/**
 * 课程评论部分
 *
 */
public class CourseRatingView extends BaseFrameView {

    private static final String TAG = "CourseRatingView";

    /**
     * Receives the zero-based index of the clicked star. With no checker set, no click changes the
     * rating.
     */
    public interface RatingChecker {
        boolean canRateAt(int position);
    }

    @BindView(R.id.ll_rating_layout)
    LinearLayout llRatingLayout;
    @BindView(R.id.tv_rating_title)
    TextView tvRatingTitle;

    private RatingChecker ratingChecker;

    public CourseRatingView setRatingChecker(RatingChecker ratingChecker) {
        this.ratingChecker = ratingChecker;
        return this;
    }

    /**
     * Zero-based index of the chosen star. Its default of 0 equals the value stored for the first
     * star.
     */
    private int rating;

    public CourseRatingView(Context context) {
        super(context);
    }

    public CourseRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_rating;
    }

    @Override
    protected void initView(Context context) {
        createStars();
    }

    private void createStars() {
        // Existing children are cleared first, so a repeated call still leaves exactly five stars.
        llRatingLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_course_rating_item, null);
            imageView.setOnClickListener(v -> onStarClicked(imageView, v));
            llRatingLayout.addView(imageView);
        }
    }

    final void onStarClicked(ImageView view, View rootView) {
        if (AppStats.getInstance().isLoggedIn()) {
            // A star's child index is its zero-based rank, 0 to 4.
            int position = llRatingLayout.indexOfChild(view);
            if (ratingChecker != null && ratingChecker.canRateAt(position)) {
                rating = position;
                // Clicking the third star (index 2) selects stars 0, 1 and 2, deselects 3 and 4,
                // and stores 2.
                for (int i = 0; i < 5; i++) {
                    int indexOfChild = llRatingLayout.indexOfChild(view);
                    ImageView imageStar = (ImageView) llRatingLayout.getChildAt(i);
                    imageStar.setSelected(i <= indexOfChild);
                }
            }
        } else {
            // The context is cast to Activity, so this view has to live inside an Activity. The
            // result comes back to that Activity under request code 592.
            Activity activity = (Activity) getContext();
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivityForResult(intent, 592);
        }
    }

    public void setRating(int rating) {
        // A value of zero or less leaves the stars, the title and the stored index unchanged.
        if (rating > 0) {

            setTitle("我的评论");

            // The argument is a one-based count: setRating(4) selects stars 0 to 3 and stores
            // index 3.
            for (int i = 0; i < 5; i++) {
                ImageView imageStar = (ImageView) llRatingLayout.getChildAt(i);
                imageStar.setSelected(i < rating);
            }
            this.rating = rating - 1;
        }
    }

    public void performStarClick(int position) {
        // Takes the same path as a user tap, including the login check and the RatingChecker.
        ImageView childAt = (ImageView) llRatingLayout.getChildAt(position);
        childAt.performClick();
    }

    public void setTitle(String title) {
        tvRatingTitle.setText(title);
    }

    public int getPosition() {
        return rating;
    }

}
