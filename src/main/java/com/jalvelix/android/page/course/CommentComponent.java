package com.jalvelix.android.page.course;

/**
 * Per-page component of the course comment pages: CommentActivity and the comments tab of the
 * course DetailsActivity.
 */
public interface CommentComponent {

    void inject(CommentActivity activity);

    void inject(CommentsFgm fragment);
}
