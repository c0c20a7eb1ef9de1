package com.jalvelix.android.event;

/**
 * A course is no longer favored (取消收藏); subscribers of FavorsChangeEvent receive it as a type 0,
 * unfavored change.
 */
public class FavorCancelEvent extends FavorsChangeEvent {

    private FavorCancelEvent(String courseId) {
        super(courseId, 0, false);
    }

    public String getCourseId() {
        return getId();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private String courseId;

        Builder() {
        }

        public Builder courseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        public FavorCancelEvent build() {
            return new FavorCancelEvent(courseId);
        }
    }
}
