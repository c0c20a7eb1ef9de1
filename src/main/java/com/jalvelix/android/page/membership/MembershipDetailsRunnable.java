/*
 * Defers a call to MembershipDetailsActivity.animateGrowthProgress so it can be posted or
 * scheduled as a Runnable. The user info and membership objects are held by reference, not copied.
 * The animation therefore sees whatever those objects contain when run executes.
 */
package com.jalvelix.android.page.membership;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.Membership;

final class MembershipDetailsRunnable implements Runnable {
  private final MembershipDetailsActivity activity;
  private final UserInfoBean             userInfo;
  private final Membership               membership;

  private MembershipDetailsRunnable(
      MembershipDetailsActivity activity, UserInfoBean userInfo, Membership membership) {
    this.activity = activity;
    this.userInfo = userInfo;
    this.membership = membership;
  }

  private static Runnable newRunnable(
      MembershipDetailsActivity activity, UserInfoBean userInfo, Membership membership) {
    return new MembershipDetailsRunnable(activity, userInfo, membership);
  }

  public static Runnable create(
      MembershipDetailsActivity activity, UserInfoBean userInfo, Membership membership) {
    return new MembershipDetailsRunnable(activity, userInfo, membership);
  }

  @Override
  public void run() {
    activity.animateGrowthProgress(userInfo, membership);
  }
}
