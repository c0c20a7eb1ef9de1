/*
 * Callback that receives loaded membership data, plus a shared list of benefit type codes.
 */
package com.jalvelix.android.page.membership.view;

import com.jalvelix.android.model.trans.resp.data.user.Membership;

import java.util.Arrays;
import java.util.List;

/**
 * 会员权益视图．
 */
public interface MembershipView {

    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on this constant throws
     * UnsupportedOperationException; interface fields are implicitly public static final.
     */
    public static final List<String> BENEFIT_TYPES = Arrays
            .asList("POINTS_GIVING", "UPGRADE_GIFT", "RED_ENVELOPE", "DISCOUNT", "LUCKY_BAG", "");

    void onMembershipLoaded(Membership membership);
}
