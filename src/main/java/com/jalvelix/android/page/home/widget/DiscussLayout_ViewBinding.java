/*
 * Fills in the DiscussLayout fields before initView can use them: its four child views by id, and
 * the report and comment string arrays from resources. unbind clears only the view fields.
 */
package com.jalvelix.android.page.home.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DiscussLayout_ViewBinding implements Unbinder {
    private DiscussLayout target;

    @UiThread
    public DiscussLayout_ViewBinding(DiscussLayout target) {
        // Uses the layout itself as the search root, so every id must belong to its own inflated
        // children.
        this(target, target);
    }

    @UiThread
    public DiscussLayout_ViewBinding(DiscussLayout target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mTvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'mTvCommentEmpty'",
                TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvCommentShowMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_show_more,
                "field 'mTvCommentShowMore'",
                TextView.class);
        // The arrays come from resources, not from views, so they are loaded once here and stay in
        // place after unbind.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.reportArray = res.getStringArray(R.array.report_array);
        target.commentArray = res.getStringArray(R.array.comment_array);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussLayout target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvCommentEmpty = null;
        target.mViewLine = null;
        target.mTvCommentShowMore = null;
    }
}
