/*
 * View contract for a refreshable screen with an empty state that receives one FeaturedData block
 * and a list of Discourse items.
 */
package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.trans.resp.data.thematic.FeaturedData;
import com.jalvelix.android.page.IContentEmptyView;
import com.jalvelix.android.page.RefreshView;

import java.util.List;

public interface IFeaturedContentView extends RefreshView, IContentEmptyView {

    String TAGS = "tags";

    String PARAM_TAG = "PARAM_TAG";

    /**
     * Shared, so callers and implementers use the same page size.
     */
    int PAGE_SIZE = 10;

    void bindFeaturedData(FeaturedData data);

    void bindDiscourses(List<Discourse> discourses);
}
