/*
 * Relays a choice from an OptionsPickerView to the activity's onRegionPicked, passing the three
 * selected option indices and the view unchanged; build one through create, as the constructor is
 * private.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

final class PersonalDetailsPickerListener implements OptionsPickerView.OnOptionsSelectListener {

	private final PersonalDetailsActivity activity;

	private PersonalDetailsPickerListener(PersonalDetailsActivity activity) {
		this.activity = activity;
	}

	public static OptionsPickerView.OnOptionsSelectListener create(PersonalDetailsActivity activity) {
		return new PersonalDetailsPickerListener(activity);

	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3, View v) { 
		activity.onRegionPicked(options1, options2, options3, v);

	}
}
