/*
 * Abstract value type of five strings, built only through builder(). AutoValue_SharingPattern
 * supplies the fields, the null checks and equality, and build() throws unless all five were set.
 */
package com.jalvelix.android.model.biz.common;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SharingPattern {

    public abstract String name();
    public abstract String title();
    public abstract String desc();
    public abstract String imgUrl();
    public abstract String link();

    public static Builder builder() {
        return new AutoValue_SharingPattern.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * The parameter is named pattern, but it sets the name property.
         */
        public abstract Builder name(String pattern);
        public abstract Builder title(String title);
        public abstract Builder desc(String desc);
        public abstract Builder imgUrl(String imgUrl);
        public abstract Builder link(String link);

        public abstract SharingPattern build();

    }

}
