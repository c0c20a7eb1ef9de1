package com.jalvelix.android.event;

/**
 * Login Dialog 确认  回调工厂
 */
public class LoginHintPositiveCallbackFactory {

}
