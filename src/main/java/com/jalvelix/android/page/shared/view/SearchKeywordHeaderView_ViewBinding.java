/*
 * Connects SearchKeywordHeaderView's annotated fields to the views in its inflated layout, in
 * ButterKnife's manner. The constructor looks up each required view by id, checks its type and
 * assigns it to the target's package-private field. It also routes clicks on the clear button to
 * clearHistory. unbind nulls every field and detaches that click handler, and it may run only
 * once.
 */
package com.jalvelix.android.page.shared.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchKeywordHeaderView_ViewBinding implements Unbinder {
  private SearchKeywordHeaderView target;

  private View clearButtonView;

  @UiThread
  public SearchKeywordHeaderView_ViewBinding(SearchKeywordHeaderView target) {
    // The view serves both as the target and as the root searched for ids, matching
    // ButterKnife.bind(this) in the header's initView.
    this(target, target);
  }

  @UiThread
  public SearchKeywordHeaderView_ViewBinding(final SearchKeywordHeaderView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an exception whose message uses the
    // field description given here.
    target.mCourseEntry = Utils.findRequiredViewAsType(source, R.id.entry_search_category_course, "field 'mCourseEntry'", SearchCategoryEntry.class);
    target.mEmptyAndHistoryPanel = Utils.findRequiredViewAsType(source, R.id.container_search_history_empty_panel, "field 'mEmptyAndHistoryPanel'", ViewGroup.class);
    target.mArticleEntry = Utils.findRequiredViewAsType(source, R.id.entry_search_category_article, "field 'mArticleEntry'", SearchCategoryEntry.class);
    target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.text_search_history_label, "field 'mHistoryLabel'", TextView.class);
    target.mTalentEntry = Utils.findRequiredViewAsType(source, R.id.entry_search_category_talent, "field 'mTalentEntry'", SearchCategoryEntry.class);
    target.mDiscussEntry = Utils.findRequiredViewAsType(source, R.id.entry_search_category_discuss, "field 'mDiscussEntry'", SearchCategoryEntry.class);
    target.mAudioEntry = Utils.findRequiredViewAsType(source, R.id.entry_search_category_audio, "field 'mAudioEntry'", SearchCategoryEntry.class);
    target.mCategoryEntries = Utils.findRequiredViewAsType(source, R.id.container_search_category, "field 'mCategoryEntries'", ViewGroup.class);
    target.mEmptyPrompt = Utils.findRequiredViewAsType(source, R.id.text_placement_search_no_result, "field 'mEmptyPrompt'", TextView.class);
    // The clear button is looked up once for both its field and its click method, and kept in
    // clearButtonView so unbind can detach the handler.
    view = Utils.findRequiredView(source, R.id.btn_search_history_clear, "field 'mHistoryClearButton' and method 'clearHistory'");
    target.mHistoryClearButton = Utils.castView(view, R.id.btn_search_history_clear, "field 'mHistoryClearButton'", Button.class);
    clearButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so clearHistory is not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.recycler_search_history, "field 'mHistoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeywordHeaderView target = this.target;
    // target is nulled first, so a second unbind call fails with this exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseEntry = null;
    target.mEmptyAndHistoryPanel = null;
    target.mArticleEntry = null;
    target.mHistoryLabel = null;
    target.mTalentEntry = null;
    target.mDiscussEntry = null;
    target.mAudioEntry = null;
    target.mCategoryEntries = null;
    target.mEmptyPrompt = null;
    target.mHistoryClearButton = null;
    target.mHistoryList = null;

    // Removing the handler drops the button's reference to the header view through the anonymous
    // listener.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
