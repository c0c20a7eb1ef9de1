/*
 * Connects SearchCategoryLimitActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id and stores it in the activity. For the back button, the cancel
 * button and the search mask it also attaches a debounced listener that calls onClicked, and it
 * keeps those three views so unbind can remove the listeners. unbind clears the activity's view
 * fields and the listeners; a second call throws because the target is already null.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import me.jalvelix.android.R;

public class SearchCategoryLimitActivity_ViewBinding implements Unbinder {
    private SearchCategoryLimitActivity target;

    /**
     * Held only so unbind can detach the click listeners set on these views.
     */
    private View cancelButtonView;
    private View searchMaskView;
    private View backButtonView;

    @UiThread
    public SearchCategoryLimitActivity_ViewBinding(SearchCategoryLimitActivity target) {
        // Uses the window's decor view as the root, so every id is looked up under the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCategoryLimitActivity_ViewBinding(final SearchCategoryLimitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using this description in the error
        // message.
        view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'mCancelButton' and method 'onClicked'");
        target.mCancelButton = Utils.castView(view, R.id.btn_search_cancel, "field 'mCancelButton'", Button.class);
        cancelButtonView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a rapid
        // double tap reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.mProgressIndicator = Utils.findRequiredView(source, R.id.progress_search_indicator, "field 'mProgressIndicator'");
        view = Utils.findRequiredView(source, R.id.view_search_mask, "field 'mSearchMask' and method 'onClicked'");
        // The mask is stored as a plain View, so no cast is needed.
        target.mSearchMask = view;
        searchMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.mEmptyTips = Utils.findRequiredViewAsType(source, R.id.text_placement_search_no_result, "field 'mEmptyTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search_go_back, "field 'mBackButton' and method 'onClicked'");
        target.mBackButton = Utils.castView(view, R.id.btn_search_go_back, "field 'mBackButton'", ImageButton.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.mContentList = Utils.findRequiredViewAsType(source, R.id.recycler_content_search_category, "field 'mContentList'", RecyclerView.class);
        target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.expanded_input_search, "field 'mSearchInput'", TextInputExpandedLayout.class);
        target.mCategoryTitle = Utils.findRequiredViewAsType(source, R.id.text_content_group_title, "field 'mCategoryTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCategoryLimitActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelButton = null;
        target.mProgressIndicator = null;
        target.mSearchMask = null;
        target.mEmptyTips = null;
        target.mBackButton = null;
        target.mContentList = null;
        target.mSearchInput = null;
        target.mCategoryTitle = null;

        // Detaching the listeners removes the views' references back to the activity.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        searchMaskView.setOnClickListener(null);
        searchMaskView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
