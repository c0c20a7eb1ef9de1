/*
 * Drives the discovery screen through HomeService requests. Each load method composes its request
 * with the fragment lifecycle so the subscription ends at DESTROY_VIEW. Each result reaches
 * HomeDataView only while the view is attached. The presenter keeps no state between calls beyond
 * the injected service and lifecycle provider, so the methods can be called in any order. The page
 * number for updates comes from the caller.
 */
package com.jalvelix.android.page.home.presenter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryData;
import com.jalvelix.android.model.trans.resp.data.home.Update;
import com.jalvelix.android.model.trans.resp.data.home.Updates;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.page.home.view2.HomeDataView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Discovery tab: the discovery page, its pages of recently updated albums, the user's check-in
 * for the vote panel, votes, and opening a talent.
 */
public class DiscoveryPresenter extends BasePresenter<HomeDataView, BasePresenter.PresenterLifecycle> {

    /**
     * Source of the DESTROY_VIEW binding used by every request here.
     */
    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private HomeService repository;

    @Inject
    public DiscoveryPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, HomeService repository) {
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    /**
     * Either way the view's content is set up afterwards.
     */
    public void loadDiscoveryData() {
        // Binding until DESTROY_VIEW disposes the request when the fragment's view is torn down,
        // so no callback runs after that point; the isViewAttached checks still guard each view
        // call.
        repository.getDiscoveries()
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<DiscoveryData>() {
                    @Override
                    protected void onData(@NonNull DiscoveryData data) {
                        if (isViewAttached()) {
                            view.showDiscoveryData(data);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        // The base handling runs first, then the error goes to ErrorHandler with
                        // no callback attached.
                        super.onFailure(throwable, code, msg);
                        ErrorHandler.handle(throwable, msg, (ErrorHandler.ErrorCallback) null);
                    }

                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            view.initContentView();
                        }
                    }
                });
    }

    /**
     * A page with fewer than pageSize albums is the last one; a failed page ends loading too.
     */
    public void loadUpdates(int page, final int pageSize) {
        repository.getUpdates(page, pageSize)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<Update>() {
                    @Override
                    protected void onData(@NonNull Update data) {
                        Updates updates = data.getUpdates();
                        // For pageSize 20: 12 albums gives reachedEnd true, 20 gives false, and a
                        // null Updates or a null content list gives true. If the last page holds
                        // exactly 20, the end is found on the following request, which returns
                        // fewer.
                        boolean reachedEnd = updates == null || updates.getContent() == null
                                || updates.getContent().size() < pageSize;
                        if (isViewAttached()) {
                            // updates may be null here; the view receives it as is, with
                            // reachedEnd true.
                            view.showUpdates(updates, reachedEnd);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        // Unlike loadDiscoveryData, no ErrorHandler call is made; besides the base
                        // handling, the only effect is the null page passed below.
                        super.onFailure(throwable, code, msg);
                        if (isViewAttached()) {
                            view.showUpdates(null, true);
                        }
                    }
                });
    }

    /**
     * Only the success path is overridden, so a failed request leaves the view uncalled and gets
     * RespSubscriber's default handling alone.
     */
    public void loadCheckIn() {
        repository.getCheckInBean()
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<CheckInBean>() {
                    @Override
                    protected void onData(@NonNull CheckInBean data) {
                        if (isViewAttached()) {
                            view.showCheckIn(data);
                        }
                    }
                });
    }

    /**
     * The view hears the result either way; a failure carries no response.
     */
    public void submitVote(String voteId, String choice) {
        repository.vote(voteId, choice)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<VoteResponse>() {
                    @Override
                    protected void onData(@NonNull VoteResponse data) {
                        if (isViewAttached()) {
                            view.showVoteResult(true, data);
                        }
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        // The error is reported before the view hears of it. The view then gets
                        // false with a null response, so showVoteResult must accept null whenever
                        // its first argument is false.
                        ErrorHandler.handle(throwable, msg, (ErrorHandler.ErrorCallback) null);
                        if (isViewAttached()) {
                            view.showVoteResult(false, null);
                        }
                    }
                });
    }

    /**
     * Opens the talent's page (MASTER route with the id as userId); an empty id opens nothing.
     */
    public void openTalentGroup(String id, String name) {
        // context is the base presenter's field; a null context returns before any route is built,
        // and TextUtils.isEmpty treats a null id as empty too.
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        List<Pair<String, String>> params = new ArrayList<>();
        // Route parameters are a list of string pairs; this route carries only userId, for example
        // userId=42.
        params.add(new Pair<>("userId", id));
        Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null);
        UriRouter.createIntent(context, uri);
    }
}
