/*
 * Ordered queue of PlayConfig items with a cursor, mCurrentPlay, that is -1 before any item is
 * chosen. top, next and previous move the cursor and wrap around at both ends, while playOffset
 * sets it directly. The count mListCount is kept in step by add, addItems and clear; changes made
 * through the list returned by getQueue or listQueue do not update it.
 */
package com.jalvelix.android.model.biz.common.media;

import java.util.ArrayList;
import java.util.List;

public class Playlist {

    private List<PlayConfig> mQueue;

    private int mCurrentPlay;
    /**
     * Bounds checks use this count instead of mQueue.size().
     */
    private int mListCount;

    public Playlist() {
        this.mQueue = new ArrayList<>();
        this.mCurrentPlay = -1;
    }

    public List<PlayConfig> getQueue() {
        return mQueue;
    }

    public void add(PlayConfig config) {
        mQueue.add(config);
        mListCount++;
    }

    public void addItems(List<PlayConfig> items) {
        mQueue.addAll(items);
        mListCount = mQueue.size();
    }

    /**
     * 统计列表实际数量
     *
     * @return listCount
     */
    public int count() {
        return mListCount;
    }

    /**
     * 获取即将播放的列表首个元素
     *
     * @return top element of queue
     */
    public PlayConfig top() {
        if (mListCount <= 0)
            return null;
        // A cursor that is unset or out of range falls back to the first item.
        if (mCurrentPlay < 0 || mCurrentPlay >= mListCount)
            mCurrentPlay = 0;
        return mQueue.get(mCurrentPlay);
    }

    /**
     * 获取即将播放的下一首
     *
     * @return next element of queue
     */
    public PlayConfig next() {
        if (mListCount <= 1)
            return top();
        // Wraps past the end: with 3 items and the cursor at 2 it becomes -1, and the
        // pre-increment returns item 0.
        if (mCurrentPlay >= mListCount - 1)
            mCurrentPlay = -1;
        return mQueue.get(++mCurrentPlay);
    }

    /**
     * 获取即将播放的上一首
     *
     * @return previous element of queue
     */
    public PlayConfig previous() {
        if (mListCount <= 1)
            return top();
        // Wraps before the start: with 3 items and the cursor at 0 it becomes 3, and the
        // pre-decrement returns item 2.
        if (mCurrentPlay <= 0)
            mCurrentPlay = mListCount;
        return mQueue.get(--mCurrentPlay);
    }

    /**
     * 播放偏移
     *
     * @param config current PlayConfig
     */
    public int playOffset(PlayConfig config) {
        // indexOf compares with equals; an item not in the queue, or a null one, sets the cursor
        // to -1, so the next top call restarts at item 0.
        return mCurrentPlay = config == null ? -1 : mQueue.indexOf(config);
    }

    public boolean playOffset(final int offset) {
        // An offset out of range leaves the cursor unchanged and returns false.
        boolean accept = offset >= 0 && offset < mListCount;
        if (accept)
            mCurrentPlay = offset;
        return accept;
    }

    public void clear() {
        mQueue.clear();
        mListCount = 0;
        mCurrentPlay = -1;
    }

    public boolean hasNext() {
        // With the cursor still at -1 on a non-empty queue this returns true, since the first item
        // is still ahead.
        return !isEmpty() && mCurrentPlay < mListCount - 1;
    }

    public boolean hasPrevious() {
        return !isEmpty() && mListCount > 1 && mCurrentPlay > 0;
    }

    public boolean isEmpty() {
        return mQueue == null || mQueue.isEmpty();
    }

    public boolean isFirst() {
        return mCurrentPlay == 0;
    }

    public boolean isTheLast() {
        return mCurrentPlay == mListCount - 1;
    }

    public List<PlayConfig> listQueue() {
        return mQueue;
    }

    public int curPosition() {
        return mCurrentPlay;
    }

}
