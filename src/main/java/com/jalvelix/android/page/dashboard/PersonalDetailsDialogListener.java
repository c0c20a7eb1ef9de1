/*
 * Turns a dialog button click into a call to the activity's onContinueFillClick with the same
 * dialog and button index; instances come only from create, since the constructor is private.
 */
package com.jalvelix.android.page.dashboard;

import android.content.DialogInterface;

final class PersonalDetailsDialogListener implements DialogInterface.OnClickListener {

	private final PersonalDetailsActivity activity;

	private PersonalDetailsDialogListener(PersonalDetailsActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(PersonalDetailsActivity activity) {
		return new PersonalDetailsDialogListener(activity);

	}

	@Override
	public void onClick(DialogInterface dialog, int which) { 
		activity.onContinueFillClick(dialog, which);

	}
}
