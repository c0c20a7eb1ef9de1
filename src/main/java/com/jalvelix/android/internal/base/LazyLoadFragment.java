/*
 * Fragment that calls loadData once, only when its view exists and it is visible to the user,
 * whichever of onActivityCreated and setUserVisibleHint comes last.
 */
package com.jalvelix.android.internal.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvelix.android.di.component.BaseComponent;

/**
 * 默认使用VISIBLE策略的懒加载Fragment
 */
public abstract class LazyLoadFragment<C extends BaseComponent, P extends BasePresenter> extends BaseFragment<C, P> {

    public static final String PAGE_TAG = "page_tag";

    /**
     * Flags set by the two callbacks and by a successful load. hasLoaded is never reset here, so
     * only tryLoadData(true) loads again.
     */
    protected boolean visibleToUser;
    protected boolean hasLoaded;
    protected boolean viewCreated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLoadDataIfNeeded();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        tryLoadDataIfNeeded();
    }

    @Override
    protected int getLifecycleMode() {
        return 2;
    }

    abstract protected void loadData();

    /**
     * 判断是否需要加载数据，如果满足条件执行后续的loadData()方法回调用户实现。
     * @return true 表示数据开始加载， false 表示无效调用不满足加载条件。
     */
    public boolean tryLoadDataIfNeeded() {
        return tryLoadData(false);
    }

    public boolean tryLoadData(boolean reloadData) {
        boolean success = false;
        // All conditions must hold. For example, setUserVisibleHint(true) before onActivityCreated
        // loads nothing, and the later onActivityCreated then loads. With reloadData true, a
        // visible, created fragment loads again.
        if (visibleToUser && viewCreated && (!hasLoaded || reloadData)) {
            loadData();
            hasLoaded = true;
            success = true;
        }
        return success;
    }
}
