package com.jalvelix.android.page.course;

/**
 * Per-page component of the course DetailsActivity. Its tabs take their injections from the same
 * component, the comments tab through CommentComponent.
 */
public interface CourseComponent extends CommentComponent {

    void attachComponent(DetailsActivity activity);
}
