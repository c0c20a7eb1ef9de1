package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.biz.shared.RegionCity;
import com.jalvelix.android.model.biz.shared.RegionDistrict;
import com.jalvelix.android.model.biz.shared.RegionProvince;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function3;

/**
 * Joins the parsed provinces, cities and districts into one province tree
 * (ProfilePresenter.linkRegions).
 */
final class RegionMergeFunction implements Function3<List<RegionProvince>, Map<String, List<RegionCity>>,
        Map<String, List<RegionDistrict>>, List<RegionProvince>> {

    /**
     * The function has no state, so every merge can share one instance.
     */
    private static final RegionMergeFunction instance = new RegionMergeFunction();

    private RegionMergeFunction() {
    }

    public static RegionMergeFunction getInstance() {
        return instance;
    }

    @Override
    public List<RegionProvince> apply(List<RegionProvince> provinces, Map<String, List<RegionCity>> cityMap,
            Map<String, List<RegionDistrict>> districtMap) throws Exception {
        return ProfilePresenter.linkRegions(provinces, cityMap, districtMap);
    }
}
