package com.jalvelix.android.bus.event;

/**
 * Result of a WeChat authorization: the code to sign in with.
 */
public class WechatAuthEvent {

    private final String authCode;

    public WechatAuthEvent(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
