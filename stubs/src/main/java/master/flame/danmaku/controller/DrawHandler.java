// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.DrawHandler, written from the
// app's use: only its Callback, through which the danmaku view reports (the view itself does the
// drawing here).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    private DrawHandler() {
    }

    public interface Callback {

        /** The items are loaded; the view can start. */
        void prepared();

        /** The time moved on (called on each frame while running). */
        void updateTimer(DanmakuTimer timer);

        /** An item came on screen for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every item has been shown and has left the screen. */
        void drawingFinished();
    }
}
