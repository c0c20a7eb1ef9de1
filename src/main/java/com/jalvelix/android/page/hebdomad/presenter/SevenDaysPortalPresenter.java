package com.jalvelix.android.page.hebdomad.presenter;

import com.jalvelix.android.model.api.TaskService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * The SevenDaysTaskPresenter that the dependency graph builds for the seven-day portal.
 */
public class SevenDaysPortalPresenter extends SevenDaysTaskPresenter {

    @Inject
    public SevenDaysPortalPresenter(TaskService repository, LifecycleProvider<ActivityEvent> lifecycle) {
        super(repository, lifecycle);
    }
}
