/*
 * Click listener that ties one TalentStory, plus a string, to a TalentStoryAdapter and forwards
 * both to onStoryClick when clicked. TalentStoryAdapter passes the composed display title as the
 * action argument, and onStoryClick receives it as its title parameter. Instances are made only
 * through create().
 */
package com.jalvelix.android.page.talent.story;

import android.view.View;

import com.jalvelix.android.model.biz.talent.TalentStory;

final class StoryClickListener implements View.OnClickListener {

    private final TalentStoryAdapter adapter;
    private final TalentStory story;
    private final String action;

    private StoryClickListener(TalentStoryAdapter a, TalentStory s, String action) {
        adapter = a;
        story = s;
        this.action = action;
    }

    public static View.OnClickListener create(TalentStoryAdapter adapter, TalentStory story, String action) {
        return new StoryClickListener(adapter, story, action);
    }

    @Override
    public void onClick(View view) {
        adapter.onStoryClick(story, action, view);
    }
}
