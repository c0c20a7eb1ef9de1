/*
 * Binds the wrapperControlsView of the activities fragment from the inflated layout and clears it
 * again on unbind.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

public class DiscoveryPeriodicalFragment_ViewBinding implements Unbinder {
	private DiscoveryPeriodicalFragment target;

	@UiThread
	public DiscoveryPeriodicalFragment_ViewBinding(DiscoveryPeriodicalFragment target,
			View source) {
		this.target = target;

		target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControlsView'", WrapperControlsView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscoveryPeriodicalFragment target = this.target;
		// A second unbind throws, because the target is set to null before the field is.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wrapperControlsView = null;
	}
}
