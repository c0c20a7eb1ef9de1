/*
 * Connects DashboardFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it into the fragment's fields, and attaches listeners that forward taps to onClick
 * and the share entry's long press to showVersionInfoDetails. Views that carry listeners are also
 * kept in this object's own fields so that unbind can detach them. The constructor runs once the
 * view exists and unbind runs once at teardown; a second unbind throws.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.dashboard.views.DashboardKidsPanelView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DashboardFragment target;

  /**
   * Each view with a listener is held here only so that unbind can remove its listeners; views
   * with no listener are not kept.
   */
  private View viewSummaryInfo;

  private View viewAvatarMedal;

  private View viewShareApp;

  private View viewAvatar;

  private View viewHistoryLearning;

  private View viewTransactions;

  private View viewFollowing;

  private View viewMessages;

  private View viewDownload;

  private View viewPoints;

  private View viewCourses;

  private View viewCheckIn;

  /**
   * findRequiredView throws an exception naming the field or method when an id is missing from
   * source, so every id listed here must exist in the layout.
   */
  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // Field-only views are cast straight to their type. Views that also take a click are first
    // found as a plain View and then cast, so the same reference can carry the listener.
    target.mMsgIndicatorText = Utils.findRequiredViewAsType(source, R.id.text_dashboard_menu_prompt_messages, "field 'mMsgIndicatorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_dashboard_summary_avatar_medal, "field 'mAvatarMedalImage' and method 'onClick'");
    target.mAvatarMedalImage = Utils.castView(view, R.id.img_dashboard_summary_avatar_medal, "field 'mAvatarMedalImage'", ImageView.class);
    viewAvatarMedal = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has delivered.
    // Otherwise it calls doClick, which forwards to the fragment's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dashboard_summary_avatar, "field 'mAvatarDrawee' and method 'onClick'");
    target.mAvatarDrawee = Utils.castView(view, R.id.img_dashboard_summary_avatar, "field 'mAvatarDrawee'", SimpleDraweeView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUserMembershipLevel = Utils.findRequiredViewAsType(source, R.id.text_dashboard_user_points, "field 'mUserMembershipLevel'", TextView.class);
    target.mHeaderContainer = Utils.findRequiredView(source, R.id.container_dashboard_header, "field 'mHeaderContainer'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKidsPanel = Utils.findRequiredViewAsType(source, R.id.panel_dashboard_kids, "field 'mKidsPanel'", DashboardKidsPanelView.class);
    view = Utils.findRequiredView(source, R.id.text_dashboard_summary_info, "field 'mUserSummaryText' and method 'onClick'");
    target.mUserSummaryText = Utils.castView(view, R.id.text_dashboard_summary_info, "field 'mUserSummaryText'", TextView.class);
    viewSummaryInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only for a click get no fragment field; the string names only the method, for
    // use in error messages.
    view = Utils.findRequiredView(source, R.id.btn_dashboard_check_in, "method 'onClick'");
    viewCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_dashboard_menu_messages, "method 'onClick'");
    viewMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_dashboard_menu_points, "method 'onClick'");
    viewPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share entry is the only view with two listeners: a debounced click, and a long click
    // whose return value tells Android whether the press was consumed.
    view = Utils.findRequiredView(source, R.id.container_dashboard_menu_share_app, "method 'onClick' and method 'showVersionInfoDetails'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.showVersionInfoDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dashboard_menu_courses, "method 'onClick'");
    viewCourses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dashboard_menu_history_learning, "method 'onClick'");
    viewHistoryLearning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dashboard_menu_following, "method 'onClick'");
    viewFollowing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dashboard_menu_transactions, "method 'onClick'");
    viewTransactions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dashboard_menu_download, "method 'onClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy.
    target.mMsgIndicatorText = null;
    target.mAvatarMedalImage = null;
    target.mAvatarDrawee = null;
    target.mUserMembershipLevel = null;
    target.mHeaderContainer = null;
    target.mToolbar = null;
    target.mKidsPanel = null;
    target.mUserSummaryText = null;

    // Each stored view loses its listeners, which hold the fragment, before its reference is
    // dropped; the share entry also loses its long-click listener.
    viewAvatarMedal.setOnClickListener(null);
    viewAvatarMedal = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewSummaryInfo.setOnClickListener(null);
    viewSummaryInfo = null;
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewMessages.setOnClickListener(null);
    viewMessages = null;
    viewPoints.setOnClickListener(null);
    viewPoints = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp.setOnLongClickListener(null);
    viewShareApp = null;
    viewCourses.setOnClickListener(null);
    viewCourses = null;
    viewHistoryLearning.setOnClickListener(null);
    viewHistoryLearning = null;
    viewFollowing.setOnClickListener(null);
    viewFollowing = null;
    viewTransactions.setOnClickListener(null);
    viewTransactions = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
