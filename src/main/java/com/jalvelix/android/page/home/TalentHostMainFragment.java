/*
 * Hosts a tab strip whose titles come from a string array, with one lazily created
 * TalentsMainFragment per tab in the child fragment manager, each tagged with its tab title. A
 * switch hides every tagged child and then shows or adds the one for the chosen title in a single
 * transaction. App-bar offsets are forwarded to every existing child. The selected title is saved
 * in instance state and restored in setupTabs; selectTab lets callers pick a tab and selects it in
 * the strip through reflection.
 */
package com.jalvelix.android.page.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.utils.text.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import me.jalvelix.android.R;

@Deprecated
public class TalentHostMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Bundle key for the selected tab title.
     */
    private static final String TAG_KEY = "talent_tag";

    @BindView(R.id.table_layout)
    TabLayout tableLayout;
    /**
     * Each entry is both a tab's text and the tag of its child fragment.
     */
    @BindArray(R.array.talent_tabs)
    String[] tabs;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    private FragmentManager fragmentManager;
    private String selectedTab = "全部";
    /**
     * Title-to-child cache; after a restore it starts empty and switchToTab refills it from the
     * fragment manager.
     */
    private Map<String, TalentsMainFragment> tabFragments = new HashMap<>();


    public static TalentHostMainFragment newInstance() {
        return new TalentHostMainFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_talent_host;
    }

    @Override
    protected void initViews(View rootView, Bundle state) {
        // The child fragment manager keeps tab fragments owned by this fragment and restored with
        // it.
        fragmentManager = getChildFragmentManager();
        appBarLayout.addOnOffsetChangedListener(this);
        setupTabs(state);
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent component) {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAG_KEY, selectedTab);
    }

    @Override
    protected int getLifecycleMode() {
        return 1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // Children are looked up by tag, so hidden tabs also receive the offset.
        for (String key : tabs) {
            TalentsMainFragment fragment = (TalentsMainFragment) fragmentManager.findFragmentByTag(key);
            if (fragment != null) {
                fragment.setScrollOffset(offset);
            }
        }

    }


    public void selectTab(String tab) {

        tab = StringUtils.orDefault(tab, "全部");
        // Stays 0 when the title matches no entry, so an unknown title selects the first tab in
        // the strip while showTabFragment still uses that title; with tabs [全部, A, B], "B" gives
        // index 2.
        int tabIndex = 0;

        for (int i = 0, length = tabs.length; i < length; i++) {

            String key = tabs[i];
            if (TextUtils.equals(tab, key)) {
                tabIndex = i;
                break;
            }

        }

        showTabFragment(tab);

        // TabLayout.selectTab 非公开，通过反射调用
        Class<?> aClass = tableLayout.getClass();
        try {
            // getDeclaredMethod only searches TabLayout's runtime class; any failure is printed
            // and the strip keeps its selection, although the fragment has already switched.
            Method method = aClass.getDeclaredMethod("selectTab", TabLayout.Tab.class);
            method.setAccessible(true);
            method.invoke(tableLayout, tableLayout.getTabAt(tabIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabs(Bundle savedState) {

        if (savedState != null) {
            // The saved title replaces the default only when a bundle exists.
            selectedTab = savedState.getString(TAG_KEY, selectedTab);
        }
        for (String tab : tabs) {
            // The first tab is always added as selected, and a later title matching selectedTab
            // takes over the selection; with tabs [全部, A, B] and A saved, 全部 is selected first and
            // then A.
            tableLayout.addTab(tableLayout.newTab().setText(tab),
                    tableLayout.getTabCount() == 0 || TextUtils.equals(tab, selectedTab));
        }

        // Runs before the listener is registered, so selections made while adding tabs do not
        // switch fragments.
        switchToTab(savedState, selectedTab);

        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence text = tab.getText();
                assert text != null;
                String tabTitle = text.toString();
                // Passes the creation-time bundle, so after a restore each tab switch rescans the
                // fragment manager.
                switchToTab(savedState, tabTitle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

    }

    private void switchToTab(Bundle savedState, String tabTitle) {

        // Restored children exist in the manager but not in the new map, so they are cached here
        // to avoid adding duplicates.
        if (savedState != null) {

            for (String key : tabs) {
                TalentsMainFragment fragment = (TalentsMainFragment) fragmentManager.findFragmentByTag(key);
                if (fragment != null) {
                    tabFragments.put(key, fragment);
                }
            }

        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllTabs(fragmentManager, transaction);
        selectedTab = tabTitle;
        // A cached child is shown; otherwise a new one is added under its title as tag, which
        // hideAllTabs and onOffsetChanged use to find it.
        if (tabFragments.get(selectedTab) == null) {
            TalentsMainFragment fragment = TalentsMainFragment.newInstance(selectedTab);
            transaction.add(R.id.fl_talent_host, fragment, selectedTab);
            tabFragments.put(selectedTab, fragment);
        } else {
            transaction.show(tabFragments.get(selectedTab));
        }
        // Allows state loss, so a commit after onSaveInstanceState does not throw, but the change
        // may be lost on restore.
        transaction.commitAllowingStateLoss();

    }


    /**
     * Same hide-then-show-or-add steps as switchToTab, without rescanning the fragment manager.
     */
    private void showTabFragment(String tabTitle) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllTabs(fragmentManager, transaction);
        selectedTab = tabTitle;
        if (tabFragments.get(selectedTab) == null) {
            TalentsMainFragment fragment = TalentsMainFragment.newInstance(selectedTab);
            transaction.add(R.id.fl_talent_host, fragment, selectedTab);
            tabFragments.put(selectedTab, fragment);
        } else {
            transaction.show(tabFragments.get(selectedTab));
        }
        transaction.commitAllowingStateLoss();

    }

    /**
     * Hides every child found by tag, including the one about to be shown; the later show in the
     * same transaction makes it visible again.
     */
    private void hideAllTabs(FragmentManager fragmentManager, FragmentTransaction transaction) {
        for (String key : tabs) {
            TalentsMainFragment fragment = (TalentsMainFragment) fragmentManager.findFragmentByTag(key);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }
}
