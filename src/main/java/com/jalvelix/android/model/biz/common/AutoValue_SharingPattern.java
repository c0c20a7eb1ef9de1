/*
 * Concrete immutable value for SharingPattern. The nested Builder collects five strings and
 * rejects null in each setter, and build() refuses to construct until all five are set, so every
 * instance holds non-null fields. equals, hashCode and toString then use those fields with no null
 * checks. equals accepts any SharingPattern and compares through its accessors.
 */
package com.jalvelix.android.model.biz.common;

final class AutoValue_SharingPattern extends SharingPattern {

  private final String name;
  private final String title;
  private final String desc;
  private final String imgUrl;
  private final String link;

  /**
   * Private, so the Builder is the only way in, and build() has already checked that every
   * argument is non-null.
   */
  private AutoValue_SharingPattern(
      String name,
      String title,
      String desc,
      String imgUrl,
      String link) {
    this.name = name;
    this.title = title;
    this.desc = desc;
    this.imgUrl = imgUrl;
    this.link = link;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String desc() {
    return desc;
  }

  @Override
  public String imgUrl() {
    return imgUrl;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "SharingPattern{"
        + "name=" + name + ", "
        + "title=" + title + ", "
        + "desc=" + desc + ", "
        + "imgUrl=" + imgUrl + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching against the abstract type rather than this class lets any SharingPattern
    // implementation with the same five values compare equal.
    if (o instanceof SharingPattern) {
      SharingPattern that = (SharingPattern) o;
      return (this.name.equals(that.name()))
           && (this.title.equals(that.title()))
           && (this.desc.equals(that.desc()))
           && (this.imgUrl.equals(that.imgUrl()))
           && (this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and XORs in the next field's hash. Field order
    // therefore matters, and int overflow simply wraps. Swapping the title and desc values
    // generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= desc.hashCode();
    h *= 1000003;
    h ^= imgUrl.hashCode();
    h *= 1000003;
    h ^= link.hashCode();
    return h;
  }

  /**
   * Fields stay null until their setter runs, and calling a setter again overwrites the earlier
   * value.
   */
  static final class Builder extends SharingPattern.Builder {
    private String name;
    private String title;
    private String desc;
    private String imgUrl;
    private String link;
    @Override
    public SharingPattern.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public SharingPattern.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public SharingPattern.Builder desc(String desc) {
      if (desc == null) {
        throw new NullPointerException("Null desc");
      }
      this.desc = desc;
      return this;
    }
    @Override
    public SharingPattern.Builder imgUrl(String imgUrl) {
      if (imgUrl == null) {
        throw new NullPointerException("Null imgUrl");
      }
      this.imgUrl = imgUrl;
      return this;
    }
    @Override
    public SharingPattern.Builder link(String link) {
      if (link == null) {
        throw new NullPointerException("Null link");
      }
      this.link = link;
      return this;
    }
    @Override
    public SharingPattern build() {
      // Collects the name of each unset property. For example, with title and link unset the
      // exception reads "Missing required properties: title link", and each appended piece
      // supplies its own leading space.
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (title == null) {
        missing += " title";
      }
      if (desc == null) {
        missing += " desc";
      }
      if (imgUrl == null) {
        missing += " imgUrl";
      }
      if (link == null) {
        missing += " link";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SharingPattern(
          this.name,
          this.title,
          this.desc,
          this.imgUrl,
          this.link);
    }
  }

}
