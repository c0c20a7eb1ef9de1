/*
 * Holds the homepage payload that Gson fills from JSON, each field bound to the key named in its
 * @SerializedName. Several fields use a Java name that differs from their key: dailySignInStatus
 * maps to dailySignData, categories to catalogs, botHint to rankBot, and schedule to scheduleBean.
 * A key missing from the response leaves object and string fields null, needMoreInfo false and
 * unread 0, so callers should check before use. The accessors hand the stored references through
 * unchanged, and msg has a getter but no setter.
 */
package com.jalvelix.android.model.biz.home;

import com.jalvelix.android.model.biz.home.recommended.ClimbingKoala;
import com.jalvelix.android.model.trans.resp.data.home.DailySignData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryArticleMsg;
import com.jalvelix.android.model.trans.resp.data.home.RankBot;
import com.jalvelix.android.model.trans.resp.data.home.ScheduleBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomepageBean {

    @SerializedName("dailySignInStatus")
    private DailySignData dailySignData;

    @SerializedName("ads")
    private List<HomeComplexData> ads;

    @SerializedName("msg")
    private DiscoveryArticleMsg msg;

    @SerializedName("climbingKoala")
    private ClimbingKoala climbingKoala;

    /**
     * Stays false when the key is absent, because Gson leaves primitive defaults in place.
     */
    @SerializedName("needMoreInfo")
    private boolean needMoreInfo;

    @SerializedName("freeCourses")
    private HomeComplexData freeCourses;

    /**
     * Bound to the key categories. The field name can change freely, but the key string must match
     * the JSON or the list stays null.
     */
    @SerializedName("categories")
    private List<HomeComplexData> catalogs;

    @SerializedName("schedule")
    private ScheduleBean scheduleBean;

    /**
     * Stays 0 when the key is absent; whatever count the server sends is stored as is, with no
     * range check here.
     */
    @SerializedName("unread")
    private int unread;

    @SerializedName("botHint")
    private RankBot rankBot;

    @SerializedName("defaultSuggest")
    private String defaultSuggest;

    @SerializedName("freeCoursesTitle")
    private String freeCoursesTitle;

    public DiscoveryArticleMsg getMsg() {
        return msg;
    }

    public ScheduleBean getScheduleBean() {
        return scheduleBean;
    }

    public void setScheduleBean(ScheduleBean scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    /**
     * Returns the list Gson built, or null, and not a copy, so changes made through it show up in
     * this bean.
     */
    public List<HomeComplexData> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<HomeComplexData> catalogs) {
        this.catalogs = catalogs;
    }

    public HomeComplexData getFreeCourses() {
        return freeCourses;
    }

    public void setFreeCourses(HomeComplexData freeCourses) {
        this.freeCourses = freeCourses;
    }

    public boolean isNeedMoreInfo() {
        return needMoreInfo;
    }

    public void setNeedMoreInfo(boolean needMoreInfo) {
        this.needMoreInfo = needMoreInfo;
    }

    public List<HomeComplexData> getAds() {
        return ads;
    }

    public void setAds(List<HomeComplexData> ads) {
        this.ads = ads;
    }

    public ClimbingKoala getClimbingKoala() {
        return climbingKoala;
    }

    public void setClimbingKoala(ClimbingKoala climbingKoala) {
        this.climbingKoala = climbingKoala;
    }

    public DailySignData getDailySignData() {
        return dailySignData;
    }

    public void setDailySignData(DailySignData dailySignData) {
        this.dailySignData = dailySignData;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public RankBot getRankBot() {
        return rankBot;
    }

    public void setRankBot(RankBot rankBot) {
        this.rankBot = rankBot;
    }

    public String getDefaultSuggest() {
        return defaultSuggest;
    }

    public void setDefaultSuggest(String defaultSuggest) {
        this.defaultSuggest = defaultSuggest;
    }

    public String getFreeCoursesTitle() {
        return freeCoursesTitle;
    }

    public void setFreeCoursesTitle(String freeCoursesTitle) {
        this.freeCoursesTitle = freeCoursesTitle;
    }
}
