/*
 * An immutable ItemEvent holding a name, an enabled flag and a count, created only through its
 * nested Builder. The builder collects the three values, build() fails if any is unset, and the
 * finished object compares and hashes by those three values, matching any ItemEvent that has the
 * same ones.
 */
package com.jalvelix.android.event;

/**
 * AutoValue Class
 *
 * @see ItemEvent
 */
final class AutoValue_ItemEvent extends ItemEvent {

  private final String name;
  private final boolean enabled;
  private final int count;

  /**
   * Private, so only Builder.build() creates instances, after checking that all three values are
   * set and that name is not null; equals and hashCode rely on that non-null name.
   */
  private AutoValue_ItemEvent(
      String name,
      boolean enabled,
      int count) {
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
    return "ItemEvent{"
        + "name=" + name + ", "
        + "enabled=" + enabled + ", "
        + "count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ItemEvent, such as FavorItemEvent, and compares through its getters rather than
    // its fields.
    if (o instanceof ItemEvent) {
      ItemEvent that = (ItemEvent) o;
      return this.name.equals(that.getName())
          && this.enabled == that.isEnabled()
          && this.count == that.getCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= count;
    return h;
  }

  static final class Builder extends ItemEvent.ItemEventBuilder {
    private String name;
    /**
     * Boxed Boolean and Integer so that null marks a value never set, which build() reports.
     */
    private Boolean enabled;
    private Integer count;

    Builder() {
    }

    @Override
    public ItemEvent.ItemEventBuilder setCount(int count) {
      this.count = count;
      return this;
    }

    @Override
    public ItemEvent.ItemEventBuilder setName(String name) {
      // Name is not nullable: a null is rejected here.
      if (name == null) {
        throw new NullPointerException("Null name");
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
    public ItemEvent build() {
      // Appends the name of each unset property, so a builder with only enabled set fails with
      // "Missing required properties: name count".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ItemEvent(
          this.name,
          this.enabled,
          this.count);
    }
  }

}
