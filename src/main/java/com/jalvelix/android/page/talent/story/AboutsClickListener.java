/*
 * Click listener that ties one TalentStory to a TalentAboutsAdapter. On click it hands the story
 * and the clicked view to the adapter's onStoryClick, which decides what to do. The private
 * constructor means instances are made only through create().
 */
package com.jalvelix.android.page.talent.story;

import android.view.View;

import com.jalvelix.android.model.biz.talent.TalentStory;

final class AboutsClickListener implements View.OnClickListener {

    private final TalentAboutsAdapter adapter;
    private final TalentStory story;

    private AboutsClickListener(TalentAboutsAdapter a, TalentStory s) {
        adapter = a;
        story = s;
    }

    public static View.OnClickListener create(TalentAboutsAdapter adapter, TalentStory story) {
        return new AboutsClickListener(adapter, story);
    }

    @Override
    public void onClick(View view) {
        adapter.onStoryClick(story, view);
    }
}
