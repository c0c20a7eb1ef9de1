package com.jalvelix.android.event;

/**
 * Login Dialog 取消  回调工厂
 */
public class LoginHintCancelCallbackFactory {

}
