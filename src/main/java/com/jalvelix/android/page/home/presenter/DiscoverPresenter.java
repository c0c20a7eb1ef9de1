/*
 * Deprecated presenter for the discover screen. It loads discover data into the DiscoverView
 * through a DiscoverSubscriber and turns taps into navigation. Every navigation method does
 * nothing while the inherited context is null. Most of them log an analytics event through
 * trackEvent before routing with UriRouter or an explicit Intent.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.home.DiscoverData;
import com.jalvelix.android.page.home.view2.DiscoverView;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;
import com.jalvelix.android.utils.UriRouter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class DiscoverPresenter extends BasePresenter<DiscoverView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private HomeService repository;

    @Inject
    public DiscoverPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, HomeService repository) {
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    /**
     * The request is bound to DESTROY_VIEW, so the subscriber is not called after the fragment's
     * view is gone.
     */
    public void loadDiscover() {
        repository.getDiscover()
                .compose(lifecycleProvider.<DiscoverData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DiscoverSubscriber(this));
    }

    /**
     * Builds a MASTER route URI carrying a single userId pair and passes it to
     * UriRouter.createIntent. A null or empty userId is ignored.
     */
    public void openUserPage(String userId) {
        if (context != null && !TextUtils.isEmpty(userId)) {
            List<Pair<String, String>> list = new ArrayList<>();
            list.add(new Pair<>("userId", userId));
            Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, list, null);
            UriRouter.createIntent(context, uri);
        }
    }

    /**
     * The tag goes to ThematicRecommendActivity as the PARAM_TAG extra. Unlike the other methods,
     * the tag is not checked for emptiness.
     */
    public void openThematicPage(String tag) {
        if (context != null) {
            trackEvent("首页_发现", "四大领域", tag);
            Intent intent = new Intent(context, ThematicRecommendActivity.class);
            intent.putExtra("PARAM_TAG", tag);
            context.startActivity(intent);
        }
    }

    public void openDiscoverUrl(String category, String groupName, String title, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // The event label joins the group name and title with an underscore, so group A and
            // title B give A_B. The URL is normalised by UriRouter before routing.
            trackEvent("首页_发现", category, groupName + "_" + title);
            UriRouter.createIntent(context, UriRouter.normalizeUri(url));
        }
    }

    public void openDiscoverUrlFromBanner(String category, String groupName, String title, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            trackEvent("首页_发现", category, groupName+"_"+title);
            UriRouter.createIntent(context, UriRouter.normalizeUri(url));
        }
    }

}
