// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku, written from
// the app's use: one barrage item with its time (ms), type (TYPE_*), text, colours and size.
// Items come from DanmakuFactory.createDanmaku.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public String[] lines;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int index;
    public GlobalFlagValues flags;
    /** How long the item stays on screen, in ms. */
    public long duration;

    private long time;
    private DanmakuTimer timer;

    public abstract int getType();

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public DanmakuTimer getTimer() {
        return timer;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }

    /** Whether the item is on screen at the given time. */
    public boolean isShownAt(long currMillisecond) {
        return currMillisecond >= time && currMillisecond < time + duration;
    }

    @Override
    public String toString() {
        return "Danmaku[type=" + getType() + ", time=" + time + ", text=" + text + "]";
    }
}
