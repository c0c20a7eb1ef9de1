/*
 * Base fragment for pager pages that holds back fetchData until the activity has been created and
 * the page is visible, then runs it once. onActivityCreated and setUserVisibleHint each set their
 * own flag and call tryLoad, so whichever callback arrives last starts the load.
 */
package com.jalvelix.android.page.course;

import android.os.Bundle;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.scrollablelayout.ScrollableHelper;

public abstract class LazyPagerFgm<C extends BaseComponent, P extends BasePresenter>
        extends BaseFragment<C, P> implements ScrollableHelper.ScrollableContainer {

    protected boolean visibleToUser;

    protected boolean viewCreated;

    protected boolean dataLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        tryLoad();
    }

    public boolean tryLoad(){
        return loadIfNeeded(false);
    }

    public boolean loadIfNeeded(boolean forceReload) {
        // Example: visible, view created and already loaded gives false with forceReload false and
        // true with forceReload true.
        final boolean needLoadData = visibleToUser && viewCreated && (!dataLoaded || forceReload);
        if(needLoadData){
            fetchData();
            // The flag is set only after fetchData returns, so if fetchData throws it stays false
            // and a later call tries again.
            dataLoaded = true;
        }
        return needLoadData;
    }

    protected abstract void fetchData();
}
