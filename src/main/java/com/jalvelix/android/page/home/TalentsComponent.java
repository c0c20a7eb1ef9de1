package com.jalvelix.android.page.home;

/**
 * Component of the older talents tab: the host activity provides it (BaseFgm#getComponent) and it
 * injects the tab's presenter.
 */
public interface TalentsComponent {

    void inject(TalentsFgm fragment);
}
