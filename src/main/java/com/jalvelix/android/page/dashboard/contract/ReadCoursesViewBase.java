/*
 * Abstract base that combines the refresh and home-view contracts and adds no members of its own.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.page.RefreshView;
import com.jalvelix.android.page.home.view2.HomeBaseView;

public abstract class ReadCoursesViewBase implements RefreshView, HomeBaseView {
}
