/*
 * Pairs a page's banners with its course list, which Gson parses from the banners and courses
 * keys. Unlike the other course types it is not Parcelable. Each getter returns the stored list
 * itself, or null when its key was absent.
 */
package com.jalvelix.android.model.biz.home.course;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageBundle {

    @SerializedName("banners")
    private List<BannerEntry> bannerEntries;
    @SerializedName("courses")
    private List<Catalog> catalogList;

    public List<BannerEntry> getBannerEntries() {
        return bannerEntries;
    }

    public List<Catalog> getCatalogList() {
        return catalogList;
    }

    public void setBannerEntries(List<BannerEntry> bannerEntries) {
        this.bannerEntries = bannerEntries;
    }

    public void setCatalogList(List<Catalog> catalogList) {
        this.catalogList = catalogList;
    }
}
