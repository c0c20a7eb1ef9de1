package com.jalvelix.android.model.biz.home;

import com.google.gson.annotations.SerializedName;

/**
 * Banner at the bottom of the recommended page: picture and the route opened on click.
 */
public class RecommendedBottomBanner {

    @SerializedName("bannerPic")
    private String bannerPic;
    @SerializedName("action")
    private String action;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getAction() {
        return action;
    }
}
