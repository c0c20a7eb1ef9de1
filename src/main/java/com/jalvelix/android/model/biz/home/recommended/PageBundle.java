/*
 * Groups the lists Gson decodes for one page: banners from "bannerList", Catalog entries from
 * "lives" and TalentInfo entries from "masters". The getter and setter names differ from the JSON
 * keys, so renaming a key means changing only the @SerializedName value. Any list missing from the
 * JSON stays null.
 */
package com.jalvelix.android.model.biz.home.recommended;

import com.jalvelix.android.model.biz.common.BannerEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageBundle {

    @SerializedName("bannerList")    private List<BannerEntry> bannerEntries;
    @SerializedName("lives")         private List<Catalog> catalogList;
    @SerializedName("masters")       private List<TalentInfo> talentList;

    public List<BannerEntry> getBannerEntries() {
        return bannerEntries;
    }

    public List<Catalog> getCatalog() {
        return catalogList;
    }

    public List<TalentInfo> getTalents() {
        return talentList;
    }

    public void setBannerEntries(List<BannerEntry> bannerEntries) {
        this.bannerEntries = bannerEntries;
    }

    public void setCatalog(List<Catalog> catalogList) {
        this.catalogList = catalogList;
    }

    public void setTalents(List<TalentInfo> talentList) {
        this.talentList = talentList;
    }
}
