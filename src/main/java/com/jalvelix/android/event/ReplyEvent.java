package com.jalvelix.android.event;

/**
 * 回复-主评论-子评论
 */
public class ReplyEvent {

    private String targetType; //所对应的评论目标类别
    private int level; //是主评论：0，是子评论：1
    private String targetId; //对应的评论目标id
    private String commentId; //回复对应的主评论id

    /**
     * Level comes second here, before targetId, while CommentTargetEvent takes it last.
     */
    public ReplyEvent(String targetType, int level, String targetId, String commentId) {
        this.targetType = targetType;
        this.level = level;
        this.targetId = targetId;
        this.commentId = commentId;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Setters change this instance in place and accept any value, including null.
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * The round-table reply rows post (name, position, attachedId, commentId) in the constructor's
     * four slots; these read the first three back under those names.
     */
    public String getName() {
        return targetType;
    }

    public int getPosition() {
        return level;
    }

    public String getAttachedId() {
        return targetId;
    }
}
