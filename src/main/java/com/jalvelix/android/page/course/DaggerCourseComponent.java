package com.jalvelix.android.page.course;

import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.model.api.CourseService2;
import com.jalvelix.android.model.repository.CommentRepository;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.course.presenter.CommentsPresenter;
import com.jalvelix.android.page.course.presenter.CoursePresenter;
import com.jalvelix.android.utils.http.DaggerRetrofitComponent;

import dagger.internal.Preconditions;

/**
 * CourseComponent of the course DetailsActivity, built on the app component. Course requests go
 * through the Retrofit of a RetrofitComponent; one CourseService2 serves the page's tabs.
 */
public final class DaggerCourseComponent implements CourseComponent {

    private final AppComponent component;
    private CourseService2 courseService;

    private DaggerCourseComponent(Builder builder) {
        this.component = builder.component;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CourseService2 courseService() {
        if (courseService == null) {
            courseService = new CourseService2(DaggerRetrofitComponent.create().getRetrofit());
        }
        return courseService;
    }

    /**
     * The page is its own RxLifecycle 2 LifecycleProvider, to which CoursePresenter binds its
     * requests.
     */
    @Override
    public void attachComponent(DetailsActivity activity) {
        Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
        activity.presenter = new CoursePresenter(activity, courseService());
    }

    @Override
    public void inject(CommentActivity activity) {
        Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
        activity.commentRepository = new CommentRepository(courseService());
    }

    @Override
    public void inject(CommentsFgm fragment) {
        Preconditions.checkNotNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = new CommentsPresenter(courseService());
        fragment.commentAdapter = new CommentAdapter(fragment.getActivity());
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
