/*
 * Has no fields; only its type carries meaning for a receiver.
 */
package com.jalvelix.android.event;

public class FollowStateEvent {
}
