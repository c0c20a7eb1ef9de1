/*
 * Immutable ItemEvent with a name, an enabled flag and a count, created only through the nested
 * Builder because the constructor is private. The builder requires all three properties and
 * rejects a null name, so a built instance never holds null. toString and the builder's error
 * messages label the fields favorItem, favorStat and type instead of their Java names.
 */
package com.jalvelix.android.event;

/**
 * EventTag : 收藏事件
 */
final class FavorItemEvent extends ItemEvent {

    private final String name;
    private final boolean enabled;
    private final int count;

    private FavorItemEvent(String name, boolean enabled, int count) {
        this.name = name;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "FavorEvent{favorItem=" + name + ", favorStat=" + enabled + ", type=" + count + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ItemEvent with equal name, enabled and count, not just FavorItemEvent
        // instances.
        if (o instanceof ItemEvent) {
            ItemEvent that = (ItemEvent) o;
            return name.equals(that.getName()) && enabled == that.isEnabled() && count == that.getCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = (name.hashCode() ^ 0xf4243) * 1000003;
        // Combines name, enabled and count, the same fields equals compares; a boolean maps to
        // 1231 or 1237, as Boolean.hashCode does.
        return ((enabled ? 1231 : 1237) ^ h) * 1000003 ^ count;
    }

    static final class Builder extends ItemEvent.ItemEventBuilder {
        private String name;
        /**
         * Wrapper types let null mean unset, so build() can tell a deliberate false or 0 from a
         * setter that was never called.
         */
        private Boolean enabled;
        private Integer count;

        @Override
        public ItemEvent.ItemEventBuilder setName(String name) {
            if (name == null) {
                // Null is rejected at set time, so the exception points at the call that passed it
                // rather than at build().
                throw new NullPointerException("Null favorItem");
            }
            this.name = name;
            return this;
        }

        @Override
        public ItemEvent.ItemEventBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public ItemEvent.ItemEventBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        @Override
        public ItemEvent build() {
            // Lists each missing property by its label; a builder with only setName called fails
            // with "Missing required properties: favorStat type".
            String missing = "";
            if (name == null) {
                missing = missing + " favorItem";
            }
            if (enabled == null) {
                missing = missing + " favorStat";
            }
            if (count == null) {
                missing = missing + " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new FavorItemEvent(name, enabled, count);
        }
    }

}
