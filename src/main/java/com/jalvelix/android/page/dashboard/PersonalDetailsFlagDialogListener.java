/*
 * Forwards a dialog button click to the activity's onSupplementDialogResult, putting a boolean
 * fixed at create ahead of the dialog arguments, so listeners built with true and with false can
 * share one activity method and still be told apart.
 */
package com.jalvelix.android.page.dashboard;

import android.content.DialogInterface;

final class PersonalDetailsFlagDialogListener implements DialogInterface.OnClickListener {

	private final PersonalDetailsActivity activity;

	private final boolean flag;

	private PersonalDetailsFlagDialogListener(PersonalDetailsActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public static DialogInterface.OnClickListener create(PersonalDetailsActivity activity, boolean flag) {
		return new PersonalDetailsFlagDialogListener(activity, flag);

	}

	@Override
	public void onClick(DialogInterface dialog, int which) { 
		activity.onSupplementDialogResult(flag, dialog, which);

	}
}
