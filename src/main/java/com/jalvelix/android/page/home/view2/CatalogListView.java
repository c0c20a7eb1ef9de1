/*
 * View contract for catalog lists, with one call to show a loading state and another to show
 * catalogs plus a more flag; it does not extend HomeBaseView.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.biz.home.course.Catalog;

import java.util.List;

public interface CatalogListView {

    void showLoading();

    void showCatalogs(List<Catalog> catalogs, boolean more);

}
