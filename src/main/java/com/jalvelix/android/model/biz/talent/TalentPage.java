/*
 * Wraps the "abouts" JSON array so Gson can parse a page of TalentStory items.
 */
package com.jalvelix.android.model.biz.talent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalentPage {
    @SerializedName("abouts")
    private List<TalentStory> abouts;

    public List<TalentStory> getAbouts() {
        return abouts;
    }

    public void setAbouts(List<TalentStory> abouts) {
        this.abouts = abouts;
    }
}
