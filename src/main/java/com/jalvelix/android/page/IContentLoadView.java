/*
 * Joins the load and empty-state callbacks with the refresh start and finish callbacks.
 */
package com.jalvelix.android.page;

public interface IContentLoadView extends ILoadableView, RefreshView{
}
