package com.jalvelix.android.model.trans.resp.data.home;

import android.text.TextUtils;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An audio album of the recommended page: name, description, picture, its audios and the one
 * shown on the card. playStat is list state, not sent by the server: -1 loading, 0 idle,
 * 1 playing, 2 paused. Equal when the ids are.
 */
public class AlbumsItem {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("introPic")
    private String introPic;
    @SerializedName("coverSermon")
    private SermonInfo coverSermon;
    @SerializedName("content")
    private List<SermonInfo> content;

    private transient int playStat;

    public AlbumsItem(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntroPic() {
        return introPic;
    }

    public SermonInfo getCoverSermon() {
        return coverSermon;
    }

    public List<SermonInfo> getContent() {
        return content;
    }

    public int getPlayStat() {
        return playStat;
    }

    public void setPlayStat(int playStat) {
        this.playStat = playStat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumsItem)) return false;
        return TextUtils.equals(id, ((AlbumsItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
