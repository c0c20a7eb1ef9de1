/*
 * Supplies a list of fragments to a ViewPager through the state-saving fragment pager. Pages
 * appear in the order they were added, and each fragment's page name serves as its tab title.
 * Neither addFragment nor clear calls notifyDataSetChanged, so the pager sees the change only
 * after the caller notifies it.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalvelix.android.internal.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryHostFragmentAdapter extends FragmentStatePagerAdapter {


  private final List<BaseFragment> fragments = new ArrayList<>();

  public DiscoveryHostFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  public void addFragment(BaseFragment fragment) {
    fragments.add(fragment);
  }

  public void clear() {
    if (fragments.size() > 0) fragments.clear();
  }

  public BaseFragment getFragment(int position) {
    // A position outside the added range throws IndexOutOfBoundsException.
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
