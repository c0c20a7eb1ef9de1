package com.jalvelix.android.page;

/**
 * A content list that shows an empty or error state in place of its items.
 */
public interface IContentEmptyView {

    /**
     * @param loadState 57: no content, 109: network error; other values change nothing
     */
    void onItemSelected(int loadState);
}
