/*
 * Holds the home page fragments for a state-saving ViewPager. Each addFragment appends and
 * notifies at once, so the pager shows a new page right away. Each fragment's page name serves as
 * its tab title.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalvelix.android.internal.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomepageFragmentAdapter extends FragmentStatePagerAdapter {

  private final List<BaseFragment> fragments = new ArrayList<>();

  public HomepageFragmentAdapter(FragmentManager fm){super(fm);}

  public void addFragment(BaseFragment fragment) {
    fragments.add(fragment);
    notifyDataSetChanged();
  }

  public BaseFragment getFragment(int position) {
    // A position outside the added fragments throws IndexOutOfBoundsException.
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return getFragment(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return getFragment(position).getPageName();
  }
}
