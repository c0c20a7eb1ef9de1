/*
 * Holds one question as Gson parses it: its id, the id it is attached to, the asker's user id,
 * name and avatar, the question text, and its answers as LiveMsg items. The class has no setters,
 * so Gson sets the fields by reflection and callers only read them. Any key absent from the JSON
 * leaves its field null.
 */
package com.jalvelix.android.model.biz.speech;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Question entry in Radio with content and answers
 */
public class QuestionEntry {

    @SerializedName("_id")
    private String mId;

    @SerializedName("attachedId")
    private String mAttachedId;

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("name")
    private String mName;

    @SerializedName("avatar")
    private String mAvatarUri;

    @SerializedName("questionContent")
    private String mContent;

    /**
     * Returned as the stored list itself, so changes a caller makes to it show up in this entry.
     */
    @SerializedName("answers")
    private List<LiveMsg> mAnswers;

    public String getId() {
        return mId;
    }

    public String getAttachedId() {
        return mAttachedId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public String getAvatarUri() {
        return mAvatarUri;
    }

    public String getContent() {
        return mContent;
    }

    public List<LiveMsg> getAnswers() {
        return mAnswers;
    }
}
