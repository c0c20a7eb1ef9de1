package com.jalvelix.android.model.biz.user;

import android.text.TextUtils;

/**
 * What the sign-in form submits: the phone number and either a verification code or a
 * passphrase. A filled-in verification code means the code is used.
 */
public class LoginFields {

    private String phoneNo;
    private String verification;
    private String passphrase;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public boolean isUseVerification() {
        return !TextUtils.isEmpty(verification);
    }

    public void clear() {
        phoneNo = null;
        verification = null;
        passphrase = null;
    }
}
