/*
 * Binds the course detail screen's views and dimension values onto fields of a
 * CourseDetailActivity, and clears the view fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one accepts any root view.
 * Each required id is looked up and cast to the field's declared type, and then pixel sizes are
 * read from the root's resources. unbind may run once per instance: it drops the target reference
 * first, so a second call throws. The dimension fields keep their values after unbind, since only
 * view fields are reset.
 */
package com.jalvelix.android.page.course;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.course.views.CourseAlphaAppbar;
import com.jalvelix.android.page.course.views.CourseBannerView;
import com.jalvelix.android.page.course.views.CourseBottomMenuBar;
import com.jalvelix.android.page.course.views.CourseCommentView;
import com.jalvelix.android.page.course.views.CourseDefaultView;
import com.jalvelix.android.page.course.views.CourseDiscountView;
import com.jalvelix.android.page.course.views.CourseGuideView;
import com.jalvelix.android.page.course.views.CourseHighlightsView;
import com.jalvelix.android.page.course.views.CourseRatingView;
import com.jalvelix.android.page.course.views.CourseRecommendedView;
import com.jalvelix.android.page.course.views.CourseTabView;
import com.jalvelix.android.page.course.views.CourseTalentView;
import com.jalvelix.android.page.course.views.CourseVideoContainerView;
import com.jalvelix.android.page.course.views.ExerciseAnswerView;
import com.jalvelix.android.page.talent.DetailsWebView;
import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.ProgressWheel;
import com.jalvelix.android.widget.observable.ObservableScrollView;

import me.jalvelix.android.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Every lookup starts from the decor view, so the activity's content view must already be set
    // before this runs, or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    // If the id is absent from the source hierarchy, each lookup throws an IllegalStateException
    // naming the field. A typed lookup also throws if the view is not of the given class. The
    // quoted string only feeds that message.
    target.editTextPostLayout = Utils.findRequiredViewAsType(source, R.id.edit_post_layout, "field 'editTextPostLayout'", EditTextPostLayout.class);
    target.courseDiscountView = Utils.findRequiredViewAsType(source, R.id.course_discount_view, "field 'courseDiscountView'", CourseDiscountView.class);
    target.exerciseAnswerView = Utils.findRequiredViewAsType(source, R.id.cd_exercise, "field 'exerciseAnswerView'", ExerciseAnswerView.class);
    target.courseGuideView = Utils.findRequiredViewAsType(source, R.id.course_guide_view, "field 'courseGuideView'", CourseGuideView.class);
    target.courseBottomMenubar = Utils.findRequiredViewAsType(source, R.id.course_bottom_menu_layout, "field 'courseBottomMenubar'", CourseBottomMenuBar.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.wrapper_scroll_view, "field 'observableScrollView'", ObservableScrollView.class);
    target.ivCourseGuideDlna = Utils.findRequiredViewAsType(source, R.id.iv_course_guide_dlna, "field 'ivCourseGuideDlna'", ImageView.class);
    target.courseTalentView = Utils.findRequiredViewAsType(source, R.id.course_talent_view, "field 'courseTalentView'", CourseTalentView.class);
    target.llLayoutRoot = Utils.findRequiredViewAsType(source, R.id.ll_layout_root, "field 'llLayoutRoot'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.courseRatingView = Utils.findRequiredViewAsType(source, R.id.course_rating_view, "field 'courseRatingView'", CourseRatingView.class);
    target.courseGiftView = Utils.findRequiredViewAsType(source, R.id.img_course_gift, "field 'courseGiftView'", ImageView.class);
    target.courseCommentView = Utils.findRequiredViewAsType(source, R.id.course_comment_view, "field 'courseCommentView'", CourseCommentView.class);
    target.courseHighlightsView = Utils.findRequiredViewAsType(source, R.id.course_highlights_view, "field 'courseHighlightsView'", CourseHighlightsView.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_web_view, "field 'courseWebView'", DetailsWebView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.course_progress, "field 'progressWheel'", ProgressWheel.class);
    // The field name differs from the id here, and in tabLayout below; the layout must provide the
    // id, not a view named after the field.
    target.courseDefaultView = Utils.findRequiredViewAsType(source, R.id.course_catalog_view, "field 'courseDefaultView'", CourseDefaultView.class);
    target.courseBannerView = Utils.findRequiredViewAsType(source, R.id.course_banner_view, "field 'courseBannerView'", CourseBannerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabLayout'", CourseTabView.class);
    target.courseAlphaAppbar = Utils.findRequiredViewAsType(source, R.id.course_app_bar, "field 'courseAlphaAppbar'", CourseAlphaAppbar.class);
    target.courseRecommendedView = Utils.findRequiredViewAsType(source, R.id.course_recommended_view, "field 'courseRecommendedView'", CourseRecommendedView.class);
    target.courseVideoContainerView = Utils.findRequiredViewAsType(source, R.id.course_video_container, "field 'courseVideoContainerView'", CourseVideoContainerView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.status_place_holder_view, "field 'statusView'");

    // Resources come from the source view's context, so dimensions resolve for that context's
    // configuration. getDimensionPixelSize rounds each value to whole pixels and keeps a nonzero
    // size at least 1 pixel.
    Resources res = source.getContext().getResources();
    target.layoutPadding = res.getDimensionPixelSize(R.dimen.course_root_layout_padding);
    target.defaultCommentHeight = res.getDimensionPixelSize(R.dimen.default_comment_height);
    target.contentMargin = res.getDimensionPixelSize(R.dimen.course_content_margin_top);
    target.tabHeight = res.getDimensionPixelSize(R.dimen.course_tab_height);
    target.bannerHeight = res.getDimensionPixelSize(R.dimen.course_banner_height);
    target.appbarHeight = res.getDimensionPixelSize(R.dimen.appbar_size);
    target.tabElevation = res.getDimensionPixelSize(R.dimen.course_tab_elevation);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // The first unbind nulled target, so reaching this with null means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released so this binding no longer holds the activity.
    this.target = null;

    // Only view fields are reset. The int dimension fields keep their values, and no listeners
    // were registered in the constructor, so nothing else needs undoing.
    target.editTextPostLayout = null;
    target.courseDiscountView = null;
    target.exerciseAnswerView = null;
    target.courseGuideView = null;
    target.courseBottomMenubar = null;
    target.observableScrollView = null;
    target.ivCourseGuideDlna = null;
    target.courseTalentView = null;
    target.llLayoutRoot = null;
    target.emptyView = null;
    target.courseRatingView = null;
    target.courseGiftView = null;
    target.courseCommentView = null;
    target.courseHighlightsView = null;
    target.courseWebView = null;
    target.progressWheel = null;
    target.courseDefaultView = null;
    target.courseBannerView = null;
    target.tabLayout = null;
    target.courseAlphaAppbar = null;
    target.courseRecommendedView = null;
    target.courseVideoContainerView = null;
    target.statusView = null;
  }
}
