package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * The WholeCommentsPresenter that the dependency graph builds for the comment pages.
 */
public class CommentsPresenter extends WholeCommentsPresenter {

    @Inject
    public CommentsPresenter(CourseService repository, LifecycleProvider<ActivityEvent> provider) {
        super(repository, provider);
    }
}
