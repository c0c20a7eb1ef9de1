/*
 * Carries one integer index, fixed at construction and exposed read-only.
 */
package com.jalvelix.android.event;

/**
 * 索引更新事件
 */

public class IndexEvent {

    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
