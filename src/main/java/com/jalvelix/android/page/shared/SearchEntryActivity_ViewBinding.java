/*
 * Connects the search activity's annotated fields to their views by id and routes clicks on the
 * cancel button and the search mask to onClicked. The constructor looks up every required view,
 * and each listener is a debouncing click listener. unbind nulls the fields and detaches both
 * listeners, and it may run only once.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.shared.view.SearchKeywordHeaderView;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import me.jalvelix.android.R;

public class SearchEntryActivity_ViewBinding implements Unbinder {
  private SearchEntryActivity target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are cleared.
   */
  private View cancelButtonView;

  private View searchMaskView;

  @UiThread
  public SearchEntryActivity_ViewBinding(SearchEntryActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEntryActivity_ViewBinding(final SearchEntryActivity target, View source) {
    this.target = target;

    View view;
    target.mPortalRecyclerPanel = Utils.findRequiredViewAsType(source, R.id.recycler_content_search_keywords, "field 'mPortalRecyclerPanel'", RecyclerView.class);
    target.mProgressIndicator = Utils.findRequiredView(source, R.id.progress_search_indicator, "field 'mProgressIndicator'");
    // Looked up once as a plain View for the listener, then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'mCancelButton' and method 'onClicked'");
    target.mCancelButton = Utils.castView(view, R.id.btn_search_cancel, "field 'mCancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_mask, "field 'mSearchMask' and method 'onClicked'");
    target.mSearchMask = view;
    searchMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.expanded_input_search, "field 'mSearchInput'", TextInputExpandedLayout.class);
    target.mSearchHeader = Utils.findRequiredViewAsType(source, R.id.header_search_panel, "field 'mSearchHeader'", SearchKeywordHeaderView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.btn_search_go_back, "field 'mBackButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEntryActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortalRecyclerPanel = null;
    target.mProgressIndicator = null;
    target.mCancelButton = null;
    target.mSearchMask = null;
    target.mSearchInput = null;
    target.mSearchHeader = null;
    target.mBackButton = null;

    // Listeners are removed so the views stop holding the activity through the click callbacks.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    searchMaskView.setOnClickListener(null);
    searchMaskView = null;
  }
}
