/*
 * Grid of shortcut entries. setShortcuts either shows the view with every shortcut in a
 * non-scrolling grid, or hides it when the list is empty. ShortcutAdapter reports taps to this
 * view through onShortcutAction, and the view passes them on to an optional
 * ShortcutSelectListener.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.model.trans.resp.data.home.Shortcuts;
import com.jalvelix.android.page.home.adapter.ShortcutAdapter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 课程分类入口
 */

public class DiscoveryCatalogView extends BaseFrameView implements ShortcutAdapter.OnShortcutClickListener {

    @BindView(R.id.recycler_common)
    RecyclerView mRecyclerView;

    private ShortcutAdapter adapter;

    /**
     * Returns this, so the call can be chained after construction.
     */
    public DiscoveryCatalogView setListener(ShortcutSelectListener listener) {
        this.listener = listener;
        return this;
    }

    private ShortcutSelectListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recyclerview;
    }

    @Override
    protected void initView(Context context) {
        // The adapter is created here, but it is only attached to the RecyclerView in
        // setShortcuts.
        adapter = new ShortcutAdapter(getContext());
        adapter.setListener(this);
    }

    public void setShortcuts(List<Shortcuts> shortcuts) {
        if (CollectionUtils.isNotEmpty(shortcuts)) {
            ViewHelper.showIfHidden(this);
            // The span count equals the item count and the grid is vertical, so every shortcut
            // sits in one row: 5 shortcuts give 5 columns. A new layout manager is built on every
            // call so the span count follows the new list.
            mRecyclerView.setLayoutManager(new ShortcutGridLayoutManager(getContext(), shortcuts.size()));
            mRecyclerView.setAdapter(adapter);
            adapter.setItems(shortcuts);
        } else {
            // Anything CollectionUtils.isNotEmpty rejects hides the whole view and leaves the
            // adapter's old items as they are.
            ViewHelper.hideGone(this);
        }
    }

    @Override
    public void onShortcutAction(int position, String type, String action) {
        // With no listener set, taps are dropped.
        if (listener != null) {
            listener.onShortcutSelected(position, type, action);
        }
    }

    public DiscoveryCatalogView(Context context) {
        super(context);
    }

    public DiscoveryCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryCatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both scroll directions are turned off, so the grid lays out its items and never scrolls on
     * its own.
     */
    private static class ShortcutGridLayoutManager extends GridLayoutManager {

        ShortcutGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    public interface ShortcutSelectListener {
        void onShortcutSelected(int position, String type, String action);
    }
}
