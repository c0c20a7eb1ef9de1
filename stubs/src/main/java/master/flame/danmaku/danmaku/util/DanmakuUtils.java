// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.util.DanmakuUtils: sets an
// item's text and its lines (split at line breaks).
package master.flame.danmaku.danmaku.util;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuUtils {

    public static void fillText(BaseDanmaku danmaku, CharSequence text) {
        danmaku.text = text;
        if (text == null) {
            danmaku.lines = null;
            return;
        }
        String s = text.toString();
        danmaku.lines = s.contains("\n") ? s.split("\n", -1) : null;
    }
}
