/*
 * Carries a single favored flag, fixed at construction, with no setter.
 */
package com.jalvelix.android.event;

/**
 * 收藏事件(课程详情/课件列表)
 */
public class FavorEvent {

    private boolean favored;

    public FavorEvent(boolean favored) {
        this.favored = favored;
    }

    public boolean isFavored() {
        return favored;
    }
}
