/*
 * injectComponent obtains a FragmentInjector and injects this fragment, which sets courseAdapter
 * and presenter. initPresenter then attaches this fragment as the presenter's view, so injection
 * has to happen before it runs. onCreateView builds the list in code, with no layout resource.
 */
package com.jalvelix.android.page.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.home.presenter.RecommendedMainPresenter;

import javax.inject.Inject;

/**
 * The recommended courses list that FragmentInjector injects: its injected course adapter in a
 * vertical list. No screen of this version adds it.
 */
public class RecommendedMainFragment extends BaseFragment<FragmentInjector, RecommendedMainPresenter> {
    @Inject
    CourseAdapter courseAdapter;
    @Inject
    RecommendedMainPresenter presenter;

    @Override
    protected FragmentInjector injectComponent(FragmentComponent component) {
        FragmentInjector injector = component.fragmentInjector();
        // Injection happens here, before the injector is returned to the base class.
        injector.inject(this);
        return injector;
    }

    @Override
    protected RecommendedMainPresenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // courseAdapter is null unless injectComponent has already run when the view is created.
        list.setAdapter(courseAdapter);
        return list;
    }
}
