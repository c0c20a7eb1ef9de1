// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.IDanmakuView, written from
// the app's calls: a view that shows danmaku items as its time advances.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    /** Loads the parser's items with the context's settings; the callback then hears prepared(). */
    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void setCallback(DrawHandler.Callback callback);

    /** Starts (or restarts) the time from where it is. */
    void start();

    void pause();

    void resume();

    boolean isPaused();

    /** Moves the time to the given ms. */
    void seekTo(Long ms);

    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);

    /** Shows the items again; the time went on while they were hidden. */
    void show();

    void hide();

    void release();

    void enableDanmakuDrawingCache(boolean enable);

    int getHeight();

    int getWidth();

    boolean isShown();
}
