package com.jalvelix.android.model.trans.resp.data.home;

import com.jalvelix.android.model.biz.home.recommended.NoticeStrongs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notice line of the homepage: its title, the ranges of the title shown strong, and the route a
 * click opens.
 */
public class DiscoveryArticleMsg {

    @SerializedName("title")
    private String title;
    @SerializedName("strongs")
    private List<NoticeStrongs> strongs;
    @SerializedName("action")
    private String action;

    public String getTitle() {
        return title;
    }

    public List<NoticeStrongs> getStrongs() {
        return strongs;
    }

    public String getAction() {
        return action;
    }
}
