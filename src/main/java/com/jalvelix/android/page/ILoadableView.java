/*
 * View contract for ending a load and showing an empty-state prompt, which may be null.
 */
package com.jalvelix.android.page;

import com.jalvelix.android.page.home.viewport.BaseView;

import org.jetbrains.annotations.Nullable;

public interface ILoadableView extends BaseView{
    void finishLoad();
    void showEmptyPrompt(@Nullable String prompt);
}
