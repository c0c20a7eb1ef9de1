/*
 * Turns a dialog button click into a call to the activity's onUploadDialogConfirmed, passing the
 * dialog and the pressed button index unchanged; the private constructor leaves create as the only
 * way to build one.
 */
package com.jalvelix.android.page.dashboard;

import android.content.DialogInterface;

final class PersonalDetailsConfirmListener implements DialogInterface.OnClickListener {

	private final PersonalDetailsActivity activity;

	private PersonalDetailsConfirmListener(PersonalDetailsActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(PersonalDetailsActivity activity) {
		return new PersonalDetailsConfirmListener(activity);

	}

	@Override
	public void onClick(DialogInterface dialog, int which) { 
		activity.onUploadDialogConfirmed(dialog, which);

	}
}
