package com.jalvelix.android.event;

/**
 * Login Dialog dismiss  回调工厂
 */
 public class LoginHintDismissCallbackFactory {

}
