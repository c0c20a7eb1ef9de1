/*
 * Carries a single integer count, fixed at construction and exposed read-only.
 */
package com.jalvelix.android.event;

/**
 * 数据个数更新
 */

public class CountEvent {

    private int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
