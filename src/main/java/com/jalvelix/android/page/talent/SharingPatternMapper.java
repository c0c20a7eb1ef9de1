/*
 * RxJava mapping step that turns each SharingPattern into whatever
 * TalentWebActivity.buildShareConfig returns for it, using the activity and share channel fixed
 * when the mapper is created.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Function;

final class SharingPatternMapper implements Function {
  private final TalentWebActivity activity;
  /**
   * The same channel is used for every pattern this instance maps, so a different channel needs a
   * new mapper from create.
   */
  private final ShareConfig.ShareChannel shareOptions;

  private SharingPatternMapper(TalentWebActivity activity, ShareConfig.ShareChannel shareOptions) {
    this.activity = activity;
    this.shareOptions = shareOptions;
  }

  public static Function create(TalentWebActivity activity, ShareConfig.ShareChannel shareOptions) {
    return new SharingPatternMapper(activity, shareOptions);
  }

  private static Function newInstance(TalentWebActivity activity, ShareConfig.ShareChannel shareOptions) {
    return new SharingPatternMapper(activity, shareOptions);
  }

  @Override
  public Object apply(Object value) {
    return TalentWebActivity.buildShareConfig(activity, shareOptions, (SharingPattern) value);
  }
}
