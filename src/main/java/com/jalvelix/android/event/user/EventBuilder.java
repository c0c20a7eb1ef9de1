package com.jalvelix.android.event.user;

import com.jalvelix.android.event.model.ProfileEvent;

/**
 * Builds the login state event: state -1 after logout or a passphrase change, 0 after login.
 */
public final class EventBuilder {

    private int state;

    private EventBuilder() {
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder setState(int state) {
        this.state = state;
        return this;
    }

    public ProfileEvent build() {
        return ProfileEvent.create().setEventType(state).build();
    }
}
