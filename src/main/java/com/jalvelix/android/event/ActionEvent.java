/*
 * Carries a user action of an integer type with a title and content. Instances come only from the
 * nested ActionEventBuilder, because the event's own setters are private and only that nested
 * class can call them.
 */
package com.jalvelix.android.event;

/**
 * 用户行为事件
 */

public class ActionEvent {

    public static final int ACTION_TYPE_0 = 0;

    public static final int ACTION_TYPE_1 = 1;

    public static final int ACTION_TYPE_2 = 2;

    public static final int ACTION_TYPE_3 = 3;

    public static final int ACTION_TYPE_4 = 4;

    public static final int ACTION_TYPE_5 = 5;

    public static final int ACTION_TYPE_6 = 6;

    public static final int ACTION_TYPE_7 = 7;


    /**
     * Set from the builder; if the builder's setType is never called it stays 0, which equals
     * ACTION_TYPE_0.
     */
    private int type;

    private String title;

    private String content;

    /**
     * Returns this so that build can chain the three private setters on a fresh instance.
     */
    private ActionEvent setType(int type) {
        this.type = type;
        return this;
    }

    private ActionEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    private ActionEvent setContent(String content) {
        this.content = content;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public static final class ActionEventBuilder {
        private int type;
        /**
         * Title and content start as empty strings, so a built event holds null in them only if
         * null was passed to a setter.
         */
        private String title = "";
        private String content = "";

        public ActionEvent build() {
            return new ActionEvent()
                    .setTitle(title)
                    .setContent(content)
                    .setType(type);
        }

        public ActionEventBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public ActionEventBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ActionEventBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }
}
