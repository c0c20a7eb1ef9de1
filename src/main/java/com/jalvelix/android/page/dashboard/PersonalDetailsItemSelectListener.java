/*
 * Bridges a MaterialDialog list selection to the activity's onPickItemSelected, handing over the
 * position captured by create together with everything the dialog reports.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class PersonalDetailsItemSelectListener implements MaterialDialog.ListCallback {

	private final PersonalDetailsActivity activity;

	private final int position;

	private PersonalDetailsItemSelectListener(PersonalDetailsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public static MaterialDialog.ListCallback create(PersonalDetailsActivity activity, int position) {
		return new PersonalDetailsItemSelectListener(activity, position);

	}

	@Override
	public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) { 
		// this.position is the captured value and the bare position is the index chosen in the
		// list; the parameter shadows the field, so the prefix is required.
		activity.onPickItemSelected(this.position, dialog, itemView, position, text);

	}
}
