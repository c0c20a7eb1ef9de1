package com.jalvelix.android.event.user;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;

/**
 * The user's profile was updated. type 2: name or avatar changed.
 */
public class ProfileUpdatedEvent {

    private final int type;
    private final UserInfoBean user;

    public ProfileUpdatedEvent(int type, UserInfoBean user) {
        this.type = type;
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
