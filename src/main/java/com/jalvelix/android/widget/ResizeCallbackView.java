/*
 * Lets a view report new and old sizes to a listener.
 */
package com.jalvelix.android.widget;

import android.view.View;

public interface ResizeCallbackView {

	interface OnResizeCallback{
		void onResize(View v, int w, int h, int oldw, int oldh);
	}

	void setResizeCallback(OnResizeCallback onResize);
}
