package com.jalvelix.android.event;

/**
 * General-purpose message of the course pages: a code (e.g. a player state, 1001 and up for
 * player commands) with an optional value, type and flag; or, built with Builder, an action
 * ("learn") on an item with id and name.
 */
public class EventMessage {

    private int code;
    private int value;
    private int type;
    private boolean flag;
    private String action;
    private String id;
    private String name;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, int value) {
        this.code = code;
        this.value = value;
    }

    private EventMessage(Builder builder) {
        this.action = builder.action;
        this.id = builder.id;
        this.name = builder.name;
    }

    public EventMessage setType(int type) {
        this.type = type;
        return this;
    }

    public EventMessage withBoolean(boolean flag) {
        this.flag = flag;
        return this;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public boolean getBoolean() {
        return flag;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final class Builder {

        private String action;
        private String id;
        private String name;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public EventMessage build() {
            return new EventMessage(this);
        }
    }
}
