// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): UMWeb, the
// class the first commit's callers also name by its obfuscated name media.k. Written from the
// callers: a link to share with its title, description and thumbnail. setTitle is their b(String),
// setDescription their a(String), setThumb their a(UMImage).
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
