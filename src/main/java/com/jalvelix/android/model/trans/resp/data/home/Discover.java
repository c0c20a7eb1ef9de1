/*
 * Describes one discover-feed block as Gson reads it: a displayType string, a display flag, a
 * title, an optional show-all entry and six lists. Only the list that matches displayType is
 * expected to be filled, so the other lists may be null. A reader should take only the list its
 * type names. There are no setters, so the object stays as parsed.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.DiscoverAll;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.model.trans.resp.data.RecommendSubject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One block of the discover feed. displayType selects how it is shown; only the list that fits
 * the type is filled.
 */
public class Discover {

    @SerializedName("displayType")
    private String displayType;
    /**
     * Primitive boolean: when the key is absent it keeps Java's default of false, so such a block
     * counts as not displayed.
     */
    @SerializedName("display")
    private boolean display;
    @SerializedName("title")
    private String title;
    @SerializedName("showAll")
    private DiscoverAll showAll;
    /**
     * Each list stays null, not empty, when its key is missing, so check it before iterating.
     */
    @SerializedName("banners")
    private List<BannerEntry> banners;
    @SerializedName("masters")
    private List<TalentInfo> masters;
    @SerializedName("courseInfos")
    private List<CourseInfo> courseInfos;
    @SerializedName("liveList")
    private List<RecommendContent> liveList;
    @SerializedName("contents")
    private List<RecommendContent> contents;
    @SerializedName("subjectList")
    private List<RecommendSubject> subjectList;

    public String getDisplayType() {
        return displayType;
    }

    public boolean isDisplay() {
        return display;
    }

    public String getTitle() {
        return title;
    }

    public DiscoverAll getShowAll() {
        return showAll;
    }

    public List<BannerEntry> getBanners() {
        return banners;
    }

    public List<TalentInfo> getMasters() {
        return masters;
    }

    public List<CourseInfo> getCourseInfos() {
        return courseInfos;
    }

    public List<RecommendContent> getLiveList() {
        return liveList;
    }

    public List<RecommendContent> getContents() {
        return contents;
    }

    public List<RecommendSubject> getSubjectList() {
        return subjectList;
    }
}
