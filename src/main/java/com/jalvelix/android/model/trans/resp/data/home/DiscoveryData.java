/*
 * Holds the discovery page payload as Gson parses it, with one field per section keyed by its JSON
 * name. Banners, shortcuts and daily articles arrive as bare lists. The other six sections arrive
 * as wrapper objects that carry their own list. Any section whose key is missing stays null.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.common.shared.Discourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the discovery page: one object per section.
 */
public class DiscoveryData {

    @SerializedName("bannerEntry")
    private List<BannerEntry> bannerEntry;
    @SerializedName("shortcuts")
    private List<Shortcuts> shortcuts;
    @SerializedName("vote")
    private VoteWrapper vote;
    @SerializedName("sermons")
    private Sermon sermons;
    @SerializedName("dailyArticles")
    private List<Discourse> dailyArticles;
    @SerializedName("masters")
    private Masters masters;
    /**
     * The "speech" key maps to UtteranceBean, whose own list sits under "lives".
     */
    @SerializedName("speech")
    private UtteranceBean speech;
    @SerializedName("subjects")
    private SubjectsBean subjects;
    @SerializedName("updates")
    private Updates updates;

    public List<BannerEntry> getBannerEntry() {
        return bannerEntry;
    }

    public List<Shortcuts> getShortcuts() {
        return shortcuts;
    }

    public VoteWrapper getVote() {
        return vote;
    }

    public Sermon getSermons() {
        return sermons;
    }

    public List<Discourse> getDailyArticles() {
        return dailyArticles;
    }

    public Masters getMasters() {
        return masters;
    }

    public UtteranceBean getSpeech() {
        return speech;
    }

    public SubjectsBean getSubjects() {
        return subjects;
    }

    public Updates getUpdates() {
        return updates;
    }
}
