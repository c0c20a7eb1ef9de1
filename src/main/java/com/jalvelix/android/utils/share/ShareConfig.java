/*
 * Holds the text, title, link, image URL, type and extra string for one share, plus a channel that
 * is set separately, and is parcelable so it can travel in an Intent extra. The nested builder
 * takes a SharingPattern whose desc, title, link and imgUrl templates each hold a {{key}}
 * placeholder. It fills each placeholder from the data object serialized through Gson, can then
 * set utm_source on the link for a logged-in user, and builds the config. setSharingPattern must
 * come before bindData, and bindData before addUtmSource, or the link is still null.
 */
package com.jalvelix.android.utils.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * help to share to platform
 * Use {@link ShareHelper} to start a share activity
 */
public class ShareConfig implements Parcelable {

    /* shareConfig type */
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESC = "desc";
    public static final String KEY_LINK = "link";
    public static final String KEY_IMG_URL = "imgUrl";
    public static final String TYPE_COURSE_V2 = "coursev2";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_MASTER_PIECE = "masterPiece";
    public static final String TYPE_ROUND_TABLE = "roundTable";
    public static final String TYPE_VOTE = "vote";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_APP = "app";
    @Deprecated public static final String TYPE_COURSE = "course";


    /**
     * Not set by either public constructor; it is written only through setShareChannel and
     * survives parceling as its enum ordinal.
     */
    private ShareChannel mShareChannel;
    /**
     * the content of the text
     */
    public final String shareContent;
    /**
     * the image url for the thumbnail
     */
    public final String shareImageUrl;
    /**
     * the url that the button links to
     */
    public final String shareTargetUrl;
    /**
     * the title for the text
     */
    public final String shareTitle;
    /**
     * identify what type of share
     */
    public final String shareType;

    /**
     * Holds "" whenever the five-argument constructor is used, which is the one the builder calls.
     */
    public final String shareExtra;

    /**
     * Delegates with an empty extra.
     */
    public ShareConfig(String type, String content, String title, String url, String imageUrl) {
        this(type, content, title, url, imageUrl, "");
    }

    public ShareConfig(String type, String content, String title, String url, String imageUrl, String extra) {
        this.shareType = type;
        this.shareContent = content;
        this.shareImageUrl = imageUrl;
        this.shareTargetUrl = url;
        this.shareTitle = title;
        this.shareExtra = extra;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only would shift every value into the wrong field.
     */
    private ShareConfig(Parcel in) {
        shareContent = in.readString();
        shareImageUrl = in.readString();
        shareTargetUrl = in.readString();
        shareTitle = in.readString();
        shareType = in.readString();
        shareExtra = in.readString();
        int index = in.readInt();
        // -1 stands for no channel, and any other value is used as an ordinal, so reordering
        // ShareChannel changes what a parcel decodes to.
        mShareChannel = index == -1 ? null : ShareChannel.values()[index];
    }

    @Override
    public String toString() {
        return "ShareConfig{" +
                "shareContent='" + shareContent + '\'' +
                ", shareImageUrl='" + shareImageUrl + '\'' +
                ", shareTargetUrl='" + shareTargetUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareType='" + shareType + '\'' +
                ", mShareChannel=" + mShareChannel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareContent);
        dest.writeString(shareImageUrl);
        dest.writeString(shareTargetUrl);
        dest.writeString(shareTitle);
        dest.writeString(shareType);
        dest.writeString(shareExtra);
        dest.writeInt(mShareChannel == null ? -1 : mShareChannel.ordinal());
    }

    public static final Creator<ShareConfig> CREATOR = new Creator<ShareConfig>() {
        @Override
        public ShareConfig createFromParcel(Parcel in) {
            return new ShareConfig(in);
        }

        @Override
        public ShareConfig[] newArray(int size) {
            return new ShareConfig[size];
        }
    };

    public void setShareChannel(ShareChannel shareChannel) {
        mShareChannel = shareChannel;
    }

    public ShareChannel getShareChannel() {
        return mShareChannel;
    }

    /**
     * Ordinals are written into parcels, so constants should only be appended.
     */
    public enum ShareChannel {WECHAT, WECHAT_MOMENT, WEIBO, QQ}


    public static final class ShareConfigBuilder {
        /**
         * A single Gson shared by all builders, used only to turn the bound object into JSON text.
         */
        static final Gson gson = new Gson();
        final String type;
        SharingPattern sharingPattern;

        String content;
        String title;
        String link;
        String imageUrl;

        public ShareConfigBuilder(String type) {
            this.type = type;
        }

        public ShareConfigBuilder setSharingPattern(SharingPattern pattern) {
            this.sharingPattern = pattern;

            return this;
        }

        /**
         * For each template, the key between the first "{{" and the first "}}" is found, and
         * "{{key}}" is replaced with that key's value from the data's JSON. For example, a title
         * template "Listen to {{name}}" with data serializing to {"name":"Jazz"} gives "Listen to
         * Jazz". If the data does not serialize to a JSON object, the exception is only printed
         * and the four fields keep their earlier values, which are null on a first call.
         */
        public ShareConfigBuilder bindData(Object data) {
            if (sharingPattern == null) throw new IllegalStateException("Must set share pattern before bind data.");

            String json = gson.toJson(data);
            String descKey = extractKey(sharingPattern.desc());
            String titleKey = extractKey(sharingPattern.title());
            String linkKey = extractKey(sharingPattern.link());
            String imgKey = extractKey(sharingPattern.imgUrl());

            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString yields "" for an absent key, so "Listen to {{name}}" without a name
                // field becomes "Listen to ".
                content = sharingPattern.desc().replace(wrapKey(descKey), jsonObject.optString(descKey));
                title = sharingPattern.title().replace(wrapKey(titleKey), jsonObject.optString(titleKey));
                link = sharingPattern.link().replace(wrapKey(linkKey), jsonObject.optString(linkKey));
                imageUrl = sharingPattern.imgUrl().replace(wrapKey(imgKey), jsonObject.optString(imgKey));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return this;
        }

        /**
         * Replaces any existing utm_source with the user id; UrlUtils leaves the link unchanged
         * unless its host is internal.
         */
        public ShareConfigBuilder addUtmSource() {
            if (AppStats.getInstance().isLoggedIn()) {
                link = UrlUtils.replaceQueryParameter(link, "utm_source", AppStats.getInstance().getUserState().userId);
            }

            return this;
        }

        /**
         * The extra is left as "" and the channel as null.
         */
        public ShareConfig build() {
            return new ShareConfig(type, content, title, link, imageUrl);
        }

        /**
         * Returns "" for an empty source, the text between the first "{{" and the first "}}" when
         * both exist, and null otherwise. For example, "a {{id}} b" gives start 2, moved to 4, and
         * end 6, so the result is "id".
         */
        @Nullable
        private String extractKey(String src) {
            String result = null;

            if (TextUtils.isEmpty(src)) {
                result = "";
            } else {
                int start = src.indexOf("{{");
                int end = src.indexOf("}}");

                if (start >= 0 && end >= 0) {
                    start = start + 2;
                    result = src.substring(start, end);
                }
            }

            return result;
        }

        /**
         * The inverse of extractKey: "id" becomes "{{id}}", and a null or empty key becomes "".
         */
        private String wrapKey(String key) {
            String result;

            if (TextUtils.isEmpty(key)) {
                result = "";
            } else {
                result = String.format("{{%s}}", key);
            }

            return result;
        }
    }
}
