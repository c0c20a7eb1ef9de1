/*
 * Shows the search results for one content category, lets the user run the search again with new
 * text, and opens or plays a tapped result. ensureLoggedIn reads the category and keyword from the
 * launch intent or saved state, and onPresenterReady hands them to the presenter. Each onStart and
 * each load-more callback from the adapter asks the presenter for the next page. The presenter
 * answers through toggleMask, appendSearchContent and showSearchNoResult, and the cancel button's
 * enabled state, set by toggleMask, tells appendSearchContent whether to replace the list or
 * extend it. Audio results play through a bound media service whose connection is released in
 * releasePresenter.
 */
package com.jalvelix.android.page.shared;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter;
import com.jalvelix.android.page.shared.search.SearchCategoryLimitPresenter;
import com.jalvelix.android.page.shared.viewport.ISearchCategoryComplexView;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.list.ListFooterView;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

public class SearchCategoryLimitActivity extends BaseActivity implements HeaderFooterAdapter.LoadMoreListener, SearchResultDepthContentAdapter.ContentClickListener, ISearchCategoryComplexView<SearchMultipleWrapper> {

    @Inject
    SearchCategoryLimitPresenter presenter;
    @Inject
    SearchResultDepthContentAdapter contentAdapter;
    @BindView(R.id.recycler_content_search_category)
    RecyclerView mContentList;
    @BindView(R.id.text_placement_search_no_result)
    TextView mEmptyTips;
    @BindView(R.id.view_search_mask)
    View mSearchMask;
    @BindView(R.id.progress_search_indicator)
    View mProgressIndicator;
    @BindView(R.id.expanded_input_search)
    TextInputExpandedLayout mSearchInput;
    @BindView(R.id.btn_search_cancel)
    Button mCancelButton;
    @BindView(R.id.btn_search_go_back)
    ImageButton mBackButton;
    @BindView(R.id.text_content_group_title)
    TextView mCategoryTitle;

    /**
     * Intent and saved-state key for the category code; setCategory and onContentClick handle
     * codes 0 to 4, and both places use this same key so restored state reads back what was saved.
     */
    public static final String EXTRA_SEARCH_CATEGORY = "extra_search_category";
    public static final String EXTRA_SEARCH_KEYWORD = "extra_search_keyword";

    public static final int PAGE_LIMIT = 840;
    private static final String TAG = "SearchCategoryActivity";

    private int category;
    /**
     * Comes only from the launch intent or saved state, and only this value is written in
     * onSaveInstanceState, so text the user types later is not kept when the activity is
     * recreated.
     */
    private String keyword;

