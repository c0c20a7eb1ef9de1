/*
 * Holds one barrage entry. Gson maps the JSON keys held in the constants onto the fields, and
 * map() turns the same object into form fields for a request. Because both directions share the
 * constants, each key name serves reading and sending alike.
 */
package com.jalvelix.android.model.biz.common;

import com.jalvelix.android.model.trans.req.FormDataFields;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Barrage implements FormDataFields {

    private static final String SERIALIZE_ID_SHOW = "showId";
    private static final String SERIALIZE_ID_SENDER = "senderId";
    private static final String SERIALIZE_MODE = "mode";
    private static final String SERIALIZE_SIZE = "size";
    private static final String SERIALIZE_COLOR = "color";
    private static final String SERIALIZE_TIMEOFFSET = "stime";
    private static final String SERIALIZE_CONTENT = "text";
    private static final String SERIALIZE_ID = "_id";

    @SerializedName(SERIALIZE_ID)
    private String id;
    @SerializedName(SERIALIZE_ID_SHOW)
    private String showId;
    @SerializedName(SERIALIZE_ID_SENDER)
    private String senderId;
    @SerializedName(SERIALIZE_MODE)
    private int mode;
    @SerializedName(SERIALIZE_SIZE)
    private int size;
    @SerializedName(SERIALIZE_COLOR)
    private int color;
    /**
     * Sent under the key stime as a decimal string, so 1500 becomes "1500".
     */
    @SerializedName(SERIALIZE_TIMEOFFSET)
    private long timeOffset;
    @SerializedName(SERIALIZE_CONTENT)
    private String textContent;

    /**
     * Builds the outgoing form fields and leaves out the _id key. Numbers become decimal strings.
     * A null showId, senderId or text is stored as a null value, which HashMap permits.
     */
    @Override
    public Map<String, String> map() {
        Map<String, String> map = new HashMap<>();
        map.put(SERIALIZE_ID_SHOW, showId);
        map.put(SERIALIZE_ID_SENDER, senderId);
        map.put(SERIALIZE_CONTENT, textContent);
        map.put(SERIALIZE_TIMEOFFSET, String.valueOf(timeOffset));
        map.put(SERIALIZE_MODE, String.valueOf(mode));
        map.put(SERIALIZE_SIZE, String.valueOf(size));
        // Color is written as "0x" plus lowercase hex with no padding. For example, 16777215 gives
        // "0xffffff", 255 gives "0xff", and a negative value such as -1 gives its two's-complement
        // form "0xffffffff".
        map.put(SERIALIZE_COLOR, "0x" + Integer.toHexString(color));
        return map;
    }

    public String getShowId() {
        return showId;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getMode() {
        return mode;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

}
