/*
 * An immutable TitledEvent with an optional title and a required subtitle, created through its
 * nested Builder, which rejects a null subtitle and fails build() while no subtitle is set. equals
 * and hashCode use both values and treat a null title as a value in its own right.
 */
package com.jalvelix.android.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * AutoValue Class
 *
 * @see TitledEvent
 */
final class AutoValue_TitledEvent extends TitledEvent {

  private final String title;
  private final String subtitle;

  /**
   * Private, so only Builder.build() creates instances; subtitle is never null there, so
   * getSubtitle, equals and hashCode use it without a check.
   */
  private AutoValue_TitledEvent(
      @Nullable String title,
      String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @NonNull
  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String toString() {
    return "TitledEvent{"
        + "title=" + title + ", "
        + "subtitle=" + subtitle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TitledEvent) {
      TitledEvent that = (TitledEvent) o;
      // A null title equals only another null title; the subtitle is compared directly.
      return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && this.subtitle.equals(that.getSubtitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null title hashes as 0, so two events with a null title and the same subtitle get the same
    // hash, as equals requires.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= subtitle.hashCode();
    return h;
  }

  static final class Builder extends TitledEvent.TitledEventBuilder {
    private String title;
    private String subtitle;

    Builder() {
    }

    @Override
    public TitledEvent.TitledEventBuilder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public TitledEvent.TitledEventBuilder setSubtitle(@NonNull String subtitle) {
      // Subtitle is not nullable: a null is rejected here.
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public TitledEvent build() {
      String missing = "";
      // Only subtitle is required; an unset title stays null.
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TitledEvent(
          this.title,
          this.subtitle);
    }
  }

}
