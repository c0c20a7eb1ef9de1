/*
 * Click handler that ties one Catalog to its CourseCatalogListAdapter, so a tap forwards that
 * catalog and the clicked view to the adapter's onCatalogClick. The constructor is private, so
 * instances are made through the static factory, one per catalog.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.home.course.Catalog;


final class CatalogClickListener implements View.OnClickListener {
    private final CourseCatalogListAdapter adapter;
    private final Catalog                  catalog;

    private CatalogClickListener(CourseCatalogListAdapter adapter, Catalog catalog) {
        this.adapter = adapter;
        this.catalog = catalog;
    }

    @Override
    public void onClick(View view) {
        adapter.onCatalogClick(catalog, view);
    }

    public static View.OnClickListener create(CourseCatalogListAdapter adapter, Catalog catalog) {
        return new CatalogClickListener(adapter, catalog);
    }

    private static View.OnClickListener newInstance(CourseCatalogListAdapter adapter, Catalog catalog) {
        return new CatalogClickListener(adapter, catalog);
    }
}
