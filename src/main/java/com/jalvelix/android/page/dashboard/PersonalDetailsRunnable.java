/*
 * Wraps the activity's showNicknameAlert in a Runnable, so it can be handed to anything that runs
 * a Runnable later.
 */
package com.jalvelix.android.page.dashboard;

final class PersonalDetailsRunnable implements Runnable { 
	private final PersonalDetailsActivity activity;

	private PersonalDetailsRunnable(PersonalDetailsActivity activity){
		this.activity = activity;

	}

	public static Runnable create(PersonalDetailsActivity activity) {
		return new PersonalDetailsRunnable(activity);

	}

	@Override
	public void run() { 
		activity.showNicknameAlert();

	}
}
