/*
 * Carries reply details: the two-argument form fills only senderName and replyType, and the
 * four-argument form adds senderId and replyId. No constructor sets replyLevel, so it stays 0
 * until setReplyLevel is called. Every field can be changed through setters, and the trailing
 * getters return the same four fields under other names, so a change made through a setter shows
 * up under both names.
 */
package com.jalvelix.android.event;

/**
 * 点击回复(二次对话键入框中加入@信息)
 */
public class ReplyToSenderEvent {

    private String senderId;

    private int replyLevel;

    private String senderName;

    private int replyType;

    private String replyId;

    /**
     * 个人消息点击回复
     * @param senderName
     * @param replyType
     */
    public ReplyToSenderEvent(String senderName, int replyType) {
        this.senderName = senderName;
        this.replyType = replyType;
    }

    /**
     * 消息中心二级会话点击回复
     * @param senderId
     * @param senderName
     * @param replyId
     * @param replyType
     */
    public ReplyToSenderEvent(String senderId, String senderName, String replyId, int replyType) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.replyId = replyId;
        this.replyType = replyType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel) {
        this.replyLevel = replyLevel;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * The round-table comment rows post (name, attachedId, commentId, position) in the
     * four-argument constructor's slots; these read them back under those names.
     */
    public String getName() {
        // With the two-argument constructor, senderId and replyId are null, so getName() and
        // getCommentId() return null for that form.
        return senderId;
    }

    public String getAttachedId() {
        return senderName;
    }

    public String getCommentId() {
        return replyId;
    }

    public int getPosition() {
        // Returns replyType, which both constructors set, so unlike getName() it is filled
        // whichever form was used.
        return replyType;
    }
}
