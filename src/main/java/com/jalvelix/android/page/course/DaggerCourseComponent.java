package com.jalvelix.android.page.course;

import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.page.course.presenter.CoursePresenter;

import dagger.internal.Preconditions;

/**
 * CourseComponent of the course DetailsActivity, built on the app component. Course requests go
 * through the Retrofit of a RetrofitComponent; the page's comment injections and its one
 * CourseService come from a CommentComponent on the same app component.
 */
public final class DaggerCourseComponent implements CourseComponent {

    private final DaggerCommentComponent comments;

    private DaggerCourseComponent(Builder builder) {
        this.comments = (DaggerCommentComponent) DaggerCommentComponent.builder().appComponent(builder.component).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The page is its own RxLifecycle 2 LifecycleProvider, to which CoursePresenter binds its
     * requests.
     */
    @Override
    public void attachComponent(DetailsActivity activity) {
        Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
        activity.presenter = new CoursePresenter(activity, comments.courseService());
    }

    @Override
    public void inject(CommentActivity activity) {
        comments.inject(activity);
    }

    @Override
    public void inject(CommentsFgm fragment) {
        comments.inject(fragment);
    }

    public static final class Builder {
        private AppComponent component;

        private Builder() {
        }

        public Builder component(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public CourseComponent build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCourseComponent(this);
        }
    }
}
