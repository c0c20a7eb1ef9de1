/*
 * Looks up five views of the host fragment by their ids and assigns them to its fields. unbind
 * later sets the same five fields to null. The constructor fills the fields and unbind clears
 * them, so the two stay paired over the view's lifetime.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class DiscoveryHostFragment_ViewBinding implements Unbinder {
	private DiscoveryHostFragment target;

	@UiThread
	public DiscoveryHostFragment_ViewBinding(DiscoveryHostFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when an id is missing from the layout or the view has
		// another type, so a layout change breaks binding here, not later.
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
		target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
		target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progressLoad'", ProgressWheel.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscoveryHostFragment target = this.target;
		// unbind may run only once: the target is cleared first, and a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emptyView = null;
		target.llTabLayout = null;
		target.progressLoad = null;
		target.viewpager = null;
		target.tabLayout = null;
	}
}
