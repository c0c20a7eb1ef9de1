package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.api.LetterService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

/**
 * The MessageLetterPresenter that the dependency graph builds for the letter box.
 */
public class MessageLetterModule extends MessageLetterPresenter {

    @Inject
    public MessageLetterModule(LifecycleProvider<FragmentEvent> lifecycleProvider, LetterService letterService) {
        super(lifecycleProvider, letterService);
    }
}
