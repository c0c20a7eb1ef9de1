package com.jalvelix.android.event;

/**
 * A reward of the seven-day game was clicked; carries the reward's name.
 */
public class RewardClickEvent {

    private final String name;

    public RewardClickEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
