package com.jalvelix.android.event;

/**
 * Follow (or unfollow) a talent shown at the given position of a talent list.
 */
public class TalentFlowEvent {

    private final String talentId;
    private final int position;
    private final boolean follow;

    public TalentFlowEvent(String talentId, int position, boolean follow) {
        this.talentId = talentId;
        this.position = position;
        this.follow = follow;
    }

    public String getTalentId() {
        return talentId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFollow() {
        return follow;
    }
}
