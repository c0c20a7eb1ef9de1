// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuFactory:
// makes items of the scrolling and fixed types, lasting as long as the context says.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** How long a scrolling item takes to cross the view at speed factor 1, in ms. */
    public static final long DEFAULT_SCROLL_DURATION = 3800;
    /** How long a fixed item stays, in ms. */
    public static final long DEFAULT_FIXED_DURATION = 3800;

    /** An item of the given type, or null for a type this factory does not make. */
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR: {
                float factor = context == null ? 1f : context.getScrollSpeedFactor();
                return new Item(type, (long) (DEFAULT_SCROLL_DURATION * factor));
            }
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new Item(type, DEFAULT_FIXED_DURATION);
            default:
                return null;
        }
    }

    private static final class Item extends BaseDanmaku {

        private final int type;

        Item(int type, long duration) {
            this.type = type;
            this.duration = duration;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
