/*
 * Shows two pages in a ViewPager, DownloadedFragment first and DownloadingFragment second, with
 * the tab strip moved into the toolbar. The intent's from-where value picks the starting page and
 * a flag passed to DownloadingFragment. A value of -1 opens the second page with the flag true;
 * any other value opens the first page with it false. The settings menu item opens
 * DownloadSettingsActivity.
 */
package com.jalvelix.android.page.download;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;

import butterknife.BindView;

import com.jalvelix.android.db.entity.Downloads;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.home.adapter.DiscoveryHostFragmentAdapter;
import com.jalvelix.android.utils.ViewHelper;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 下载单独管理
 */
public class DownloadManagerActivity extends BaseActivity {

    /**
     * Intent extra key. A value of -1 selects the downloading page.
     */
    public static final String EXTRA_FROM_WHERE = "from_where";

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Read from EXTRA_FROM_WHERE, and compared only against -1.
     */
    private int fromWhere;
    private List<Downloads> downloadItems;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return null;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_manager;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_setting;
    }

    @Override
    protected void onInitData(Bundle bundle) {
        setupToolbar(true, "");
        getAppBarLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        DiscoveryHostFragmentAdapter adapter = new DiscoveryHostFragmentAdapter(getSupportFragmentManager());

        // The tab layout is detached from its place in the layout before being added to the
        // toolbar, centred and sized to wrap its content.
        ViewHelper.removeFromParent(tabLayout);
        getToolbar().addView(tabLayout, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The two tabs are added to match the two fragments.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewpager);


        adapter.addFragment(DownloadedFragment.newInstance());
        // The passed downloads and the -1 flag go only to the downloading page.
        adapter.addFragment(DownloadingFragment.newInstance(downloadItems, fromWhere == -1));
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // For example, from-where 3 gives index 0 (the downloaded page), and -1 gives index 1.
        int index = fromWhere != -1 ? 0 : 1;
        viewpager.setCurrentItem(index);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; all other items go to the base class.
        boolean handled = false;
        if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(this, DownloadSettingsActivity.class));
            handled = true;
        }  else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle arguments) {
        // The extras are read here for onInitData. The base class's login check decides the
        // result.
        fromWhere = getIntExtra(EXTRA_FROM_WHERE);
        downloadItems = getIntent().getParcelableArrayListExtra(DownloadListActivity.EXTRA_ITEMS);
        return super.ensureLoggedIn(arguments);
    }
}
