package com.jalvelix.android.event;

/**
 * 评论目标事件
 */
public class CommentTargetEvent {

    private String targetType; //评论目标类别
    private String targetId; //评论目标ID
    private int level; //评论级别(0主评论，1子级评论)

    /**
     * The argument order is type, id, level, whereas ReplyEvent takes level second.
     */
    public CommentTargetEvent(String targetType, String targetId, int level) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.level = level;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Setters change this instance in place and validate nothing.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The round-table comment rows post (commentId, attachedId, position) in the constructor's
     * three slots; these read them back under those names.
     */
    public String getCommentId() {
        return targetType;
    }

    public String getAttachedId() {
        return targetId;
    }

    public int getPosition() {
        return level;
    }


}
