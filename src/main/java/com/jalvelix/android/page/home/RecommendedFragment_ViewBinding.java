/*
 * ButterKnife-style view binding for RecommendedFragment. The constructor looks up every bound id
 * in the source view and writes the typed view into the fragment's field, and unbind later nulls
 * those fields. The fragment must be bound before any of its view fields are used, and unbind may
 * run only once.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.RecommendedArticleView;
import com.jalvelix.android.page.home.view.RecommendedCourseView;
import com.jalvelix.android.page.home.view.RecommendedHeader;
import com.jalvelix.android.page.home.view.RecommendedListenView;
import com.jalvelix.android.page.home.view.RecommendedWonderfulView;
import com.jalvelix.android.widget.BorderScrollView;
import com.jalvelix.android.widget.PagePlacementView;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.jalvelix.android.R;

public class RecommendedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private RecommendedFragment target;

  @UiThread
  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or has the wrong
    // type, quoting the field description, so a layout lacking any of these ten views fails at
    // bind time.
    target.mLearnDailyView = Utils.findRequiredViewAsType(source, R.id.view_recommended_learn_daily, "field 'mLearnDailyView'", RecommendedCourseView.class);
    target.mReadDailyView = Utils.findRequiredViewAsType(source, R.id.view_recommended_read_daily, "field 'mReadDailyView'", RecommendedArticleView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.container_recommended_scroll, "field 'mScrollContainer'", BorderScrollView.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.container_recommended_content, "field 'mContentContainer'", ViewGroup.class);
    target.mPullRefresher = Utils.findRequiredViewAsType(source, R.id.pull_refresher, "field 'mPullRefresher'", PtrFrameLayout.class);
    target.mRecommendedHeader = Utils.findRequiredViewAsType(source, R.id.view_recommended_header, "field 'mRecommendedHeader'", RecommendedHeader.class);
    target.mSpeechDailyView = Utils.findRequiredViewAsType(source, R.id.view_recommended_speech_daily, "field 'mSpeechDailyView'", RecommendedWonderfulView.class);
    target.mPlacementView = Utils.findRequiredViewAsType(source, R.id.view_page_placement, "field 'mPlacementView'", PagePlacementView.class);
    target.mListenDailyView = Utils.findRequiredViewAsType(source, R.id.view_recommended_listen_daily, "field 'mListenDailyView'", RecommendedListenView.class);
    // The bottom banner is bound while still attached; RecommendedFragment.initViews detaches it
    // afterwards.
    target.mBottomBannerImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_banner_drawee, "field 'mBottomBannerImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.mLearnDailyView = null;
    target.mReadDailyView = null;
    target.mScrollContainer = null;
    target.mContentContainer = null;
    target.mPullRefresher = null;
    target.mRecommendedHeader = null;
    target.mSpeechDailyView = null;
    target.mPlacementView = null;
    target.mListenDailyView = null;
    target.mBottomBannerImage = null;
  }
}
