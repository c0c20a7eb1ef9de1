/*
 * Builds the search page header: a history block of recent keywords, a no-result prompt and five
 * category entries. Keywords live in searchHistory, newest first, and are copied into the
 * SearchKeywordAdapter by reloadHistoryList through an RxJava chain. A new keyword moves to the
 * front, or is inserted and the oldest dropped once the limit is reached. The clear button empties
 * the list at once, wipes the stored history on an io thread and tells the listener.
 * setHistoryAdapter must run before refreshEmptyState or any history item arrives, since those use
 * historyAdapter without a null check.
 */
package com.jalvelix.android.page.shared.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.prefs.SearchHistoryPrefs;
import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;
import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class SearchKeywordHeaderView extends FrameLayout {

    public static final int HISTORY_LIMIT = 5;
    @BindView(R.id.container_search_history_empty_panel) ViewGroup mEmptyAndHistoryPanel;
    @BindView(R.id.text_search_history_label) TextView mHistoryLabel;
    @BindView(R.id.text_placement_search_no_result) TextView mEmptyPrompt;
    @BindView(R.id.btn_search_history_clear) Button mHistoryClearButton;
    @BindView(R.id.recycler_search_history) RecyclerView mHistoryList;
    @BindView(R.id.container_search_category) ViewGroup mCategoryEntries;
    @BindView(R.id.entry_search_category_course) SearchCategoryEntry mCourseEntry;
    @BindView(R.id.entry_search_category_article) SearchCategoryEntry mArticleEntry;
    @BindView(R.id.entry_search_category_discuss) SearchCategoryEntry mDiscussEntry;
    @BindView(R.id.entry_search_category_audio) SearchCategoryEntry mAudioEntry;
    @BindView(R.id.entry_search_category_talent) SearchCategoryEntry mTalentEntry;

    private SearchKeywordAdapter historyAdapter;
    private List<SearchHistoryWrapper> searchHistory;
    private OnSearchHistoryOperateListener historyListener;
    private io.reactivex.disposables.Disposable reloadDisposable;

    public SearchKeywordHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public SearchKeywordHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeywordHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @android.support
            .annotation.AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {

        inflate(context, R.layout.panel_content_search_header, this);
        ButterKnife.bind(this);
        // Hide history and empty by default
        ViewHelper.hideGone(mEmptyAndHistoryPanel);

        // LinearLayoutManager lays the history out as a vertical list by default.
        mHistoryList.setLayoutManager(new LinearLayoutManager(context));
        // init history list data
        searchHistory = new ArrayList<>(HISTORY_LIMIT);
    }

    public void setOnSearchHistoryOperateListener(OnSearchHistoryOperateListener listener) {
        this.historyListener = listener;
    }

    /**
     * Replaces the contents but keeps the same list object, so a list returned earlier by
     * getSearchHistoryList sees the change. The given list is not trimmed to HISTORY_LIMIT.
     */
    public void updateHistory(List<SearchHistoryWrapper> history) {
        searchHistory.clear();
        searchHistory.addAll(history);
        reloadHistoryList();
    }

    /**
     * One listener serves all five entries; it can tell them apart because each entry passes
     * itself as the clicked view.
     */
    public void setCategoryClickListener(View.OnClickListener listener) {
        mCourseEntry.setOnCategoryClickListener(listener);
        mAudioEntry.setOnCategoryClickListener(listener);
        mArticleEntry.setOnCategoryClickListener(listener);
        mDiscussEntry.setOnCategoryClickListener(listener);
        mTalentEntry.setOnCategoryClickListener(listener);
    }

    /**
     * A null adapter is ignored and the previous one kept; a new adapter is filled from
     * searchHistory at once.
     */
    public void setHistoryAdapter(SearchKeywordAdapter adapter) {
        if (adapter != null) {
            historyAdapter = adapter;
            mHistoryList.setAdapter(adapter);
            reloadHistoryList();
        }
    }

    /**
     * Shows the panel and the no-result prompt, and hides the category entries and the history
     * rows.
     */
    public void showCategories() {
        ViewHelper.showIfHidden(mEmptyAndHistoryPanel);
        ViewHelper.showIfHidden(mEmptyPrompt);
        ViewHelper.hideGone(mCategoryEntries);
        setHistoryVisible(false);
    }

    /**
     * The reverse of showCategories: history rows show only when the adapter has items, categories
     * come back and the prompt is hidden.
     */
    public void refreshEmptyState() {

        setHistoryVisible(!historyAdapter.isEmpty());
        ViewHelper.showIfHidden(mCategoryEntries);
        ViewHelper.hideGone(mEmptyPrompt);
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass the adapter until the next
     * reload.
     */
    public List<SearchHistoryWrapper> getSearchHistoryList() {
        return searchHistory;
    }

    public void addSearchHistory(String keyword) {
        if (!StringUtils.isEmpty(keyword)) {
            final long currTime = System.currentTimeMillis();
            SearchHistoryWrapper keywordHistory = new SearchHistoryWrapper(keyword);
            // Matching uses SearchHistoryWrapper equality, so whether a keyword counts as existing
            // depends on that class. For example, adding c to [a, b, c, d] gives [c, a, b, d] with
            // c's time updated.
            int existingIndex = searchHistory.indexOf(keywordHistory);
            if (existingIndex > -1) {
                // Existing, move to index 0
                keywordHistory = searchHistory.remove(existingIndex);
                keywordHistory.setSearchTime(currTime);
                searchHistory.add(0, keywordHistory);
            } else {
                // Inexistent, add new one
                // index move start to 0
                // drop last
                if (CollectionUtils.size(searchHistory) == HISTORY_LIMIT) {
                    searchHistory.remove(HISTORY_LIMIT - 1);
                }
                searchHistory.add(0, new SearchHistoryWrapper(keyword, currTime));
            }

            // Without an adapter only the in-memory list changes; setHistoryAdapter later reloads
            // from it.
            if (historyAdapter != null) {
                reloadHistoryList();
            }
        }
    }

    private void reloadHistoryList() {

        // The adapter is cleared on subscribe, before any text arrives. Each text is then added
        // and the empty state refreshed, and completion notifies the adapter once. If no adapter
        // is set, every item is filtered out. Errors are only printed.
        // A reload still in progress is disposed so its items are not appended after the new clear.
        // The list is read on the calling (main) thread, so the texts are posted at once, ahead of
        // a search result that would switch to the no-result state.
        if (reloadDisposable != null) {
            reloadDisposable.dispose();
        }
        // A snapshot copy is iterated, so changes to searchHistory after this call do not alter
        // the items of this reload.
        reloadDisposable = Observable.fromIterable(new ArrayList<>(searchHistory))
                .map(HistoryTextFunction.getInstance())
                .filter(text -> hasHistoryAdapter(text))
                .doOnSubscribe(disposable -> showClearProgress(disposable))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> onHistoryAdded(text),
                        Throwable::printStackTrace,
                        () -> notifyHistoryChanged());
    }

    /**
     * The text is ignored; the check only stops every item when no adapter is set.
     */
    final boolean hasHistoryAdapter(String text) throws Exception {
        return historyAdapter != null;
    }

    /**
     * Despite its name, this just empties the adapter; it runs on subscribe, on the calling
     * thread, and the disposable is unused.
     */
    void showClearProgress(io.reactivex.disposables.Disposable disposable) throws Exception {
        historyAdapter.clearItems();
    }

    /**
     * The empty state is refreshed for each item, so the history block becomes visible as soon as
     * the first text arrives.
     */
    void onHistoryAdded(String text) throws Exception {
        historyAdapter.addItem(text);
        refreshEmptyState();
    }

    final void notifyHistoryChanged() throws Exception {
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Hiding leaves mEmptyAndHistoryPanel as it is, while showing also makes that outer panel
     * visible.
     */
    private void setHistoryVisible(boolean visible) {

        if (visible) {
            ViewHelper.showIfHidden(mEmptyAndHistoryPanel);
            ViewHelper.showIfHidden(mHistoryLabel);
            ViewHelper.showIfHidden(mHistoryClearButton);
            ViewHelper.showIfHidden(mHistoryList);
        } else {
            ViewHelper.hideGone(mHistoryList);
            ViewHelper.hideGone(mHistoryLabel);
            ViewHelper.hideGone(mHistoryClearButton);
        }
    }

    @OnClick(R.id.btn_search_history_clear)
    void clearHistory() {

        // The emitted 0 is only a trigger. doOnSubscribe empties the list and hides history on the
        // calling thread, and only the store wipe moves to the io scheduler.
        Observable.just(0)
                .doOnSubscribe(disposable -> resetHistoryList(disposable))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(integer -> clearHistoryStore(integer),
                        Throwable::printStackTrace);

        // The listener is called right away, without waiting for the stored history to be wiped.
        if (historyListener != null) {
            historyListener.onClearHistory();
        }
    }

    private void resetHistoryList(io.reactivex.disposables.Disposable disposable) throws Exception {
        searchHistory.clear();
        setHistoryVisible(false);
    }

    /**
     * Runs on an io scheduler thread, so the preference access stays off the main thread.
     */
    void clearHistoryStore(Integer integer) throws Exception {
        SearchHistoryPrefs.getInstance(getContext()).clearHistory();
    }

    public interface OnSearchHistoryOperateListener {
        void onClearHistory();
    }

}
