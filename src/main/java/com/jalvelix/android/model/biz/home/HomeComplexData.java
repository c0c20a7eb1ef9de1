package com.jalvelix.android.model.biz.home;

import com.jalvelix.android.model.biz.user.CourseItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One homepage section: a catalog (tag, icon), a course group (title, subTitle, courseItems) or an
 * ad (image, adAction). The homepage list marks ads by setting the tag "AD".
 */
public class HomeComplexData {

    @SerializedName("tag")
    private String tag;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("icon")
    private String icon;
    @SerializedName("image")
    private String image;
    @SerializedName("adAction")
    private String adAction;
    @SerializedName("courseItems")
    private List<CourseItem> courseItems;

    public HomeComplexData() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getAdAction() {
        return adAction;
    }

    public List<CourseItem> getCourseItems() {
        return courseItems;
    }
}