    /**
     * Last non-empty text submitted from the search box.
     */
    private String searchInputText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_limit_more;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(false);
        // Besides labelling the header, setCategory passes the label text to the presenter.
        setCategory(category);
        mSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH).setImeActionLabel(getString(R.string.label_action_ime_search), EditorInfo.IME_ACTION_SEARCH);
        mSearchInput.setTextInput(keyword);
        // Editor actions, including the search key configured above, go to handleSearchAction.
        mSearchInput.getEditText().setOnEditorActionListener(this::handleSearchAction);
        // Caps a typed keyword at 16 characters.
        mSearchInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        mContentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls onLoadMore when the footer signals that more rows are wanted.
        contentAdapter.setFooterView(new ListFooterView(this));
        contentAdapter.setLoadMoreListener(this);
        contentAdapter.setListener(this);
        mContentList.setAdapter(contentAdapter);

        setEnterExitAnim(R.anim.slide_in_right_fade, R.anim.keep_non_anim_medium);
    }

    /**
     * Hides the keyboard and drops focus on any editor action, then searches only when the box
     * holds text. Returning false for empty input leaves the action unconsumed.
     */
    boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtils.hideKeyboard(mSearchInput);
        mSearchInput.clearFocus();
        boolean enabled = !TextUtils.isEmpty(mSearchInput.getInputText());
        if (enabled) {
            searchInputText = mSearchInput.getInputText();
            search(searchInputText);
        }
        return enabled;
    }

    /**
     * Back finishes with the exit animation and cancel finishes with result code 1. A click on the
     * mask takes the default branch and does nothing.
     */
    @OnClick({R.id.btn_search_go_back, R.id.btn_search_cancel, R.id.view_search_mask})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_go_back:
                finishWithAnimation();
                break;
            case R.id.btn_search_cancel:
                finishWithResult(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected SharedActivityInjector createComponent(ActivityComponent activityComponent) {
        SharedActivityInjector injector = activityComponent.sharedComponent();
        injector.inject(this);
        return injector;
    }

    @Override
    protected SearchCategoryLimitPresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onPresenterReady() {
        // Gives the presenter the launch category and keyword that later page loads search with.
        presenter.setSearchParams(category, keyword);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstance) {
        if (savedInstance == null) {
            // A missing extra gives -1, which fails the check below.
            category = getIntExtra(EXTRA_SEARCH_CATEGORY, -1);
            keyword = getStringExtra(EXTRA_SEARCH_KEYWORD);
        } else {
            category = savedInstance.getInt(EXTRA_SEARCH_CATEGORY, -1);
            keyword = savedInstance.getString(EXTRA_SEARCH_KEYWORD);
        }
        // Any non-negative code passes, so a code above 4 also gets through and leaves the header
        // label empty.
        return category >= 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_SEARCH_CATEGORY, category);
        outState.putString(EXTRA_SEARCH_KEYWORD, keyword);
    }

    @Override
    protected void prepareFinishAnimation() {
        super.prepareFinishAnimation();
        // The exit slides this screen out to the right.
        setFinishAnim(0, R.anim.slide_out_right_fade);
    }

    public void initContentView() {
    }

    @Override
    public void appendSearchContent(@NonNull List<SearchMultipleWrapper> data, boolean mayMore) {
        // Row count before this batch. On a refresh it is the size of the old list and picks
        // between range notifications and a full redraw.
        int prevSize = contentAdapter.getDataSize();
        // the cancel button stays disabled while a fresh search is running
        boolean refresh = !mCancelButton.isEnabled();
        if (refresh) {
            contentAdapter.clearItems();
        }
        if (CollectionUtils.isNotEmpty(data)) {
            int currentSize = data.size();
            contentAdapter.addItems(data);
            if (refresh) {
                // Example: 10 old rows replaced by 15 new ones reports rows 0-9 as changed and
                // inserts 5 rows at position 10. Replacing 20 rows with 15 removes rows, so it
                // falls through to notifyDataSetChanged.
                if (prevSize < currentSize) {
                    contentAdapter.notifyItemRangeChanged(0, prevSize);
                    contentAdapter.notifyItemRangeInserted(prevSize, currentSize - prevSize);
                } else {
                    contentAdapter.notifyDataSetChanged();
                }
            } else {
                // Load-more example: with 10 rows and a page of 5, this inserts 5 rows at position
                // 10.
                contentAdapter.notifyItemRangeInserted(prevSize, currentSize);
            }
        }
        // Passes on whether the presenter expects more pages.
        contentAdapter.setHasMore(mayMore);
        // Re-enables the cancel button, so the next batch counts as load-more rather than a
        // refresh.
        toggleMask(false);
        // The no-result tip is hidden even when this batch is empty.
        ViewHelper.hideWithMode(mEmptyTips, true);
    }

    @Override
    public void showSearchNoResult() {
        ViewHelper.showIfHidden(mEmptyTips);
    }

    @Override
    public void toggleMask(boolean forSearch) {
        if (forSearch) {
            ViewHelper.showIfHidden(mSearchMask);
            ViewHelper.showIfHidden(mProgressIndicator);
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
    protected void onStart() {
        super.onStart();
        // Every start, including a return from another screen, requests one more page with the
        // same call that load-more uses.
        presenter.loadNextPage(false);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage(false);
    }

    @Override
    public void onGroupMoreClick(int category) {

    }

    /**
     * Created on the first sermon tap and kept for the activity's life. A non-null connection
     * together with a null playerService means binding is still in progress.
     */
    private ServiceConnection serviceConnection;
    /**
     * Set in onServiceConnected and reused for later taps.
     */
    private Playback playerService;
    /**
     * Sermon waiting to play. A tap while binding is in progress only replaces it, and the sermon
     * stored when the service connects is the one that plays.
     */
    private SermonInfo sermon;

    /**
     * Routes a tapped result by its category code. Codes 0 (talent), 1 (course), 3 (discourse) and
     * 4 (speech) take the item's action and topic for the routing and tracking below. Code 2 plays
     * a sermon and returns early. If the matching item is null nothing is routed, but the tap is
     * still tracked.
     */
    @Override
    public void onContentClick(int category, Discourse discourse, SpeechLive speechLive, CourseInfo courseInfo, SermonInfo sermonInfo, TalentInfo talentInfo) {

        String action = null, topic = null;
        switch (category) {
            case 0:
                if (talentInfo != null) {
                    topic = talentInfo.getName();
                    action = talentInfo.getAction();
                }
                break;
            case 1:
                if (courseInfo != null) {
                    action = courseInfo.getAction();
                    topic = courseInfo.getTitle();
                }
                break;
            case 3:
                if (discourse != null) {
                    action = discourse.getAction();
                    topic = discourse.getTopic();
                }
                break;
            case 4:
                if (speechLive != null) {
                    action = speechLive.getAction();
                    topic = speechLive.getTopic();
                }
                break;
            case 2:
                if (sermonInfo != null) {
                    sermon = sermonInfo;
                    // Tells other audio players to stop before the new sermon starts.
                    EventBus.getDefault().post(StopAudioEvent.builder().build());
                    if (playerService != null) {
                        playSermon(playerService);
                    } else if (serviceConnection == null) {
                        bindService(new Intent(this, MediaPlayingService.class), serviceConnection = new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName name, IBinder service) {
                                // The connection is stored when binding, so releasePresenter
                                // unbinds it even if it has not connected yet.
                                playerService = (Playback) service;
                                playSermon(playerService);
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName name) {
                            }
                        }, Context.BIND_AUTO_CREATE);
                    }
                    // Sermon taps are tracked by name here, because the return below skips the
                    // shared tracking call.
                    getStatHelper().trackEvent("搜索", "搜索结果_点击", StringUtils.toNonNullString(sermonInfo.getName()));
                }
                return;
        }

        // The item's action URI takes priority. A talent with no action falls back to the master
        // page, keyed by the talent's id.
        if (!StringUtils.isEmpty(action)) {
            UriRouter.createIntent(this, UriRouter.normalizeUri(StringUtils.toNonNullString(action)));
        } else if (category == 0 && talentInfo != null) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(UriRouter.buildUri("/master"))
                    .putExtra("masterId", StringUtils.toNonNullString(talentInfo.getId())));
        }

        // Tracks every tap that is not a sermon, including unknown categories and null items.
        getStatHelper().trackEvent("搜索", "搜索结果_点击", StringUtils.toNonNullString(topic));
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // A null connection means the service was never bound, so there is nothing to unbind.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Maps the category code to a header label and a leading icon. Codes outside 0-4 leave the
     * label empty and the icon unchanged. The label also goes to the presenter through setKeyword.
     */
    private void setCategory(int category) {
        String categoryLabel = "";
        switch (category) {
            case 0:
                categoryLabel = getString(R.string.label_content_category_talent);
                mCategoryTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_master, 0, 0, 0);
                break;
            case 1:
                categoryLabel = getString(R.string.label_content_category_course);
                mCategoryTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_course, 0, 0, 0);
                break;
            case 2:
                categoryLabel = getString(R.string.label_content_category_audio);
                mCategoryTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_audio, 0, 0, 0);
                break;
            case 3:
                categoryLabel = getString(R.string.label_content_category_article);
                mCategoryTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_article, 0, 0, 0);
                break;
            case 4:
                categoryLabel = getString(R.string.label_content_category_speech);
                mCategoryTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_content_discuss, 0, 0, 0);
                break;
        }
        Log.d(TAG, String.format("setTitle: category[%d - %s]", category, categoryLabel));
        mCategoryTitle.setText(categoryLabel);
        presenter.setKeyword(categoryLabel);
    }

    /**
     * Replaces the presenter's keyword and loads with true. This path runs only from
     * handleSearchAction.
     */
    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            presenter.setSearchParams(category, keyword);
            presenter.loadNextPage(true);
        }
    }

    /**
     * Plays the stored sermon as a one-item playlist and opens the player screen. It then clears
     * sermon so a later service connection does not replay it, and it does nothing when no sermon
     * is stored.
     */
    private void playSermon(@NonNull Playback playerService) {
        if (sermon != null) {
            List<PlayConfig> playConfigList = new ArrayList<>();
            // The sermon's audio source is the stream, and the sermon object itself is carried
            // along as extra data.
            PlayConfig playConfig = new PlayConfig.Builder("me.jalvelix.android.type.AUDIO_PLAY_SERMON").src(sermon.getAudioSrc()).extra(sermon).build();
            playConfigList.add(playConfig);
            playerService.postPlaylist(playConfigList, true);
            playerService.prepare(playConfig);
            startActivity(new Intent("me.jalvelix.android.action.AUDIO_PLAYER"));
            sermon = null;
        }
    }
}
