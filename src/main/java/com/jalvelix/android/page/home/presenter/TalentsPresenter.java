/*
 * Drives the talents tab through the TalentsView passed to each call, not a stored view.
 * loadTalents shows the spinner and fetches one page from ContentRepository, then hands the list
 * to the view, or null on failure. follow and unfollow each send one request and set the follow
 * flag of the row at the given position only on success. openTalentDetail builds a MASTER route
 * URI with the talent id and passes it to UriRouter. The repository is the only state the methods
 * share.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.ContentRepository;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.home.view.TalentsView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages of talents for the talents tab, following and unfollowing one, and opening a talent's
 * page.
 */
public class TalentsPresenter extends BasePresenter<TalentsView, BasePresenter.PresenterLifecycle> {

    /**
     * Set once through the injected constructor; every request in this presenter goes through it.
     */
    private final ContentRepository repository;

    @Inject
    public TalentsPresenter(ContentRepository repository) {
        this.repository = repository;
    }

    /**
     * An empty page, or a failure, counts as the last page.
     */
    public void loadTalents(int page, final int pageSize, final TalentsView talentsView) {
        // Shown before the request is made and closed only in onFinished, so the two calls must
        // stay paired.
        talentsView.showRefreshing();
        // page and pageSize go to the repository unchanged, and the third argument is always an
        // empty string here.
        repository.getTalents2(page, pageSize, "")
                .subscribe(new RespSubscriber<List<TalentInfo>>() {
                    @Override
                    protected void onData(@NonNull List<TalentInfo> talents) {
                        // The tab shows nothing of a last page, so only an empty page is the last one.
                        talentsView.showTalents(talents, talents.isEmpty());
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        // The base handling runs first, then ErrorHandler with no callback, then
                        // the view is told the list has ended with a null list, so showTalents
                        // must accept null.
                        super.onFailure(throwable, code, msg);
                        ErrorHandler.handle(throwable, msg, (ErrorHandler.ErrorCallback) null);
                        talentsView.showTalents(null, true);
                    }

                    @Override
                    protected void onFinished() {
                        // The spinner is closed here rather than in onData or onFailure.
                        talentsView.hideRefreshing();
                    }
                });
    }

    public void follow(String talentId, final int position, final TalentsView talentsView) {
        // Only onData is overridden, so a failed request leaves the row's follow state as it was
        // and leaves the error to RespSubscriber's own onFailure.
        repository.getTalentBasic(talentId)
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        // position is captured when follow is called, so the view updates that
                        // index even if the list has changed while the request was out.
                        talentsView.updateFollowState(position, true);
                    }
                });
    }

    public void unfollow(String talentId, final int position, final TalentsView talentsView) {
        repository.getTalentFollow(talentId)
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        // Sets the flag to false, with the same captured position and the same
                        // success-only update as follow.
                        talentsView.updateFollowState(position, false);
                    }
                });
    }

    /**
     * The talent's page: MASTER route with the id as userId. An empty id opens nothing.
     */
    public void openTalentDetail(Context context, String talentId) {
        // TextUtils.isEmpty treats null as empty, so a null or empty id returns before any
        // routing, as does a null context.
        if (context == null || TextUtils.isEmpty(talentId)) {
            return;
        }
        List<Pair<String, String>> params = new ArrayList<>();
        // Example: talentId "42" gives a list holding the single pair ("userId", "42").
        params.add(new Pair<>("userId", talentId));
        Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null);
        UriRouter.createIntent(context, uri);
    }
}
