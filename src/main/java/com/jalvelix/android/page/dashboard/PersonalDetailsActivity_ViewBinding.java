/*
 * Binds PersonalDetailsActivity's annotated fields to views in its layout and routes clicks on
 * seven views to its itemClick. Each lookup fails at once if its id is missing, and each click
 * goes through a DebouncingOnClickListener. The clickable views are kept in fields so unbind can
 * remove their listeners. unbind also nulls the activity's view fields and may run only once.
 */
package com.jalvelix.android.page.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private PersonalDetailsActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can clear them.
   */
  private View nickView;
  private View addressView;
  private View mailNameView;
  private View mailPhoneView;
  private View avatarRowView;
  private View sexRowView;
  private View regionRowView;

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mEditUserPanel = Utils.findRequiredView(source, R.id.container_profile_edit_user, "field 'mEditUserPanel'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_personal_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The nickname field is both a bound field and a click target, so it is found once, cast to
    // EditText, stored and given a listener. The address, mail name and mail phone fields follow
    // the same pattern.
    view = Utils.findRequiredView(source, R.id.edt_user_nick, "field 'edtUserNick' and method 'itemClick'");
    target.edtUserNick = Utils.castView(view, R.id.edt_user_nick, "field 'edtUserNick'", EditText.class);
    nickView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards to
    // itemClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.mEditAddrPanel = Utils.findRequiredView(source, R.id.container_profile_edit_addr, "field 'mEditAddrPanel'");
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_user_address, "field 'edtUserAddress' and method 'itemClick'");
    target.edtUserAddress = Utils.castView(view, R.id.edt_user_address, "field 'edtUserAddress'", EditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.mUserRegionText = Utils.findRequiredViewAsType(source, R.id.edt_user_region, "field 'mUserRegionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_user_mail_name, "field 'editUserMailName' and method 'itemClick'");
    target.editUserMailName = Utils.castView(view, R.id.edt_user_mail_name, "field 'editUserMailName'", EditText.class);
    mailNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.mNicknameAlertStub = Utils.findRequiredViewAsType(source, R.id.stub_nickname_alert, "field 'mNicknameAlertStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.edt_user_mail_phone, "field 'editUserMailPhone' and method 'itemClick'");
    target.editUserMailPhone = Utils.castView(view, R.id.edt_user_mail_phone, "field 'editUserMailPhone'", EditText.class);
    mailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // The avatar, gender and region rows are click targets only and are not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.fl_user_avatar, "method 'itemClick'");
    avatarRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_user_sex, "method 'itemClick'");
    sexRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_row_profile_region, "method 'itemClick'");
    regionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // Avatar size read in whole pixels from the dimension resource. It is a primitive, so unbind
    // does not reset it.
    target.avatarSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.user_profile_avatar_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they are not used after unbinding.
    target.mEditUserPanel = null;
    target.imgAvatar = null;
    target.tvUserPhone = null;
    target.edtUserNick = null;
    target.mEditAddrPanel = null;
    target.tvUserSex = null;
    target.edtUserAddress = null;
    target.mUserRegionText = null;
    target.editUserMailName = null;
    target.mNicknameAlertStub = null;
    target.editUserMailPhone = null;

    // Removes each click listener, which refers to target, and then drops the view.
    nickView.setOnClickListener(null);
    nickView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    mailNameView.setOnClickListener(null);
    mailNameView = null;
    mailPhoneView.setOnClickListener(null);
    mailPhoneView = null;
    avatarRowView.setOnClickListener(null);
    avatarRowView = null;
    sexRowView.setOnClickListener(null);
    sexRowView = null;
    regionRowView.setOnClickListener(null);
    regionRowView = null;
  }
}
