/*
 * Describes one shortcut entry with a label, an action, an icon string and a drawable resource id.
 * Each setter returns this, so an entry can be built in one chained expression, for example new
 * FastEntry().setLabel(...).setAction(...).
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.support.annotation.DrawableRes;

public class FastEntry {
    private String mLabel;
    private String mAction;
    private String mIcon;
    /**
     * This stays 0 until setIconRes is called, because int fields default to 0.
     */
    @DrawableRes
    private int mIconRes;


    public String getLabel() {
        return mLabel;
    }

    public String getAction() {
        return mAction;
    }

    public String getIcon() {
        return mIcon;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public FastEntry setLabel(String mLabel) {
        this.mLabel = mLabel;
        return this;
    }

    public FastEntry setAction(String mAction) {
        this.mAction = mAction;
        return this;
    }

    public FastEntry setIcon(String mIcon) {
        this.mIcon = mIcon;
        return this;
    }

    public FastEntry setIconRes(int mIconRes) {
        this.mIconRes = mIconRes;
        return this;
    }
}
