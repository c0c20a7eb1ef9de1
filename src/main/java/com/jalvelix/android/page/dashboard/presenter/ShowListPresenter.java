package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.dashboard.view.ShowListView;

/**
 * Presenter of a ShowListActivity: loads the first page (refresh) or the next one.
 */
public abstract class ShowListPresenter<DATA> extends BasePresenter<ShowListView<DATA>, BasePresenter.PresenterLifecycle> {

    /**
     * @param refresh true reloads from the first page, false requests the next page
     */
    public abstract void load(boolean refresh);
}
