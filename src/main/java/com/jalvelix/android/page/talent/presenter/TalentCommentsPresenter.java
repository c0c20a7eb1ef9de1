package com.jalvelix.android.page.talent.presenter;

import com.jalvelix.android.model.api.ContentRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Presenter of a talent's talk page (TalentWebActivity): the talk, its related contents and its
 * comments, as TalentPagePresenter loads and posts them.
 */
public class TalentCommentsPresenter extends TalentPagePresenter {

    @Inject
    TalentCommentsPresenter(ContentRepository repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(repository, lifecycleProvider);
    }
}
