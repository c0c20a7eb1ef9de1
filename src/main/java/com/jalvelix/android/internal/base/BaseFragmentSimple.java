/*
 * BaseFragment without DI or presenter: createComponent and createPresenter always return null,
 * bypassing the default hook chains.
 */
package com.jalvelix.android.internal.base;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;

/**
 * 普通{@link BaseFragment}实现
 */

public abstract class BaseFragmentSimple extends BaseFragment {
    @Override
    protected BaseComponent createComponent(FragmentComponent componentCpi) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
