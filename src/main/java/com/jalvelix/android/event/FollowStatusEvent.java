package com.jalvelix.android.event;

/**
 * A talent was followed or unfollowed: the talent's id and the new state.
 */
public class FollowStatusEvent {

    private final String talentId;
    private final boolean followed;

    public FollowStatusEvent(String talentId, boolean followed) {
        this.talentId = talentId;
        this.followed = followed;
    }

    public String getTalentId() {
        return talentId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
