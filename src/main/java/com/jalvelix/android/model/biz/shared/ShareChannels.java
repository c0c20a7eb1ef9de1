package com.jalvelix.android.model.biz.shared;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Channels a web page asks to share to (JSON from the page's JS bridge).
 */
public class ShareChannels {

    @SerializedName("channels")
    private List<String> channels;

    public List<String> getChannels() {
        return channels;
    }
}
