/*
 * Mutable holder for the three sign-up values, filled field by field from the form; each starts
 * null, and the setters store what they get without checking format or emptiness.
 */
package com.jalvelix.android.model.trans.req;

/**
 * What the sign-up form submits: phone number, password and verification code.
 */
public class RegisterFields {

    private String phoneNo;
    private String password;
    private String verification;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
