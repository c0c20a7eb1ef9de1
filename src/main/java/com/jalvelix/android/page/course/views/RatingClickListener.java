/*
 * Click listener tied to one star ImageView of a CourseRatingView; on each click it passes that
 * star and the clicked view to onStarClicked.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;
import android.widget.ImageView;

final class RatingClickListener implements View.OnClickListener {

    private final CourseRatingView view;

    /**
     * Fixed at creation and passed first to onStarClicked, alongside the view that received the
     * click.
     */
    private final ImageView imageView;

    private RatingClickListener(CourseRatingView view, ImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(CourseRatingView view, ImageView star) {
        return new RatingClickListener(view, star);
    }

    @Override
    public void onClick(View v) {
        view.onStarClicked(imageView, v);
    }
}
