/*
 * Binds ResetPasswordFragment's three input fields and the verification button into its fields,
 * and sends clicks on the verification and confirm buttons to getVerification and onResetPassword
 * through debouncing listeners. The constructor does all the lookups at once. unbind reverses each
 * step and can run only once per binding.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ResetPasswordFragment_ViewBinding<T extends ResetPasswordFragment> implements Unbinder {

    protected T target;

    /**
     * These are kept only so that unbind can detach their click listeners.
     */
    private View verificationButtonView;
    private View resetOkButtonView;

    public ResetPasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from the layout or the view has a different
        // type, so a layout mismatch fails at bind time.
        target.editResetVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_reset_verification, "field 'editResetVerificationCode'", EditText.class);
        target.editResetNewPassword      = Utils.findRequiredViewAsType(source, R.id.edit_reset_new_password, "field 'editResetNewPassword'", EditText.class);
        target.editResetPhone            = Utils.findRequiredViewAsType(source, R.id.edit_reset_phone, "field 'editResetPhone'", EditText.class);

        // The same view is looked up once, then used both as the click source and, after the cast,
        // as the fragment's button field.
        verificationButtonView = Utils.findRequiredView(source, R.id.btn_sign_up_verification, "field 'mVerificationButton' and method 'getVerification'");
        target.mVerificationButton = Utils.castView(verificationButtonView, R.id.btn_sign_up_verification, "field 'mVerificationButton'", Button.class);
        verificationButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerification();
            }
        });

        // The confirm button is wired for clicks only and is not stored on the fragment.
        resetOkButtonView = Utils.findRequiredView(source, R.id.btn_reset_ok, "method 'onResetPassword'");
        resetOkButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetPassword();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editResetVerificationCode = null;
        target.editResetNewPassword = null;
        target.editResetPhone = null;
        target.mVerificationButton = null;
        // Listeners are removed before the references are dropped, so later clicks cannot call
        // into the fragment.
        verificationButtonView.setOnClickListener(null);
        verificationButtonView = null;
        resetOkButtonView.setOnClickListener(null);
        resetOkButtonView = null;
        this.target = null;
    }
}
