/*
 * Stateless Function3 that casts its inputs to a List of areas and two Maps and returns
 * ProfilePresenter.linkRegions of them; holding no state, one shared instance serves every caller.
 */
package com.jalvelix.android.page.dashboard.presenter;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function3;

/**
 * function to merge data into regions
 */
final class CourseMergeFunction implements Function3 {
    private static final CourseMergeFunction instance = new CourseMergeFunction();

    private CourseMergeFunction() {
    }

    public static Function3 getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object areas, Object courses, Object flags) throws Exception {
        return ProfilePresenter.linkRegions((List) areas, (Map) courses, (Map) flags);
    }
}
