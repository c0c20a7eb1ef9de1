/*
 * Carries a playback command as eventCode, with an optional flag that the one-argument form leaves
 * false. The constants EVENT_PAUSE to EVENT_RELEASE (101 to 104) name the codes, and the
 * constructors do not check the value.
 */
package com.jalvelix.android.event;

/**
 * 播放课程的时候切换到其他界面 ---EventBus
 */
public class SubCourseVideoPlayEvent {

    public static final int EVENT_PAUSE = 101;
    public static final int EVENT_RESUME = 102;
    public static final int EVENT_STOP = 103;
    public static final int EVENT_RELEASE = 104;

    private int eventCode;
    private boolean flag;

    public SubCourseVideoPlayEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public SubCourseVideoPlayEvent(int eventCode, boolean flag) {
        this.eventCode = eventCode;
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getEventCode() {
        return eventCode;
    }
}
