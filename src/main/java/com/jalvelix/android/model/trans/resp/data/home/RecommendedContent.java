/*
 * Gson fills this recommended home feed from the JSON keys named in each annotation. The getters
 * return the lists exactly as they were parsed, so a key that is missing from the response leaves
 * its list null and leaves unread at 0.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendedContent {

    @SerializedName("bannerList")
    private List<BannerEntry> bannerList;
    @SerializedName("sermons")
    private List<SermonInfo> sermons;
    @SerializedName("courses")
    private List<CourseItem> courses;
    @SerializedName("lives")
    private List<Discourse> lives;
    /**
     * The count comes from the "unread" key and stays 0 when that key is absent.
     */
    @SerializedName("unread")
    private int unread;

    public List<BannerEntry> getBannerList() {
        return bannerList;
    }

    public List<SermonInfo> getSermons() {
        return sermons;
    }

    public List<CourseItem> getCourses() {
        return courses;
    }

    public List<Discourse> getLives() {
        return lives;
    }

    public int getUnread() {
        return unread;
    }
}
