// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.BaseCacheStuffer:
// what draws an item's text; its Proxy hears before an item is drawn and when it is dropped.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    public Proxy getProxy() {
        return mProxy;
    }

    /** Draws the item's text with its baseline at (left, top + text size). */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, Paint paint);

    /** The width of the item's text. */
    public abstract float measureWidth(BaseDanmaku danmaku, Paint paint);

    public abstract static class Proxy {

        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
