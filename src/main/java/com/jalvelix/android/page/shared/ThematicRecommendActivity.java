/*
 * Shows a tag-specific recommendation page: a pull-to-refresh list of talents, round-table
 * utterances and paged discourses, all fed by an injected presenter. The tag comes from intent
 * extras or saved state, and an empty tag finishes the page before anything loads. The first start
 * with an empty adapter triggers an automatic refresh, whose onRefreshBegin callback asks the
 * presenter for the featured data. bindFeaturedData replaces the list, and bindDiscourses appends
 * the later pages that the adapter requests through onLoadMore. Item clicks and exposures are
 * reported through the presenter's trackEvent under a page name built from the tag, and clicks
 * route to other pages through UriRouter.
 */
package com.jalvelix.android.page.shared;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.thematic.FeaturedData;
import com.jalvelix.android.page.shared.search.FeaturedDiscoursePresenter;
import com.jalvelix.android.page.shared.viewport.IFeaturedContentView;
import com.jalvelix.android.page.thematic.RoundTablesActivity;
import com.jalvelix.android.page.thematic.ThematicComponent;
import com.jalvelix.android.page.thematic.adapter.ThematicRecommendAdapter;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.jalvelix.android.widget.list.ListFooterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ThematicRecommendActivity
        extends BaseActivity
        implements HeaderFooterAdapter.LoadMoreListener,
        IFeaturedContentView,
        ThematicRecommendAdapter.ItemClickListener,
        ThematicRecommendAdapter.ShowMoreListener,
        PtrHandler {
    static final String TAG = ThematicRecommendActivity.class.getSimpleName();

    /**
     * Bundle key under which tag survives recreation; ensureLoggedIn reads it back.
     */
    private static final String TAGS_STATE_KEY = "stat_thematic_tags";

    /**
     * Thematic tag for this page, set in ensureLoggedIn and reused for the toolbar title, the page
     * name, the presenter's thematic id and the round-tables extra.
     */
    private String tag;

    @BindView(R.id.contentRefreshContainer)
    PtrFrameLayout mRefreshController;

    @BindView(R.id.recycler_thematic_recommend)
    RecyclerView mThematicContentList;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    /**
     * Filled by buildPresenter's inject call and null before it.
     */
    @Inject
    FeaturedDiscoursePresenter recommendPresenter;
    @Inject
    ThematicRecommendAdapter recommendAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thematic_recommend;
    }

    @Override
    protected BasePresenter createPresenter() {
        return initContentView();
    }

    @Override
    protected BaseComponent createComponent(@android.support.annotation.NonNull ActivityComponent parentComponent) {
        return buildPresenter(parentComponent);
    }

    /**
     * Injects this activity's fields from the thematic subcomponent, so it must run before
     * initContentView, which reads recommendPresenter.
     */
    protected ThematicComponent buildPresenter(@android.support.annotation.NonNull ActivityComponent parentComponent) {
        ThematicComponent component = parentComponent.thematicComponent();
        component.inject(this);
        return component;
    }

    /**
     * Attaches this view and hands the tag to the presenter; tag must already be set by
     * ensureLoggedIn, or the presenter receives null.
     */
    protected FeaturedDiscoursePresenter initContentView() {
        recommendPresenter.attachView(this);
        recommendPresenter.setThematicId(tag);
        return recommendPresenter;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The refresh header is both the visible header and a UI handler, so it follows pull
        // progress. This activity is the handler whose checkCanDoRefresh and onRefreshBegin decide
        // on and start a refresh, and disableWhenHorizontalMove keeps sideways swipes from
        // starting a pull.
        setupToolbar(true, true, tag);
        RefreshHeaderView header = new RefreshHeaderView(this);
        mRefreshController.setHeaderView(header);
        mRefreshController.addPtrUIHandler(header);
        mRefreshController.setPtrHandler(this);
        mRefreshController.disableWhenHorizontalMove(true);

        mThematicContentList.setLayoutManager(new LinearLayoutManager(this));
        mThematicContentList.setItemAnimator(new DefaultItemAnimator());
        // The footer and the load-more listener let the adapter call onLoadMore for the next
        // discourse page.
        recommendAdapter.setFooterView(new ListFooterView(this));
        recommendAdapter.setLoadMoreListener(this);
        recommendAdapter.setItemClickListener(this);
        recommendAdapter.setShowMoreListener(this);
        mThematicContentList.setAdapter(recommendAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only when nothing is shown yet, so returning to a filled page does not refetch it.
        if (recommendAdapter.getDataSize() == 0) {
            startRefresh();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAGS_STATE_KEY, tag);
    }

    @Override
    public String getPageName() {
        // For example, tag "x" gives "精选分类_x", and an empty tag gives "".
        return TextUtils.isEmpty(tag) ? "" : String.format("精选分类_%s", tag);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh start reads "PARAM_TAG" first and falls back to "tags"; after recreation only
        // the saved key is used.
        if (savedInstanceState == null) {
            // first time init.
            tag = getStringExtra("PARAM_TAG");
            if (TextUtils.isEmpty(tag)) {
                tag = getStringExtra("tags");
            }
        } else {
            tag = savedInstanceState.getString(TAGS_STATE_KEY);
        }
        Log.d(TAG, "prepareDataAndState: " + (TextUtils.isEmpty(tag) ? "no tag received." : String.format("tag fetched === %s", tag)));
        // Without a tag the page finishes and returns false.
        if (TextUtils.isEmpty(tag)) {
            Log.e(TAG, "No correct tags specified.");
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onItemSelected(int itemType) {
        // Only item type 109 is acted on, switching the empty view to its network error state;
        // other types are ignored.
        if (itemType == 109) {
            mEmptyView.showNetworkError();
        }
    }

    @Override
    public void startRefresh() {
        // autoRefresh is posted to the view's message queue rather than called directly. The
        // isRefreshing check keeps a second refresh from starting while one is running.
        if (!mRefreshController.isRefreshing()) {
            mRefreshController.post(mRefreshController::autoRefresh);
        }
    }

    @Override
    public void finishRefresh() {
        if (mRefreshController.isRefreshing()) {
            mRefreshController.refreshComplete();
        }
    }

    @Override
    public void bindFeaturedData(FeaturedData featuredData) {
        // show the normal view.
        mEmptyView.hide();

        // Replaces everything: old items are cleared before the talents, utterances and first
        // discourse page are set, and then the whole list is redrawn. hasMore is true only when
        // exactly 10 discourses arrive, so 10 keeps load-more on and 7 turns it off.
        recommendAdapter.clearItems();
        recommendAdapter.setTalents(featuredData.getTalentList());
        recommendAdapter.setUtterances(featuredData.getSpeeches());
        List<Discourse> discourses = featuredData.getDiscourses();
        recommendAdapter.setHasMore(discourses.size() == 10);
        recommendAdapter.addItems(discourses);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindDiscourses(List<Discourse> discourses) {
        recommendAdapter.setHasMore(discourses.size() == 10);
        // The insert position is read before addItems, so the notified range covers only the new
        // rows; with 14 items before and 10 new ones, positions 14 to 23 are notified.
        int insertIndex = recommendAdapter.getItemCount();
        recommendAdapter.addItems(discourses);
        recommendAdapter.notifyItemRangeInserted(insertIndex, discourses.size());
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((FeaturedDiscoursePresenter) getPresenter()).loadFeatured();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull can start a refresh only when the list cannot scroll further up, that is, when it
        // sits at its top.
        return !mThematicContentList.canScrollVertically(-1);
    }

    @Override
    public void onLoadMore() {
        ((FeaturedDiscoursePresenter) getPresenter()).loadDiscourses();
    }

    @Override
    public void onDiscourseClick(Discourse discourse) {
        // A null discourse is ignored. The route carries the discourse's target URL and id as the
        // "url" and "liveId" parameters.
        if (discourse != null) {
            ((FeaturedDiscoursePresenter) getPresenter()).trackEvent(getPageName(), "点击达人谈", discourse.getTopic());

            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<String, String>("url", discourse.getTargetUrl()));
            params.add(new Pair<String, String>("liveId", discourse.getId()));

            UriRouter.createIntent(
                    this,
                    Intent.ACTION_VIEW,
                        UriRouter.buildRouteUri(UriRouter.RouteType.EXPOUND, params, null));
        }
    }

    @Override
    public void onTalentClick(TalentInfo info) {
        // Tracks the click with the talent id as "masterId" and routes to the master page with
        // that same id as "userId".
        if (info != null) {
            ((FeaturedDiscoursePresenter) getPresenter()).trackEvent(getPageName(), "点击达人详情", info.getName(), AnalyticsUtils.PageEventHelper.buildParams("masterId", info.getId()).build());

            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<String, String>("userId", info.getId()));
            UriRouter.createIntent(
                    this,
                    Intent.ACTION_VIEW,
                        UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null));
        }
    }

    @Override
    public void onUtteranceClick(Utterance utterance) {
        if (utterance != null) {
            ((FeaturedDiscoursePresenter) getPresenter()).trackEvent(getPageName(), "点击圆桌会", utterance.getTopic());

            UriRouter.createIntent(
                    this,
                    Intent.ACTION_VIEW,
                        UriRouter.normalizeUri(utterance.getAction()));
        }
    }

    @Override
    public void onShowMore() {
        ((FeaturedDiscoursePresenter) getPresenter()).trackEvent(getPageName(), "往期回顾");
        // Opens the round-tables list for the same tag under the "param_thematic_tags" extra.
        Intent roundTablesIntent = new Intent(this, RoundTablesActivity.class);
        roundTablesIntent.putExtra("param_thematic_tags", tag);
        startActivity(roundTablesIntent);
    }

    @Override
    public void onItemClick(int type, String name, String id) {
        // Records an exposure event for item types 0, 1 and 2, each under its own label with the
        // item's id; other types, or a null presenter, record nothing.
        if (getPresenter() != null) {
            switch (type) {
                case 0: // 达人
                    ((FeaturedDiscoursePresenter) getPresenter())
                            .trackEvent(getPageName(), "达人曝光", name, AnalyticsUtils.PageEventHelper.buildParams("id", id).build());
                    break;
                case 1: // 圆桌会
                    ((FeaturedDiscoursePresenter) getPresenter())
                            .trackEvent(getPageName(), "圆桌曝光", name, AnalyticsUtils.PageEventHelper.buildParams("id", id).build());
                    break;
                case 2: // 达人谈
                    ((FeaturedDiscoursePresenter) getPresenter())
                            .trackEvent(getPageName(), "达人谈曝光", name, AnalyticsUtils.PageEventHelper.buildParams("id", id).build());
                    break;
            }
        }
    }
}
