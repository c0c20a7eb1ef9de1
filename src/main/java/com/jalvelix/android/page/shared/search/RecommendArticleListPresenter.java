/*
 * Loads articles page by page from DiscourseService. The page number, an in-flight flag and
 * whether anything has ever arrived are kept in State, and results are reported to the attached
 * view. Each request is bound to the activity's DESTROY event. A result either replaces or extends
 * the view's list, and a failure restores the page number. shareArticle reads the stored pattern
 * on an io thread, fills it, and shares on the main thread.
 */
package com.jalvelix.android.page.shared.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.DiscourseService;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.page.shared.viewport.IRecommendArticlesView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages the "talent talks" articles (masterpieces) in pages of 20 and shares a single article
 * through the stored "masterPiece" sharing pattern.
 */
public class RecommendArticleListPresenter extends BasePresenter<IRecommendArticlesView, RecommendArticleListPresenter.State> {

    /**
     * Also the hasMore threshold: a page with fewer than 20 items ends paging.
     */
    private static final int PAGE_SIZE = 20;

    private DiscourseService discourseService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    RecommendArticleListPresenter(DiscourseService discourseService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.discourseService = discourseService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public State createLifecycle() {
        return new State();
    }

    /**
     * The first start with nothing loaded asks the view to start its refresh, which comes back
     * here as loadArticles(true).
     */
    @Override
    public void onStart() {
        if (!lifecycle.loading && !lifecycle.hasData && isViewAttached()) {
            view.startRefresh();
        }
    }

    /**
     * The request uses the current page, then advances it. A refresh restarts from page 0 and
     * replaces the list; otherwise the page is appended.
     */
    public void loadArticles(final boolean isRefresh) {
        // A second call while a request is pending is dropped, refreshes included; loading is
        // cleared only in onFinished.
        if (lifecycle.loading) {
            return;
        }
        // Kept so that a failure can undo both the refresh reset and the increment below.
        final int previousPage = lifecycle.page;
        if (isRefresh && lifecycle.page > 0) {
            lifecycle.page = 0;
        }
        lifecycle.loading = true;
        // Post-increment: with page 3 the request asks for page 3 and page becomes 4; a refresh
        // from page 3 asks for page 0 and leaves page at 1.
        discourseService.getDiscourses2(lifecycle.page++, PAGE_SIZE)
                .compose(lifecycleProvider.<List<Discourse>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<List<Discourse>>() {

                    @Override
                    protected void onFinished() {
                        lifecycle.loading = false;
                        if (isViewAttached()) {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    protected void onData(@NonNull List<Discourse> articles) {
                        boolean isNotEmpty = CollectionUtils.isNotEmpty(articles);
                        // Sticky: once any non-empty page arrives, hasData stays true.
                        lifecycle.hasData |= isNotEmpty;
                        // an empty page is requested again next time
                        if (!isNotEmpty) {
                            // Example: page 2 was requested and page is now 3; an empty result
                            // sets it back to 2.
                            lifecycle.page--;
                        }
                        // Example: 20 items gives hasMore true, 19 gives false, and an empty list
                        // gives false.
                        boolean hasMore = isNotEmpty && articles.size() >= PAGE_SIZE;
                        if (isViewAttached()) {
                            if (isRefresh) {
                                view.updateArticleList(articles, hasMore);
                            } else {
                                view.appendArticles(articles, hasMore);
                            }
                            // This is reached only while no article has ever arrived, so an empty
                            // later page does not trigger it.
                            if (!lifecycle.hasData) {
                                view.onItemSelected(57);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int errorCode, @NonNull String error) {
                        super.onFailure(throwable, errorCode, error);
                        // The next load retries the same page; for a refresh this also undoes the
                        // reset to 0.
                        lifecycle.page = previousPage;
                        // With articles already shown, the error goes to the shared ErrorHandler;
                        // with none, the view is told through onItemSelected with a different code
                        // than in the empty case.
                        if (lifecycle.hasData) {
                            ErrorHandler.handle(throwable, null);
                        } else if (isViewAttached()) {
                            view.onItemSelected(109);
                        }
                    }
                });
    }

    /**
     * Fills the {{liveTopic}}, {{goUrl}} and {{introPic}} placeholders of the "masterPiece"
     * pattern with the article's title, link and picture. Without a pattern nothing is shared.
     */
    public void shareArticle(final String title, final String imgUrl, final String url) {
        // Nothing is shared without a context or a url, while a null title or imgUrl becomes an
        // empty-safe string when the pattern is filled.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Observable.just(AppPrefs.getInstance(context))
                .subscribeOn(Schedulers.io())
                .map(prefs -> prefs.getSharingPattern("masterPiece"))
                .filter(pattern -> pattern != null)
                .map(pattern -> buildShareConfig(pattern, title, imgUrl, url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::doShare, Throwable::printStackTrace);
    }

    private static ShareConfig buildShareConfig(SharingPattern pattern, String title, String imgUrl, String url) {
        // Each replace swaps every occurrence of its placeholder. Example: a title pattern
        // "Listen: {{liveTopic}}" with title "Hope" gives "Listen: Hope"; the description is used
        // as stored.
        return new ShareConfig("masterPiece", pattern.desc(),
                pattern.title().replace("{{liveTopic}}", StringUtils.toNonNullString(title)),
                pattern.link().replace("{{goUrl}}", StringUtils.toNonNullString(url)),
                pattern.imgUrl().replace("{{introPic}}", StringUtils.toNonNullString(imgUrl)));
    }

    private void doShare(ShareConfig config) {
        // Checked again on the main thread, since the share runs later than shareArticle's own
        // check.
        if (context != null) {
            ShareHelper.share2(context, config);
        }
    }

    /**
     * Paging position, loading flag and whether any article was received.
     */
    static class State extends EmptyPresenterLifecycle {
        /**
         * This is the next page to request, not the last one received.
         */
        int page = 0;
        boolean loading = false;
        boolean hasData = false;
    }
}
