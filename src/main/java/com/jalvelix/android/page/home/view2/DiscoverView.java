/*
 * Callback through which a view receives a list of discover items to display.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.Discover;

import java.util.List;

public interface DiscoverView extends HomeBaseView {

    void showDiscover(List<Discover> discoverList);

}
