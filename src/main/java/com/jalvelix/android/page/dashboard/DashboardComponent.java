package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.di.component.BaseComponent;

/**
 * Injection entry points for the "mine" pages reached from the dashboard. Each page injected
 * through this component needs its own overload here.
 */
@dagger.Subcomponent
public interface DashboardComponent extends BaseComponent {
    void inject(FeedbackActivity activity);

    void inject(ReadCoursesActivity activity);

    void inject(TransactionsActivity activity);

    void inject(FollowingContentActivity activity);

    void inject(LearningBoardActivity activity);

    void inject(LetterBoxActivity activity);

    void inject(UserPointActivity activity);

    void inject(UserPointTasksActivity activity);

    void inject(FollowingActivity activity);

    void inject(FollowListActivity activity);

    void inject(CoursesActivity activity);

    void inject(FavorsActivity activity);
}
