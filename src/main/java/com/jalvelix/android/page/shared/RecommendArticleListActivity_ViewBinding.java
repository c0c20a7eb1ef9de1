/*
 * Butter Knife view binding for RecommendArticleListActivity: the constructor looks up the refresh
 * header, the refresh frame, the recycler and the empty view by id and assigns them to the
 * activity, and unbind clears those fields once.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.RefreshHeaderView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.jalvelix.android.R;

public class RecommendArticleListActivity_ViewBinding implements Unbinder {
    private RecommendArticleListActivity target;

    @UiThread
    public RecommendArticleListActivity_ViewBinding(RecommendArticleListActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendArticleListActivity_ViewBinding(RecommendArticleListActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class.
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.widget_header, "field 'mRefreshHeader'", RefreshHeaderView.class);
        target.mRefreshController = Utils.findRequiredViewAsType(source, R.id.container_refresh_controller, "field 'mRefreshController'", PtrFrameLayout.class);
        target.mArticlesList = Utils.findRequiredViewAsType(source, R.id.recycler_daily_read_articles_list, "field 'mArticlesList'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_content_list, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendArticleListActivity target = this.target;
        // Bindings can be cleared only once, since target is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefreshHeader = null;
        target.mRefreshController = null;
        target.mArticlesList = null;
        target.mEmptyView = null;
    }
}
