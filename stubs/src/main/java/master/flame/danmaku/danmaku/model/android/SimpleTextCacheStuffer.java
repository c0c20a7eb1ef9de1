// Stand-in for DanmakuFlameMaster's
// master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer: draws an item's lines of
// text, one under the other.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, Paint paint) {
        String[] lines = linesOf(danmaku);
        // Each line here is spaced by the text size alone, unlike the library's stuffer, which
        // spaces lines by the height the font metrics give.
        float lineHeight = paint.getTextSize();
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], left, top + lineHeight * (i + 1), paint);
        }
    }

    @Override
    public float measureWidth(BaseDanmaku danmaku, Paint paint) {
        float width = 0;
        for (String line : linesOf(danmaku)) {
            width = Math.max(width, paint.measureText(line));
        }
        return width;
    }

    private static String[] linesOf(BaseDanmaku danmaku) {
        if (danmaku.lines != null) {
            return danmaku.lines;
        }
        return new String[]{danmaku.text == null ? "" : danmaku.text.toString()};
    }
}
