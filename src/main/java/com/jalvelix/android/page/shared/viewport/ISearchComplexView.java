/*
 * View callback that receives a whole SearchResultBundle, which callers must not pass as null.
 */
package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import org.jetbrains.annotations.NotNull;

public interface ISearchComplexView {

    void bindComplexResult(@NotNull SearchResultBundle data);

}
