/*
 * Drives the profile verification form for a fragment: the form data lives in a ProfileLegalize
 * held by the presenter's view state, filled partly by bindUser and otherwise through getProfile.
 * validate checks the fields in a fixed order and reports the first problem to the view. submit
 * sends the profile through UserApi with the stream bound to the fragment's DESTROY_VIEW event,
 * and ProfileSubscriber handles the reply; detaching the view releases the UserApi.
 */
package com.jalvelix.android.page.user.presenter;

import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.user.ProfileLegalize;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.user.view.LegalizeTalentView;
import com.jalvelix.android.utils.ClickUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ProfileLegalizePresenter extends
        BasePresenter<LegalizeTalentView, ProfileLegalizePresenter.ProfileViewState> {

    /**
     * Per-view state, kept by the base presenter in the lifecycle field that bindUser, submit,
     * getProfile and validate read.
     */
    static class ProfileViewState extends BasePresenter.EmptyPresenterLifecycle {
        ProfileLegalize profile;
    }

    @Override
    public ProfileViewState createLifecycle() {
        return newViewState();
    }

    private UserApi userService;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Inject
    ProfileLegalizePresenter(UserApi userService, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.userService = userService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Each state starts with an empty ProfileLegalize, so later reads of profile do not meet null.
     */
    public ProfileViewState newViewState() {
        ProfileViewState state = new ProfileViewState();
        state.profile = new ProfileLegalize();
        return state;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != userService) {
            userService.release();
        }
    }

    public void bindUser(UserInfoBean userInfo) {
        ProfileLegalize profile = this.lifecycle.profile;
        profile.setName(userInfo.getName());
        profile.setPhoneNo(userInfo.getPhoneNumber());
    }

    public void submit() {
        // Sends the profile as it stands; validate is not called here.
        userService.updateUserFields(this.lifecycle.profile)
                .compose(lifecycleProvider.<ProfileCollection>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ProfileSubscriber(this));
    }

    public ProfileLegalize getProfile() {
        return this.lifecycle.profile;
    }

    public boolean validate() {
        ProfileLegalize profile = this.lifecycle.profile;
        // field stays 0 when the name check fails, and later checks set codes 0x01 to 0x07 with
        // 0x05 unused; for example a name present and a phone failing isPhoneNumber gives field
        // 0x02 with the regex prompt.
        String error = "";
        int field = 0;
        if (TextUtils.isEmpty(profile.getName())) {
            error = context.getString(R.string.prompt_common_name_non_empty);
        } else if (TextUtils.isEmpty(profile.getPhoneNo())) {
            field = 0x01;
            error = context.getString(R.string.prompt_input_invalidate_empty_phone_no);
        } else if (!ClickUtils.isPhoneNumber(profile.getPhoneNo())) {
            field = 0x02;
            error = context.getString(R.string.prompt_input_invalidate_phone_no_regex);
        } else if (TextUtils.isEmpty(profile.getCity())) {
            field = 0x03;
            error = context.getString(R.string.prompt_common_region_non_empty);
        } else if (TextUtils.isEmpty(profile.getWechatNo())) {
            field = 0x04;
            error = context.getString(R.string.prompt_common_wechat_id_non_empty);
        } else if (TextUtils.isEmpty(profile.getBioText())) {
            field = 0x06;
            error = context.getString(R.string.prompt_common_bio_non_empty);
        } else if (TextUtils.isEmpty(profile.getFullIntro())) {
            field = 0x07;
            error = context.getString(R.string.prompt_common_bio_full_non_empty);
        } else {
            return true;
        }
        // The first failing check wins, and false is returned even when no view is attached.
        if (isViewAttached()) {
            view.showFieldError(field, error);
        }
        return false;
    }

}
