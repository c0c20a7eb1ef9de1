/*
 * Carries a course filter choice: the three-argument form sets the first- and second-level tags,
 * and the two-argument form sets only the third-level tag, each with a tagType.
 */
package com.jalvelix.android.event;

import android.text.TextUtils;

/**
 * 首页课程更多筛选
 */
public class CourseFilterEvent {

    public static int TAG_TYPE_PRIMARY = 1;
    public static int TAG_TYPE_SECONDARY = 2;

    private String firstTag; //1级标签
    private String secondTag; //2级标签
    private String thirdTag; //3级标签
    private int tagType; //标签类型

    public CourseFilterEvent(String firstTag, String secondTag, int tagType) {
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.tagType = tagType;
    }

    public CourseFilterEvent(String thirdTag, int tagType) {
        this.thirdTag = thirdTag;
        this.tagType = tagType;
    }

    public int getTagType() {
        return tagType;
    }

    public String getFirstTag() {
        return firstTag;
    }

    public String getSecondTag() {
        return secondTag;
    }

    public String getThirdTag() {
        // Falls back to 全部 when thirdTag is null or empty, which always happens with the
        // three-argument constructor because it never sets thirdTag.
        return TextUtils.isEmpty(thirdTag) ? "全部" : thirdTag;
    }
}
