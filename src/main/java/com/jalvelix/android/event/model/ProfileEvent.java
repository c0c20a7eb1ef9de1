package com.jalvelix.android.event.model;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;

/**
 * 登录状态/用户资料变化事件. The event type (also read as status) is -1 after logout, 0 after
 * login and 1 when the profile or its progress changed. Built through {@link #create()} or
 * {@link #builder()}.
 */
public class ProfileEvent {

    private final int eventType;
    private final UserInfoBean userInfo;

    private ProfileEvent(int eventType, UserInfoBean userInfo) {
        this.eventType = eventType;
        this.userInfo = userInfo;
    }

    public static Builder create() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * Same value as {@link #getEventType()}.
     */
    public int getStatus() {
        return eventType;
    }

    /**
     * The logged user after login, or null.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static final class Builder {

        private int eventType;
        private UserInfoBean userInfo;

        Builder() {
        }

        public Builder setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * Same as {@link #setEventType(int)}.
         */
        public Builder setType(int type) {
            return setEventType(type);
        }

        /**
         * Same as {@link #setEventType(int)}.
         */
        public Builder type(int type) {
            return setEventType(type);
        }

        /**
         * Same as {@link #setEventType(int)}.
         */
        public Builder mission(int mission) {
            return setEventType(mission);
        }

        public Builder setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public ProfileEvent build() {
            return new ProfileEvent(eventType, userInfo);
        }
    }
}
