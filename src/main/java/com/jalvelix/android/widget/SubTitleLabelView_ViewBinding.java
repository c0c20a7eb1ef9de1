/*
 * Binds and clears SubTitleLabelView's three view fields by id. The one-argument constructor looks
 * the views up under the target itself. Each lookup throws if the id is missing or, for the two
 * TextViews, if the view has another type.
 */
package com.jalvelix.android.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SubTitleLabelView_ViewBinding implements Unbinder {
	private SubTitleLabelView target;

	@UiThread
	public SubTitleLabelView_ViewBinding(SubTitleLabelView target) {
		this(target, target);
	}

	@UiThread
	public SubTitleLabelView_ViewBinding(SubTitleLabelView target, View source) {
		this.target = target;

		target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLine'");
		target.tvLabelMust = Utils.findRequiredViewAsType(source, R.id.tv_label_must, "field 'tvLabelMust'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SubTitleLabelView target = this.target;
		// target is nulled before the fields, so a second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvLabelTitle = null;
		target.viewLine = null;
		target.tvLabelMust = null;
	}
}
