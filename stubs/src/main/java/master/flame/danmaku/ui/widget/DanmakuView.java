// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (the view the app's
// layout names): holds the parser's items and the added ones, and while started and not paused
// moves its time on with SystemClock.uptimeMillis (one frame about every 16 ms on the main
// looper), drawing each item while its time window covers the current time: scrolling items
// cross the view, fixed ones stay centred at the top or bottom, each in a line of its own
// (index modulo the type's maximum lines). Hidden, it draws nothing but its time goes on.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    private static final long FRAME_MS = 16;
    private static final float DEFAULT_TEXT_SIZE = 25f;
    private static final int DEFAULT_LINES = 8;

    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus danmakus = new Danmakus();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The frame loop and the prepared() report run on the main looper here, unlike
     * DanmakuFlameMaster, whose DrawHandler works on a thread of its own, so every callback here
     * arrives on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private DanmakuContext config = DanmakuContext.create();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean visible = true;
    private boolean finishedReported;
    private long lastUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config == null ? DanmakuContext.create() : config;
        danmakus.clear();
        shown.clear();
        if (parser != null) {
            parser.setConfig(this.config);
            parser.setTimer(timer);
            IDanmakus parsed = parser.getDanmakus();
            if (parsed != null) {
                for (BaseDanmaku item : parsed.getItems()) {
                    danmakus.addItem(item);
                }
            }
        }
        prepared = true;
        finishedReported = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        lastUptime = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    public void pause() {
        if (started && !paused) {
            advance();
            paused = true;
            handler.removeCallbacks(frame);
        }
    }

    @Override
    public void resume() {
        if (started && paused) {
            paused = false;
            lastUptime = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    @Override
    public boolean isPaused() {
        return !started || paused;
    }

    @Override
    public void seekTo(Long ms) {
        timer.update(ms == null ? 0 : Math.max(0, ms));
        lastUptime = SystemClock.uptimeMillis();
        finishedReported = false;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (started && !paused) {
            advance();
        }
        return timer.currMillisecond;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item != null) {
            if (item.getTimer() == null) {
                item.setTimer(timer);
            }
            danmakus.addItem(item);
            finishedReported = false;
            invalidate();
        }
    }

    /** The items on screen now (whether or not the view is hidden). */
    public IDanmakus getCurrentVisibleDanmakus() {
        long now = getCurrentTime();
        Danmakus visibleItems = new Danmakus();
        for (BaseDanmaku item : danmakus.getItems()) {
            if (item.isShownAt(now)) {
                visibleItems.addItem(item);
            }
        }
        return visibleItems;
    }

    @Override
    public void show() {
        visible = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    public void hide() {
        visible = false;
        setVisibility(INVISIBLE);
    }

    @Override
    public void release() {
        started = false;
        paused = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        danmakus.clear();
        shown.clear();
        timer.update(0);
        invalidate();
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // Items are drawn straight from their text each frame; there is no cache to switch.
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        timer.update(timer.currMillisecond + Math.max(0, now - lastUptime));
        lastUptime = now;
    }

    private void tick() {
        if (!started || paused) {
            return;
        }
        advance();
        long now = timer.currMillisecond;
        boolean remaining = false;
        BaseCacheStuffer.Proxy proxy = config.getCacheStuffer().getProxy();
        for (BaseDanmaku item : danmakus.getItems()) {
            if (item.isShownAt(now)) {
                remaining = true;
                if (shown.add(item)) {
                    if (proxy != null) proxy.prepareDrawing(item, false);
                    if (callback != null) callback.danmakuShown(item);
                }
            } else {
                if (item.getTime() > now) {
                    remaining = true;
                }
                if (shown.remove(item) && proxy != null) {
                    proxy.releaseResource(item);
                }
            }
        }
        if (callback != null) {
            callback.updateTimer(timer);
            if (!remaining && !finishedReported && !danmakus.isEmpty()) {
                finishedReported = true;
                callback.drawingFinished();
            }
        }
        invalidate();
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible || !prepared) {
            return;
        }
        long now = timer.currMillisecond;
        int width = getWidth();
        int height = getHeight();
        for (BaseDanmaku item : danmakus.getItems()) {
            if (!item.isShownAt(now)) {
                continue;
            }
            float textSize = item.textSize > 0 ? item.textSize : DEFAULT_TEXT_SIZE;
            paint.setTextSize(textSize);
            paint.setColor(item.textColor);
            // Any style but NONE gets the same small shadow here, and the style values are
            // ignored, unlike DanmakuFlameMaster, which draws strokes, shadows or projections
            // according to the chosen style.
            if (config.getDanmakuStyle() != IDisplayer.DANMAKU_STYLE_NONE) {
                paint.setShadowLayer(2f, 1f, 1f, item.textShadowColor);
            } else {
                paint.clearShadowLayer();
            }
            float textWidth = config.getCacheStuffer().measureWidth(item, paint);
            int maxLines = config.getMaximumLines(item.getType());
            int lineCount = maxLines > 0 ? maxLines : DEFAULT_LINES;
            // The line comes only from the item's index here, and the context's overlap and
            // duplicate-merging settings are never read, unlike DanmakuFlameMaster, whose layout
            // looks for a free place for each item.
            int line = Math.abs(item.index) % lineCount;
            float lineHeight = textSize * 1.2f;
            float progress = item.duration > 0 ? (now - item.getTime()) / (float) item.duration : 0f;
            float left;
            float top;
            switch (item.getType()) {
                case BaseDanmaku.TYPE_SCROLL_LR:
                    left = -textWidth + progress * (width + textWidth);
                    top = line * lineHeight;
                    break;
                case BaseDanmaku.TYPE_FIX_TOP:
                    left = (width - textWidth) / 2f;
                    top = line * lineHeight;
                    break;
                case BaseDanmaku.TYPE_FIX_BOTTOM:
                    left = (width - textWidth) / 2f;
                    top = height - (line + 1) * lineHeight;
                    break;
                case BaseDanmaku.TYPE_SCROLL_RL:
                default:
                    left = width - progress * (width + textWidth);
                    top = line * lineHeight;
                    break;
            }
            config.getCacheStuffer().drawDanmaku(item, canvas, left, top, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && !paused) {
            handler.removeCallbacks(frame);
            handler.post(frame);
        }
    }
}
