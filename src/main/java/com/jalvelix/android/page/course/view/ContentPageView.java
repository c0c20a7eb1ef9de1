/*
 * Adds nothing to HomeBaseView; it only gives content pages a distinct type.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.page.home.view2.HomeBaseView;

public interface ContentPageView extends HomeBaseView {
}
