/*
 * Runs the search screen: an input field, a hot-keyword list topped by a header with history and
 * category shortcuts, and a container for result fragments. Injection fills the presenter and both
 * adapters before attachPresenter links the presenter to this view. onCreate then asks for hot
 * words and binds the media service, and onStart reloads history. Keyboard, hot-keyword and
 * history searches all pass through submitQuery, and the presenter answers through the show
 * methods. Result fragments sit on a back stack named "entry", whose size decides whether the
 * keyword list is visible, and on destroy up to five history entries are written to preferences.
 */
package com.jalvelix.android.page.shared;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.prefs.SearchHistoryPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.common.SearchEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.shared.SearchHistoryWrapper;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.adapter.SearchKeywordAdapter;
import com.jalvelix.android.page.shared.search.SearchEntryPresenter;
import com.jalvelix.android.page.shared.view.SearchKeywordHeaderView;
import com.jalvelix.android.page.shared.viewport.SearchView;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the input's text watcher, the click listener for hot keywords and
 * the result fragment's callback for opening a category page.
 */
public class SearchEntryActivity extends BaseActivity implements SearchView, TextWatcher,
        HeaderFooterAdapter.ItemClickListener, SearchResultDepthContentFragment.DepthContentCallback {

    private static final String TAG = "SearchEntryActivity";
    /**
     * Argument keys read by the result fragment: the parcelled result and the keyword that
     * produced it.
     */
    public static final String EXTRA_SEARCH_BUNDLE = "args_search_complex_bundle";
    public static final String EXTRA_SEARCH_KEYWORD = "args_search_complex_keyword";

    @Inject
    SearchEntryPresenter presenter;

    /**
     * Two injected instances of one adapter type: keywordAdapter drives the main list with the
     * header on top, and historyAdapter is handed to the header for past queries.
     */
    @Inject
    SearchKeywordAdapter keywordAdapter, historyAdapter;

    @BindView(R.id.recycler_content_search_keywords)
    RecyclerView mPortalRecyclerPanel;
    @BindView(R.id.progress_search_indicator)
    View mProgressIndicator;
    @BindView(R.id.btn_search_cancel)
    Button mCancelButton;
    @BindView(R.id.view_search_mask)
    View mSearchMask;
    @BindView(R.id.expanded_input_search)
    TextInputExpandedLayout mSearchInput;
    @BindView(R.id.header_search_panel)
    SearchKeywordHeaderView mSearchHeader;
    @BindView(R.id.btn_search_go_back)
    ImageButton mBackButton;

    /**
     * Set in onCreate before binding, so releasePresenter can unbind with it.
     */
    private ServiceConnection serviceConnection;
    /**
     * Stays null until the service connects, so getMediaBinder callers must allow for null.
     */
    private Playback mediaBinder;

    /**
     * Starts empty and takes the hint sent with the hot words; an empty input submits this hint
     * instead, and while it is still empty nothing is searched.
     */
    private String defaultHint = "";
    /**
     * Tag used to find an existing result fragment so a new result rebinds it instead of stacking
     * another.
     */
    private static final String RESP_BUNDLE_TAG = "search_resp_bundle";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_entry;
    }

    @Override
    protected String getPageName() {
        return "\u641c\u7d22";
    }

    @Override
    protected BasePresenter createPresenter() {
        // Relies on buildPresenter having already injected the presenter field.
        return attachPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildPresenter(activityComponent);
    }

    @Override
    public void onItemClick(Object item) {
        // Items of the keyword adapter are cast to String, so its items must be strings.
        searchByHotKeyword((String) item);
    }

    @Override
    protected void prepareFinishAnimation() {
        super.prepareFinishAnimation();
        // Exit slides down, mirroring the slide_in_bottom enter animation set in onInitData.
        setFinishAnim(0, R.anim.slide_out_bottom);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(false);
        ViewHelper.hideWithMode(mBackButton, true);
        mSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                .setImeActionLabel(getString(R.string.label_action_ime_search), EditorInfo.IME_ACTION_SEARCH)
                .setInputTextWatcher(this);
        mSearchInput.getEditText().setOnEditorActionListener(this::onEditorAction);
        // Caps typed input at 16 characters; longer pasted text is cut to that length.
        mSearchInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        // Detached from its layout parent so the adapter can host the same view as its list
        // header.
        ViewHelper.removeFromParent(mSearchHeader);
        keywordAdapter.setHeaderView(mSearchHeader);
        historyAdapter.setItemClickListener(item -> searchByHistoryKeyword((String) item));
        mSearchHeader.setHistoryAdapter(historyAdapter);
        mSearchHeader.setOnSearchHistoryOperateListener(this::trackHistoryDelete);
        mSearchHeader.setCategoryClickListener(this::onNavigationClick);

        keywordAdapter.setItemClickListener(this);
        mPortalRecyclerPanel.setLayoutManager(new LinearLayoutManager(this));
        mPortalRecyclerPanel.setAdapter(keywordAdapter);

        // Each push or pop of a result fragment re-decides whether the keyword list is shown.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updatePortalVisibility);

        setEnterExitAnim(R.anim.slide_in_bottom, R.anim.keep_non_anim);
        getStatHelper().trackEvent("\u641c\u7d22", "\u66dd\u5149");
    }

    /**
     * Always consumes the action. Example: with an empty field and hint text received, the hint is
     * searched; with no hint received, defaultHint is empty and submitQuery only hides the
     * keyboard.
     */
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        mSearchInput.clearFocus();
        String keyword = mSearchInput.getInputText();
        submitQuery(TextUtils.isEmpty(keyword) ? defaultHint : keyword);
        return true;
    }

    protected SharedActivityInjector buildPresenter(ActivityComponent activityComponent) {
        // Injects this activity's fields and returns the component for the base class to keep.
        SharedActivityInjector sharingPresenter = activityComponent.sharedComponent();
        sharingPresenter.inject(this);
        return sharingPresenter;
    }

    protected SearchEntryPresenter attachPresenter() {
        presenter.attachView(this);
        return this.presenter;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // serviceConnection is assigned before bindService is called, so unbinding happens even if
        // the connection was never made.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }

        mSearchHeader.setCategoryClickListener(null);
        mSearchHeader.setOnSearchHistoryOperateListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x348 equals 840, the request code used by openCategoryLimit, so a category page
        // returning result code 1 closes this screen too.
        if (requestCode == 0x348 && resultCode == 0x01)
            finishWithAnimation();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init presenter logic
        presenter.loadHotWords();

        Intent intent = new Intent(this, MediaPlayingService.class);
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The anonymous connection is already stored in the field before binding, so this
                // assignment keeps the same object.
                serviceConnection = this;
                // The binder is cast to Playback, so the bound service must return a Playback
                // implementation.
                mediaBinder = (Playback) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so history refreshes when the user returns from a category or
        // result page.
        presenter.loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes the header's history list, skips it when empty, keeps at most five entries and
        // saves them on a computation thread.
        io.reactivex.Observable.just(mSearchHeader.getSearchHistoryList()).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .filter(list -> !list.isEmpty())
                .map(SearchEntryActivity::limitToFive)
                .subscribe(this::saveSearchHistory);
    }

    /**
     * Example: a list of eight entries yields entries 0 to 4 as a subList view backed by the
     * original list; five or fewer are returned unchanged.
     */
    static List limitToFive(List list) throws Exception {
        if (list.size() > 5)
            return list.subList(0, 5);
        return list;
    }

    private void saveSearchHistory(List list) throws Exception {
        SearchHistoryPrefs.getInstance(this).insertAll(list);
    }


    @Override
    public void showSearchHistory(@NonNull List<SearchHistoryWrapper> list) {
        mSearchHeader.updateHistory(list);
    }

    @Override
    public void showHotKeywords(@NonNull String hint, @Nullable List<String> keywords) {
        // Keeps defaultHint non-null so onEditorAction can fall back to it; the field hint changes
        // only when the given hint is non-empty.
        defaultHint = StringUtils.toNonNullString(hint);
        if (!TextUtils.isEmpty(hint))
            mSearchInput.getEditText().setHint(defaultHint);
        // A null or empty keyword list leaves the current adapter items untouched.
        if (CollectionUtils.isNotEmpty(keywords)) {
            keywordAdapter.setItems(keywords);
            keywordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initContentView() {
        // Earlier results leave with their back stack entry, so the no-result panel is not drawn
        // under them.
        getSupportFragmentManager().popBackStack("entry", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Shows the keyword list and categories again, as after clearing the input.
        ViewHelper.showIfHidden(mPortalRecyclerPanel);
        mSearchHeader.showCategories();
    }

    @Override
    public void showSearchResult(@Nullable SearchResultBundle result) {
        // A null result is ignored, leaving any shown result in place.
        if (result == null)
            return;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(RESP_BUNDLE_TAG);
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_SEARCH_BUNDLE, result);
            args.putString(EXTRA_SEARCH_KEYWORD, presenter.getKeyword());
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack("entry")
                    .setCustomAnimations(R.anim.slide_in_right_fade, 0, 0, R.anim.slide_out_right_fade)
                    .replace(R.id.container_search_content,
                            Fragment.instantiate(this, SearchResultDepthContentFragment.class.getName(), args), RESP_BUNDLE_TAG)
                    .commit();
        } else {
            ((SearchResultDepthContentFragment) fragment).bindComplexResult(result);
        }
    }

    @Override
    public void showLoading(boolean visible) {
        if (visible) {
            ViewHelper.showIfHidden(mSearchMask);
            ViewHelper.showIfHidden(mProgressIndicator);
            // The cancel button is hidden and disabled during loading, so it cannot finish the
            // screen mid-search; the mask is shown over the content instead.
            ViewHelper.hideInvisible(mCancelButton);
            mCancelButton.setEnabled(false);
        } else {
            ViewHelper.hideWithMode(mSearchMask, true);
            ViewHelper.hideWithMode(mProgressIndicator, true);
            ViewHelper.showIfHidden(mCancelButton);
            mCancelButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the layout's current input rather than the Editable passed in.
        if (TextUtils.isEmpty(mSearchInput.getInputText())) {
            mSearchHeader.refreshEmptyState();
            // The guard ensures at least one entry, so the do-while pops once and keeps popping
            // until the back stack is empty, removing all results as soon as the field is cleared.
            if (hasBackStackEntries()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                do {
                    fragmentManager.popBackStackImmediate();
                } while (fragmentManager.getBackStackEntryCount() > 0);
            }
        }
    }

    @OnClick({R.id.btn_search_cancel, R.id.view_search_mask})
    void onClicked(View v) {
        onNavigationClick(v);
    }

    /**
     * Shared by category buttons in the header and the cancel button. Category ids map as talent
     * 0, course 1, audio 2, article 3, discussion 4, the same numbers that onDepthItemSelected
     * receives.
     */
    void onNavigationClick(View v) {
        String category = null;
        switch (v.getId()) {
            case R.id.entry_search_category_course:
                openCategoryLimit(1, (String) null);
                category = "\u8bfe\u7a0b";
                break;
            case R.id.entry_search_category_audio:
                openCategoryLimit(2, (String) null);
                category = "\u97f3\u9891";
                break;
            case R.id.entry_search_category_article:
                openCategoryLimit(3, (String) null);
                category = "\u6587\u7ae0";
                break;
            case R.id.entry_search_category_discuss:
                openCategoryLimit(4, (String) null);
                category = "\u5947\u8469\u8bf4";
                break;
            case R.id.entry_search_category_talent:
                openCategoryLimit(0, (String) null);
                category = "\u8fbe\u4eba";
                break;
            case R.id.btn_search_cancel:
                finishWithAnimation();
                break;
        }

        // Only the category branches set a label, so cancel is not tracked.
        if (!TextUtils.isEmpty(category))
            getStatHelper().trackEventWithLabel("\u641c\u7d22", "\u5206\u7c7b\u70b9\u51fb", category);
    }

    public void searchByHotKeyword(String keyword) {
        // The input is filled first so it shows the chosen keyword, and submitQuery searches that
        // same string.
        mSearchInput.setTextInput(keyword);
        submitQuery(keyword);
        getStatHelper().trackEventWithLabel("\u641c\u7d22", "\u70ed\u95e8\u641c\u7d22_\u70b9\u51fb",
                StringUtils.toNonNullString(keyword));
    }

    @Override
    public void onDepthItemSelected(int currentDesel) {

        Log.d(TAG, "onViewMoreMatchedContent: " + currentDesel);
        openCategoryLimit(currentDesel, mSearchInput.getInputText());
        String category = null;
        switch (currentDesel) {
            case 0:
                category = "\u8fbe\u4eba";
                break;

            case 1:
                category = "\u8bfe\u7a0b";
                break;

            case 2:
                category = "\u97f3\u9891";
                break;

            case 3:
                category = "\u6587\u7ae0";
                break;

            case 4:
                category = "\u5947\u8469\u8bf4";
                break;
        }
        getStatHelper().trackEventWithLabel("\u641c\u7d22", "\u67e5\u770b\u66f4\u591a",
                StringUtils.toNonNullString(category));

    }

    final void trackHistoryDelete() {
        getStatHelper().trackEvent("\u641c\u7d22", "\u5386\u53f2\u641c\u7d22_\u5220\u9664");
    }

    final void updatePortalVisibility() {
        if (hasBackStackEntries()) {
            ViewHelper.hideInvisible(mPortalRecyclerPanel);
        } else
            ViewHelper.showIfHidden(mPortalRecyclerPanel);
    }

    /**
     * The keyboard is hidden for any query; only a non-empty keyword is searched and added to the
     * header history.
     */
    void submitQuery(String keyword) {
        KeyboardUtils.hideSoftInput(this);
        if (!TextUtils.isEmpty(keyword)) {
            presenter.search(keyword);
            mSearchHeader.addSearchHistory(keyword);
        }
    }

    Playback getMediaBinder() {
        return mediaBinder;
    }

    /**
     * Runs on the main thread and only records the keyword in history without searching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchWords(SearchEvent event) {
        if (!TextUtils.isEmpty(event.getKeyword()))
            mSearchHeader.addSearchHistory(event.getKeyword());
    }

    final void searchByHistoryKeyword(String keyword) {
        mSearchInput.setTextInput(keyword);
        submitQuery(keyword);
        getStatHelper().trackEventWithLabel("\u641c\u7d22", "\u5386\u53f2\u641c\u7d22_\u70b9\u51fb",
                StringUtils.toNonNullString(keyword));
    }

    /**
     * The keyword is added only when non-empty, so the category page gets no keyword extra for
     * plain category taps; request code 840 is the one checked in onActivityResult.
     */
    private void openCategoryLimit(int categoryId, @Nullable String keyword) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_search_category", categoryId);
        if (!StringUtils.isEmpty(keyword))
            bundle.putString("extra_search_keyword", keyword);
        startActivityForResult(new Intent(this, SearchCategoryLimitActivity.class)
                .putExtras(bundle), 840);
    }
}
