package com.jalvelix.android.page.shared.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.text.StringUtils;

/**
 * The lyrics page of the audio player: the lyrics text in a vertical scroll. While the audio
 * plays the text scrolls slowly upwards; pausing holds it, new lyrics start again at the top.
 */
public class PlayerLyricsView extends ScrollView implements IPlayerAnimatedPage {

    /**
     * Delay between two one-pixel scroll steps.
     */
    private static final long SCROLL_STEP_DELAY = 50L;

    private final TextView lyricsText;
    private boolean playing = false;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            // Stops by itself once the last line is in view.
            if (canScrollVertically(1)) {
                scrollBy(0, 1);
                postDelayed(this, SCROLL_STEP_DELAY);
            }
        }
    };

    public PlayerLyricsView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerLyricsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerLyricsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        lyricsText = new TextView(context);
        lyricsText.setGravity(Gravity.CENTER_HORIZONTAL);
        lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) DisplayUtils.dpToPx(context, 24.0f);
        lyricsText.setPadding(padding, padding, padding, padding);
        lyricsText.setLineSpacing(0, 1.5f);
        addView(lyricsText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the text and goes back to the top; a null text clears the page.
     */
    public void setLyrics(@Nullable String lyrics) {
        lyricsText.setText(StringUtils.toNonNullString(lyrics));
        reset();
    }

    @Override
    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        postDelayed(scrollStep, SCROLL_STEP_DELAY);
    }

    @Override
    public void stop() {
        playing = false;
        removeCallbacks(scrollStep);
    }

    @Override
    public void reset() {
        stop();
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
