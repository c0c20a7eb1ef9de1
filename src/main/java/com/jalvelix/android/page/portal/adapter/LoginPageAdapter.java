/*
 * Supplies a view pager with login pages, each described by a title and a fragment class name.
 * Each fragment is created by class name the first time it is requested and then cached by
 * position. setPages must be called before the pager asks for items, and until then getCount is 0.
 * clearReferences drops the context, the pages and the cached fragments, after which the count is
 * 0 again.
 */
package com.jalvelix.android.page.portal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvelix.android.page.portal.LoginFgm;

public class LoginPageAdapter extends FragmentPagerAdapter {

	private PageItem[] pages;
	private LoginFgm[] fragments;
	private Context context;

	public LoginPageAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pages[position].title;
	}

	@Override
	public int getCount() {
		return pages == null ? 0 : pages.length;
	}

	public void clearReferences() {
		context = null;

		// getCount still reads pages at this point, so the loop clears every position before the
		// arrays are dropped.
		for (int i = 0; i < getCount(); i++) {
			fragments[i] = null;
			pages[i] = null;
		}

		pages = null;
		fragments = null;
	}

	public void setPages(PageItem[] pages) {
		this.pages = pages;
		// A new pages array also resets the fragment cache, so fragments from an earlier set are
		// not reused.
		this.fragments = new LoginFgm[pages.length];
	}

	public LoginFgm getFragment(int position) {
		if (fragments[position] == null) {
			// The class named in the page item must be a LoginFgm subclass, or this cast fails.
			fragments[position] = (LoginFgm) Fragment.instantiate(context, pages[position].className);
		}
		return fragments[position];
	}

	public static class PageItem {
		final String title;
		final String className;

		public PageItem(String title, String className) {
			this.title = title;
			this.className = className;
		}
	}
}
