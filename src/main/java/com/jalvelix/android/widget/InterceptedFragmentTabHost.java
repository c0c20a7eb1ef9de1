/*
 * Lets a listener veto a tab switch. When onInterceptTabChanged returns true, the requested index
 * is recorded and the host switches back to the last accepted tab. Three fields carry this state
 * between calls, and reset clears all of them.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 可拦截Tab点击切换的{@link FragmentTabHost}
 */
public class InterceptedFragmentTabHost extends FragmentTabHost {

    protected OnInterceptTabChangedListener mOnInterceptChangedListener;

    private boolean mIntercepted = false;

    private int mInterceptedTab = -1;

    private int mLastSelectedTab = -1;

    public InterceptedFragmentTabHost(Context context) {
        super(context);
    }

    public InterceptedFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTabChanged(String tabId) {
        int currentTab = getCurrentTab();
        // Skips the re-entrant call caused by setCurrentTab below. Example: the last tab is 0, the
        // user picks 2 and the listener vetoes, so mIntercepted is true and mInterceptedTab is 2.
        // setCurrentTab(0) then calls back with current tab 0, where all three tests are false, so
        // nothing runs.
        if (!mIntercepted || mInterceptedTab == currentTab || mLastSelectedTab != currentTab) {
            mIntercepted = onInterceptTabChanged(tabId, currentTab);
            if (mIntercepted) {
                mInterceptedTab = currentTab;
                setCurrentTab(mLastSelectedTab);
            } else {
                super.onTabChanged(tabId);
                // An accepted switch clears the vetoed index set by onInterceptTabChanged and
                // makes this tab the one to fall back to.
                mInterceptedTab = -1;
                mLastSelectedTab = currentTab;
            }
        }
    }

    public void setOnInterceptTabChangedListener(OnInterceptTabChangedListener listener) {
        mOnInterceptChangedListener = listener;
    }

    public int getInterceptedTab() {
        return mInterceptedTab;
    }

    public void reset() {
        mIntercepted = false;
        mLastSelectedTab = -1;
        mInterceptedTab = -1;
    }

    /**
     * Records the index before asking the listener; with no listener set, every switch is
     * accepted.
     */
    boolean onInterceptTabChanged(String tabId, int index) {
        mInterceptedTab = index;
        return mOnInterceptChangedListener != null && mOnInterceptChangedListener.onInterceptTabChanged(tabId);
    }

    public interface OnInterceptTabChangedListener {
        boolean onInterceptTabChanged(String tabId);
    }
}
