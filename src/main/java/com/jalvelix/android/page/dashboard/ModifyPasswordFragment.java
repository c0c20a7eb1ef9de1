/*
 * Form for changing the password. The confirm button reads the old, new and repeated new password,
 * checks them, and hands valid input to the presenter, which reports success through
 * onPasswordModified. The presenter is injected through the PasswordResetComponent in
 * createPresenter and attached to this view in providePresenter.
 */
package com.jalvelix.android.page.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.subcomponent.PasswordResetComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.dashboard.presenter.ModifyPasswordPresenter;
import com.jalvelix.android.page.dashboard.view.ModifyPasswordView;
import com.jalvelix.android.utils.ToastUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ModifyPasswordFragment extends BaseFragment implements ModifyPasswordView {

    @BindView(R.id.edit_modify_new)             EditText editModifyNew;
    @BindView(R.id.edit_modify_odl)             EditText editModifyOdl;
    @BindView(R.id.edit_modify_confirm_new)     EditText editModifyConfigNew;

    @Inject
    ModifyPasswordPresenter presenter;

    @Override
    protected BaseComponent buildComponent(FragmentComponent component) { return createPresenter(component); }

    @Override
    protected BasePresenter initPresenter() { return providePresenter(); }

    public static ModifyPasswordFragment newInstance() {
        return new ModifyPasswordFragment();
    }

    @Override
    protected int getLayoutRes() { return R.layout.fragment_password_modify; }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {}

    protected PasswordResetComponent createPresenter(FragmentComponent builder) {
        PasswordResetComponent component = builder.passwordResetComponent();
        component.inject(this);
        return component;
    }

    @Override
    public String getPageName() {
        return "修改密码";
    }

    protected ModifyPasswordPresenter providePresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Checks run in order and stop at the first failure: any field empty after trimming, then a
     * new password shorter than 6 characters, then a repeat that differs. Example: "abc12" is
     * rejected for length even if the repeat matches, while "abc123" with repeat "abc124" reaches
     * the mismatch message. Only the trimmed values are sent, so spaces around a password are
     * dropped.
     */
    @OnClick(R.id.btn_confirm_modify)
    void confirmModify() {
        String oldPWD = editModifyOdl.getText().toString().trim();
        String newPWD = editModifyNew.getText().toString().trim();
        String confirmNewPWD = editModifyConfigNew.getText().toString().trim();
        if (TextUtils.isEmpty(oldPWD) || TextUtils.isEmpty(newPWD) || TextUtils.isEmpty(confirmNewPWD)) {
            ToastUtils.showText(getActivity(), "请完善信息!");
            return;
        }
        if (newPWD.length() < 6) {
            ToastUtils.showResId(getActivity(), R.string.prompt_security_password_no_match_length);
            return;
        }
        if (TextUtils.equals(newPWD, confirmNewPWD)) {
            presenter.modifyPassword(oldPWD, newPWD);
        } else {
            ToastUtils.showResId(getActivity(), R.string.prompt_security_password_update_not_equals_twice);
        }
    }

    /**
     * Success closes the host activity, not only this fragment. getActivity() is used without a
     * check, so the presenter must call back while the fragment is attached.
     */
    @Override
    public void onPasswordModified() {
        ToastUtils.showText(getActivity(), "密码修改成功");
        getActivity().finish();
    }

}
