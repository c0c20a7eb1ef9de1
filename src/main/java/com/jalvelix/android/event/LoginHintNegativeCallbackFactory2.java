/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.jalvelix.android.event;

public class LoginHintNegativeCallbackFactory2 {

}
