/*
 * A FavorsChangeEvent assembled through a Builder: setId, setType and setFavored may be called in
 * any order or skipped, and build() passes the values to FavorsChangeEvent's constructor.
 */
package com.jalvelix.android.event;

/**
 * A favor change built field by field; subscribers of FavorsChangeEvent receive it too.
 */
public class FavorChangedEvent extends FavorsChangeEvent {

    private FavorChangedEvent(String id, int type, boolean favored) {
        super(id, type, favored);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Nothing is checked: an unset id stays null, type 0 and favored false, so an empty
         * builder yields a type 0, unfavored event with a null id.
         */
        private String id;
        private int type;
        private boolean favored;

        Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setFavored(boolean favored) {
            this.favored = favored;
            return this;
        }

        public FavorChangedEvent build() {
            return new FavorChangedEvent(id, type, favored);
        }
    }
}
