/*
 * Presenter that requests one page of activity data from HomeService and hands the stream to an
 * ActivitiesSubscriber, which updates the attached ActiveView. The request is tied to the fragment
 * lifecycle, so it ends when the fragment's view is destroyed.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.data.home.ActivitiesData;
import com.jalvelix.android.page.home.view2.ActiveView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class ActivitiesPresenter extends BasePresenter<ActiveView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private HomeService repository;

    @Inject
    public ActivitiesPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, HomeService repository) {
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
    }

    /**
     * The page size is fixed at 30. If repository is null, no request is made and the view gets no
     * callback at all.
     */
    public void loadActivities(int page) {
        if (repository != null) {
            repository.getActivities(page, 30)
                    .compose(lifecycleProvider.<ActivitiesData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ActivitiesSubscriber(this));
        }
    }

}
