/*
 * Carries one searched keyword, created through Builder, whose keyword(...) sets it and whose
 * build() copies it into the immutable event.
 */
package com.jalvelix.android.event.common;

/**
 * A keyword was searched; the search entry page adds it to the history.
 */
public class SearchEvent {

    private final String keyword;

    private SearchEvent(String keyword) {
        this.keyword = keyword;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getKeyword() {
        return keyword;
    }

    public static final class Builder {

        private String keyword;

        Builder() {
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        /**
         * The keyword is not checked, so an unset one stays null.
         */
        public SearchEvent build() {
            return new SearchEvent(keyword);
        }
    }
}
