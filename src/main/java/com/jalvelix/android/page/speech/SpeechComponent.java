/*
 * Dagger subcomponent that serves as the component type of SpeechActivity. It has one inject
 * method per speech screen or fragment, and each fills that target's injected fields.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.di.component.BaseComponent;

@dagger.Subcomponent
public interface SpeechComponent extends BaseComponent {
    void inject(ConferenceActivity conferenceActivity);

    void inject(ConferenceTagEditActivity conferenceTagEditActivity);

    void inject(DebateActivity debateActivity);

    void inject(QuestionActivity questionActivity);

    void inject(RoundTableActivity roundTableActivity);

    void inject(RoundTableCommentPostActivity roundTableCommentPostActivity);

    void inject(RoundTableCommentsActivity roundTableCommentsActivity);

    void inject(RoundTableGuideActivity roundTableGuideActivity);

    void inject(RoundTableIntroFragment roundTableIntroFragment);
}
