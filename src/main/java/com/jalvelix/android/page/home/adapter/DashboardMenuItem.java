package com.jalvelix.android.page.home.adapter;

import android.support.annotation.DrawableRes;

/**
 * A row of the dashboard menu: icon, text, the group it belongs to (rows of a new group start a
 * new block), a badge flag and the tag that names the row's action.
 */
public class DashboardMenuItem {

    @DrawableRes
    private final int iconRes;
    private final String text;
    private int group;
    private boolean showBadge;
    private String tag;

    public DashboardMenuItem(@DrawableRes int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
