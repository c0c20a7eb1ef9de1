/*
 * Pairs one talent's profile, from the JSON key master, with the stories under abouts, as Gson
 * decodes them; each getter returns null when its key is missing.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalentDetailsBundle {

    @SerializedName("master")
    private TalentInfo mTalentInfo;

    @SerializedName("abouts")
    private List<TalentStory> mStories;

    public TalentInfo getTalentInfo() {
        return mTalentInfo;
    }

    public List<TalentStory> getStories() {
        return mStories;
    }

}
