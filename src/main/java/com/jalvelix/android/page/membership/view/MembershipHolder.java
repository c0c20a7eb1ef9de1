/*
 * Declares an empty class with no fields or methods, so it holds no state and has no behaviour.
 */
package com.jalvelix.android.page.membership.view;

public class MembershipHolder {
}
