/*
 * Fragment holding the talent application form. initViews fills the name and phone fields from the
 * "args_legalize_profile" argument and binds that user to ProfileLegalizePresenter. Each text
 * watcher writes its field into the presenter's ProfileLegalize as the user types. The submit
 * button validates that profile through the presenter and submits it. On success the host activity
 * is told through OnLegalizeUnderReviewListener; on failure a snackbar shows the message.
 */
package com.jalvelix.android.page.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.user.ProfileLegalize;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.shared.SharedFragmentInjector;
import com.jalvelix.android.page.user.contract.LegalizeTalentView;
import com.jalvelix.android.page.user.presenter.ProfileLegalizePresenter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.text.EmailValidator;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Application form fragment of legalize talent.
 */
public class LegalizeTalentFormFragment extends BaseFragment implements LegalizeTalentView {

    @Inject
    ProfileLegalizePresenter mPresenter;

    /**
     * The host activity, set in onAttach and cleared in releasePresenter.
     */
    private OnLegalizeUnderReviewListener mListener;

    @BindView(R.id.edit_legalize_talent_input_name)
    EditText mNameEdit;

    @BindView(R.id.edit_legalize_talent_input_mobile)
    EditText mPhoneNoEdit;

    @BindView(R.id.edit_legalize_talent_input_email)
    EditText mEmailAddrEdit;

    @BindView(R.id.edit_legalize_talent_input_city)
    EditText mCityRegionEdit;

    @BindView(R.id.edit_legalize_talent_input_wechat)
    EditText mWechatNoEdit;

    @BindView(R.id.edit_legalize_talent_input_qq)
    EditText mQQNoEdit;

    @BindView(R.id.edit_legalize_talent_input_bio)
    EditText mBioEdit;

    @BindView(R.id.edit_legalize_talent_input_intro)
    EditText mIntroTextEdit;

    @BindView(R.id.btn_legalize_talent_apply)
    Button mSubmitButton;

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent fragmentComponent) {
        return createSharedInjector(fragmentComponent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_legalize_talent_application;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // getArguments() must be non-null here; if the profile is missing, the form starts empty
        // and no user is bound to the presenter.
        UserInfoBean profile = getArguments().getParcelable("args_legalize_profile");
        if (profile != null) {
            mPresenter.bindUser(profile);
            mNameEdit.setText(profile.getName());
            mPhoneNoEdit.setText(profile.getPhoneNumber());
            // The phone field can be edited only when the profile has no phone number.
            mPhoneNoEdit.setEnabled(TextUtils.isEmpty(profile.getPhoneNumber()));
        }
    }

    protected SharedFragmentInjector createSharedInjector(FragmentComponent component) {
        SharedFragmentInjector sharedFragmentComponent = component.sharedFragmentComponent();
        sharedFragmentComponent.inject(this);
        return sharedFragmentComponent;
    }

    protected ProfileLegalizePresenter providePresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement OnLegalizeUnderReviewListener makes the attach fail
        // with IllegalStateException.
        if (!(activity instanceof OnLegalizeUnderReviewListener)) {
            throw new IllegalStateException(String.format("%s must implement OnLegalizeUnderReviewListener.", activity));
        }
        mListener = (OnLegalizeUnderReviewListener) activity;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        mListener = null;
    }

    @Override
    public void showApplyResult(boolean success, @NonNull String msg) {
        // A failure with an empty message shows nothing to the user.
        if (success) {
            mListener.onUnderReview();
        } else if (!TextUtils.isEmpty(msg)) {
            showSnackbar(msg);
        }
    }

    @Override
    public void showErrorMessage(int errCode, @NonNull String errMsg) {
        // The snackbar is only shown while the fragment is visible, and it is posted to the button
        // so it runs on the UI thread.
        if (isVisible()) {
            mSubmitButton.post(() -> showSnackbar(errMsg));
        }
    }

    void showSnackbar(@NonNull String text) {
        Snackbar.make(mSubmitButton, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Applicants' input profile contents of talent's.
     *
     * @return Input talent profile.
     */
    private ProfileLegalize getProfile() {
        return mPresenter.getProfile();
    }

    private void submitApplication() {
        // Hides the keyboard first, then submits only when the presenter reports that the profile
        // is valid.
        KeyboardUtils.hideSoftInput(getActivity());
        if (mPresenter.validate()) {
            mPresenter.submit();
        }
    }

    @OnClick(R.id.btn_legalize_talent_apply)
    void onSendApply() {
        // Taps that ClickUtils reports as a fast double click are ignored.
        if (!ClickUtils.isFastDoubleClick()) {
            submitApplication();
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_name)
    void onNameEdit(CharSequence s) {
        // Empty text is ignored, so clearing the field keeps the last non-empty name in the
        // profile.
        if (!TextUtils.isEmpty(s)) {
            getProfile().setName(s.toString());
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_mobile)
    void onPhoneNoEdit(CharSequence s) {
        // The number is trimmed, so text made only of spaces counts as empty and is not stored.
        String phoneNo = s.toString().trim();
        if (!TextUtils.isEmpty(phoneNo)) {
            getProfile().setPhoneNo(phoneNo);
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_email)
    void onEmailEdit(CharSequence s) {
        String email = s.toString().trim();
        // An address is stored only once it passes EmailValidator, so partly typed text never
        // overwrites the last valid address.
        if (EmailValidator.isValidEmail(email)) {
            getProfile().setEmail(email);
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_city)
    void onCityEdit(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            getProfile().setCity(s.toString());
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_wechat)
    void onWechatNoEdit(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            getProfile().setWechatNo(s.toString());
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_qq)
    void onQqNoEdit(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            getProfile().setQqNo(s.toString());
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_bio)
    void onBioTextEdit(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            getProfile().setBioText(s.toString());
        }
    }

    @OnTextChanged(R.id.edit_legalize_talent_input_intro)
    void onIntroTextEdit(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            getProfile().setFullIntro(s.toString());
        }
    }

    /**
     * Must be implemented by the host activity, which gets onUnderReview after a successful
     * application.
     */
    interface OnLegalizeUnderReviewListener {
        void onUnderReview();
    }
}
