package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.UserApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * The UserPointPresenter that the dependency graph builds for the points page.
 */
public class UserPointModule extends UserPointPresenter {

    @Inject
    public UserPointModule(UserApi apiService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(apiService, lifecycleProvider);
    }
}
