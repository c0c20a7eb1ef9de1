/*
 * Presenter that loads discovery host data and shows it on the TagView. A TabsSubscriber copies
 * the tab list into the shared tabs field and shows it on the view. The request ends at the
 * fragment's DESTROY_VIEW event, and nothing is requested while repository is null.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryHostData;
import com.jalvelix.android.page.home.view2.TagView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TabsPresenter extends BasePresenter<TagView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private HomeService repository;

    /**
     * TabsSubscriber in this package fills this list and replaces its contents in place. getTabs
     * returns this same list, so callers holding it see later updates.
     */
    List<String> tabs = new ArrayList<>();
    int currentTab = 0;

    @Inject
    public TabsPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, HomeService repository) {
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public void loadTabs() {
        if (repository != null) {
            repository.getDiscoveryHost()
                    .compose(lifecycleProvider.<DiscoveryHostData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new TabsSubscriber(this));
        }
    }

}
