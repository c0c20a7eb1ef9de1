/*
 * Hosts the discover tabs. TabsPresenter supplies the tab tags, and each tag it knows becomes one
 * child page in a ViewPager linked to a TabLayout. initViews starts loading while a spinner shows,
 * then the presenter answers with showTags, or with initContentView when no tabs arrive. With no
 * pages, an empty view appears, and a click on it calls retryLoad, which shows the spinner again
 * and asks for the tabs once more.
 */
package com.jalvelix.android.page.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.page.home.adapter.DiscoveryHostFragmentAdapter;
import com.jalvelix.android.page.home.presenter.TabsPresenter;
import com.jalvelix.android.page.home.view2.TagView;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DiscoveryHostFragment extends BaseFragment implements TagView {

    /**
     * These tags are matched by the switch in showTags. Any other tag string adds neither a tab
     * nor a page.
     */
    public static final String DISCOVER_TAB = "discover";
    public static final String ARTICLE_TAB = "article";
    public static final String ACTIVITY_TAB = "activity";


    @Inject
    TabsPresenter presenter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;

    @BindView(R.id.progress_load)
    ProgressWheel progressLoad;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private DiscoveryHostFragmentAdapter pagerAdapter;

    public static DiscoveryHostFragment newInstance() {
        return new DiscoveryHostFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discovery_host;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The pager adapter uses the child fragment manager, so the pages belong to this fragment.
        // The tab bar starts fully transparent and is faded in by showTags only when there are
        // several tabs.
        pagerAdapter = new DiscoveryHostFragmentAdapter(getChildFragmentManager());
        llTabLayout.setAlpha(0);
        // Keeping two offscreen pages holds all three possible pages alive, so switching tabs does
        // not rebuild them.
        emptyView.setOnClickListener(this::retryLoad);
        //开启预加载
        viewpager.setOffscreenPageLimit(2);
        ((TabsPresenter) getPresenter()).loadTabs();
    }

    /**
     * Hides the error view and shows the spinner before reloading, which is the state showTags and
     * initContentView expect to undo.
     */
    void retryLoad(View v){
        emptyView.setVisibility(View.GONE);
        progressLoad.spin();
        progressLoad.setVisibility(View.VISIBLE);
        ((TabsPresenter) getPresenter()).loadTabs();
    }

    @android.support.annotation.Nullable
    @Override
    protected FragmentInjector createComponent(FragmentComponent fragmentComponent) {
        FragmentInjector fragmentInjector = fragmentComponent.fragmentInjector();
        fragmentInjector.inject(this);
        return fragmentInjector;
    }

    @android.support.annotation.Nullable
    @Override
    protected TabsPresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initContentView() {
        progressLoad.stopSpinning();
        progressLoad.setVisibility(View.GONE);
        // The error view appears only when no page exists. After an earlier successful load, a
        // later failure leaves the current tabs in place.
        if (pagerAdapter.getCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showNetworkError();
        }
    }

    @Override
    public void showTags(List<String> tags ,int selectPosition) {
        progressLoad.stopSpinning();
        progressLoad.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // Old tabs and pages are cleared first, so calling showTags again rebuilds the pager
        // instead of appending duplicates.
        tabLayout.removeAllTabs();
        pagerAdapter.clear();

        // A null or empty list falls back to a single discover tab, so the pager always gets at
        // least one page.
        if (CollectionUtils.isEmpty(tags)) {
            tags = new ArrayList<>();
            tags.add(DISCOVER_TAB);
        }

        // With one tab the bar is hidden completely. Otherwise it fades from alpha 0 to 1 over 400
        // ms.
        if (tags.size() == 1){
            llTabLayout.setVisibility(View.GONE);
        }else {
            llTabLayout.setVisibility(View.VISIBLE);
            llTabLayout.animate().alpha(1.0f).setDuration(400).start();
        }

        // Pages are added in the order of the tags. Unknown tags are skipped, so with ["article",
        // "x", "activity"] only two pages result.
        for (String tag : tags) {
            switch (tag) {
                case ARTICLE_TAB:
                    tabLayout.addTab(tabLayout.newTab());
                    pagerAdapter.addFragment(DiscoveryTopLineFragment.newInstance(getActivity()));
                    break;
                case DISCOVER_TAB:
                    tabLayout.addTab(tabLayout.newTab());
                    pagerAdapter.addFragment(DiscoveryMainFragment.Companion.newInstance());
                    break;
                case ACTIVITY_TAB:
                    tabLayout.addTab(tabLayout.newTab());
                    pagerAdapter.addFragment(DiscoveryPeriodicalFragment.newInstance(getActivity()));
                    break;
            }
        }

        // The adapter is set before setupWithViewPager, which fills the TabLayout from that
        // adapter's pages and titles.
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        pagerAdapter.notifyDataSetChanged();
        DisplayUtils.padTabs(tabLayout); //优化tabLayout 显示
        // A position past the last page falls back to 0. For example, a requested 3 with two pages
        // selects page 0.
        selectPosition = selectPosition >= pagerAdapter.getCount() ? 0 : selectPosition;
        viewpager.setCurrentItem(selectPosition);
        // Records the title of the page that was selected.
        getStatHelper().trackLabeledEvent("通用", "分组用户", pagerAdapter.getPageTitle(selectPosition).toString());
    }

    public void selectTab(String tag){
        // Looks the tag up in the presenter's tab list and switches only when it is found and a
        // page exists at that index.
        int index = ((TabsPresenter) getPresenter()).getTabs().indexOf(tag);
        if (index != -1 && index < pagerAdapter.getCount()){
            viewpager.setCurrentItem(index);
        }
    }

}
