/*
 * Pairs a target id with a checked state; both are fixed at construction and read back through the
 * two getters.
 */
package com.jalvelix.android.event;

/**
 * 微课的点赞,收藏
 */
public class MicroCourseStatEvent {

    private String targetId;

    private boolean checked;

    public MicroCourseStatEvent(String targetId, boolean checked) {
        this.targetId = targetId;
        this.checked = checked;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isChecked() {
        return checked;
    }

}
