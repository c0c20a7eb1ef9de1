/*
 * Hand-built Dagger component for the comment pages. The Builder requires an AppComponent, and
 * each inject call fills its target with new objects that all share one lazily created
 * CourseService. CommentActivity gets a new CommentRepository on each call, and CommentsFgm gets a
 * new presenter and adapter.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.repository.CommentRepository;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.course.presenter.CommentsPresenter;
import com.jalvelix.android.utils.http.DaggerRetrofitComponent;

import dagger.internal.Preconditions;

/**
 * CommentComponent of CommentActivity, built on the app component. Course requests go through the
 * Retrofit of a RetrofitComponent; one CourseService serves every injection of this component.
 */
public final class DaggerCommentComponent implements CommentComponent {

    private final AppComponent appComponent;
    private CourseService courseService;

    private DaggerCommentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    CourseService courseService() {
        // Created on first use from the Retrofit of a fresh RetrofitComponent; later calls return
        // the same instance, so both targets use one service.
        if (courseService == null) {
            courseService = new CourseService(DaggerRetrofitComponent.create().getRetrofit());
        }
        return courseService;
    }

    @Override
    public void inject(CommentActivity activity) {
        Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
        // Each call builds a new repository, so injecting twice replaces the earlier one while the
        // service stays the same.
        activity.commentRepository = new CommentRepository(courseService());
    }

    @Override
    public void inject(CommentsFgm fragment) {
        Preconditions.checkNotNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = new CommentsPresenter(courseService());
        // The adapter receives the fragment's current host activity, which is null before the
        // fragment is attached.
        fragment.commentAdapter = new CommentAdapter(fragment.getActivity());
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with a NullPointerException, so the check in build only catches
            // a builder whose setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CommentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentComponent(this);
        }
    }
}
