// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuContext,
// written from the app's calls: the settings a danmaku view shows its items with (style,
// scrolling speed, lines per type, overlap, the text drawer), plus the item factory and flags.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.GlobalFlagValues;
import master.flame.danmaku.danmaku.model.IDisplayer;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public final GlobalFlagValues mGlobalFlagValues = new GlobalFlagValues();

    private int danmakuStyle = IDisplayer.DANMAKU_STYLE_DEFAULT;
    private float[] danmakuStyleValues = new float[0];
    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1f;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> overlappingPrevented = new HashMap<>();
    private BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        danmakuStyleValues = values == null ? new float[0] : values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        duplicateMergingEnabled = enable;
        return this;
    }

    /** Larger is slower: scrolling items stay this many times longer. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    /** Lines per item type; a type not given (or null) has no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLines.clear();
        if (pairs != null) maximumLines.putAll(pairs);
        return this;
    }

    /** Item types whose items must not cover each other. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingPrevented.clear();
        if (pairs != null) overlappingPrevented.putAll(pairs);
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer == null ? new SimpleTextCacheStuffer() : cacheStuffer;
        this.cacheStuffer.setProxy(proxy);
        return this;
    }

    public int getDanmakuStyle() {
        return danmakuStyle;
    }

    public float[] getDanmakuStyleValues() {
        return danmakuStyleValues;
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    /** The lines for the type, 0 for no limit. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public boolean isPreventOverlapping(int type) {
        Boolean prevent = overlappingPrevented.get(type);
        return prevent != null && prevent;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }
}
