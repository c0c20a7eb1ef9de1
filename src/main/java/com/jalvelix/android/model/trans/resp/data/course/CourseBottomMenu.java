/*
 * Bottom state of a course page parsed by Gson: registration and collection flags, each false when
 * its key is missing.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import com.google.gson.annotations.SerializedName;

/**
 * 课程页面底部状态
 */
public class CourseBottomMenu {
    @SerializedName("hasRegistered")
    private boolean hasRegistered;
    @SerializedName("isInCollection")
    private boolean isInCollection;

    public boolean isHasRegistered() {
        return hasRegistered;
    }

    public boolean isInCollection() {
        return isInCollection;
    }

}
