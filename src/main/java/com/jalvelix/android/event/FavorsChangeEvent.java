package com.jalvelix.android.event;

/**
 * An item's favored state changed. type 0 is a course; id is the item's id.
 */
public class FavorsChangeEvent {

    private final String id;
    private final int type;
    private final boolean favored;

    public FavorsChangeEvent(String id, int type, boolean favored) {
        this.id = id;
        this.type = type;
        this.favored = favored;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isFavored() {
        return favored;
    }
}
