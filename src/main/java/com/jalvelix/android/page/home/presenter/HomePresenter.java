/*
 * Loads the home tab's catalogs from the live list endpoint and routes taps to talent and catalog
 * pages. Both load methods share requestCatalogs, which runs the call on an io thread, flattens
 * the response to a non-null list and delivers it on the main thread. loadCatalogs wraps its
 * request in the view's refresh indicator, while loadMoreCatalogs appends. The two bind methods
 * swap in the caller's own list objects for the empty defaults.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.home.recommended.Catalog;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.LiveListData;
import com.jalvelix.android.page.home.view.HomeView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * Home tab: pages of catalogs (the live list). The screen hands in the lists its adapters show;
 * the presenter keeps them filled and tells the view what changed.
 */
public class HomePresenter extends BasePresenter<HomeView, BasePresenter.PresenterLifecycle> {

    private final Retrofit retrofit;
    private List<Catalog> catalogs = new ArrayList<>();
    private List<TalentInfo> talents = new ArrayList<>();

    @Inject
    public HomePresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * The reference is stored, not copied, so this presenter and the caller share one list.
     */
    public void bindCatalogs(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public void bindTalents(List<TalentInfo> talents) {
        this.talents = talents;
    }

    /**
     * The first page; it replaces the catalogs shown.
     */
    public void loadCatalogs(int page, int pageSize) {
        // The refresh indicator is shown before subscribing, and onFinished hides it again.
        if (isViewAttached()) {
            view.showRefresh();
        }
        requestCatalogs(page, pageSize).subscribe(new RespSubscriber<List<Catalog>>() {
            @Override
            protected void onData(@NonNull List<Catalog> data) {
                if (isViewAttached()) {
                    // toCatalogs turns a missing payload into an empty list, so a response without
                    // data also ends in the empty view rather than in showCatalogs.
                    if (data.isEmpty()) {
                        view.showEmptyView();
                    } else {
                        view.showCatalogs(data);
                    }
                }
            }

            @Override
            protected void onFinished() {
                if (isViewAttached()) {
                    view.hideRefresh();
                }
            }
        });
    }

    public void loadMoreCatalogs(int page, int pageSize) {
        // Unlike loadCatalogs, no refresh indicator is shown or hidden, and an empty page still
        // goes to appendCatalogs with false.
        requestCatalogs(page, pageSize).subscribe(new RespSubscriber<List<Catalog>>() {
            @Override
            protected void onData(@NonNull List<Catalog> data) {
                if (isViewAttached()) {
                    view.appendCatalogs(data, false);
                }
            }

            @Override
            protected void onFailure(@Nullable Throwable throwable, int code, @NonNull String msg) {
                super.onFailure(throwable, code, msg);
                if (isViewAttached()) {
                    // A failure appends a new empty list with the flag true, the only path that
                    // passes true.
                    view.appendCatalogs(new ArrayList<Catalog>(), true);
                }
            }
        });
    }

    /**
     * The talent's page: MASTER route with the id as userId. An empty id opens nothing.
     */
    public void openTalentDetail(Context context, String talentId) {
        if (context == null || TextUtils.isEmpty(talentId)) {
            return;
        }
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("userId", talentId));
        UriRouter.createIntent(context, UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null));
    }

    /**
     * Opens what the catalog's action names; a catalog without an action opens nothing.
     */
    public void openCatalog(Context context, Catalog catalog) {
        if (context == null || catalog == null || TextUtils.isEmpty(catalog.getAction())) {
            return;
        }
        // The raw action string is normalized by UriRouter before an intent is built from it.
        UriRouter.createIntent(context, UriRouter.normalizeUri(catalog.getAction()));
    }

    private Observable<List<Catalog>> requestCatalogs(int page, int pageSize) {
        // A service proxy is created from Retrofit on each request. The call runs on an io thread
        // and its result is observed on the main thread, so the view methods above are called on
        // the UI thread.
        return retrofit.create(com.jalvelix.android.model.api.service.HomeService.class)
                .getLiveList(page, pageSize)
                .map(HomePresenter::toCatalogs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<Catalog> toCatalogs(HttpResp<LiveListData> resp) {
        LiveListData data = resp.getData();
        // For example, a response whose data is null, or whose live list is null, maps to a new
        // empty list, so callers never see null.
        return data != null && data.getLiveList() != null ? data.getLiveList() : new ArrayList<Catalog>();
    }
}
