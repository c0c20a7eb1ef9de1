/*
 * Holds the recommended page payload (v3) as Gson maps it, with one field per JSON key and only
 * getters. Lists and objects stay null when their key is absent, while the int and boolean fields
 * fall back to 0 and false. showBottomBanner is a separate flag beside bottomBanner, and the class
 * does not tie the two together.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.RecommendedBottomBanner;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.user.CourseItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the recommended page (v3): banners, daily audio, round table, articles, courses,
 * check-in state, unread letters and an optional bottom banner.
 */
public class RecommendedContentV3 {

    @SerializedName("bannerList")
    private List<BannerEntry> bannerList;
    @SerializedName("sermons")
    private List<SermonInfo> sermons;
    @SerializedName("speech")
    private Utterance speech;
    @SerializedName("articles")
    private List<Discourse> articles;
    @SerializedName("courses")
    private List<CourseItem> courses;
    @SerializedName("dailySignData")
    private DailySignData dailySignData;
    /**
     * Count of unread letters. It is 0 both when none are unread and when the key is missing.
     */
    @SerializedName("unread")
    private int unread;
    /**
     * Stays false when the key is absent, even if bottomBanner is sent.
     */
    @SerializedName("showBottomBanner")
    private boolean showBottomBanner;
    @SerializedName("bottomBanner")
    private RecommendedBottomBanner bottomBanner;

    public List<BannerEntry> getBannerList() {
        return bannerList;
    }

    public List<SermonInfo> getSermons() {
        return sermons;
    }

    public Utterance getSpeech() {
        return speech;
    }

    public List<Discourse> getArticles() {
        return articles;
    }

    public List<CourseItem> getCourses() {
        return courses;
    }

    public DailySignData getDailySignData() {
        return dailySignData;
    }

    public int getUnread() {
        return unread;
    }

    public boolean isShowBottomBanner() {
        return showBottomBanner;
    }

    public RecommendedBottomBanner getBottomBanner() {
        return bottomBanner;
    }
}
