package com.jalvelix.android.page.home.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import me.jalvelix.android.R;

/**
 * The koala at the bottom of the home list. While the list is pulled up past its end the koala
 * climbs the branch by the pulled distance; it goes back to the root when the pull ends. The
 * over-scroll state of the list is passed on to the listener whenever it changes.
 */
public class KoalaClimbTreeView extends FrameLayout {

    /**
     * The over-scroll state of the list the koala follows (0 idle, 3 bouncing back, ...).
     */
    public interface OnKoalaClimbTreeListener {
        void onKoalaClimbStat(int status);
    }

    private static final int TRIGGER_DISTANCE_DP = 100;

    View guideView;
    ImageView ivTreeBranch;
    ImageView ivKoala;
    TextView tvKoalaText;

    @Nullable private OnKoalaClimbTreeListener listener;
    @Nullable private ObjectAnimator idleAnimator;
    private final int triggerDistance;
    private int lastState = 0;

    public KoalaClimbTreeView(Context context) {
        this(context, null);
    }

    public KoalaClimbTreeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KoalaClimbTreeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerDistance = (int) (TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density);

        View guide = new View(context);
        guide.setId(R.id.view_guide);
        addView(guide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView branch = new ImageView(context);
        branch.setId(R.id.ivTreeBranch);
        addView(branch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        ImageView koala = new ImageView(context);
        koala.setId(R.id.iv_koala);
        addView(koala, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        TextView text = new TextView(context);
        text.setId(R.id.tv_koala_text);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        ButterKnife.bind(this);
        reset();
    }

    public void setOnKoalaClimbTreeListener(@Nullable OnKoalaClimbTreeListener listener) {
        this.listener = listener;
    }

    /**
     * Follows the list: the koala climbs by offset. Past the trigger distance the text says that
     * letting go opens the page above.
     */
    public void onTouchingOffset(boolean touchingIdle, int offset, int state) {
        stop();
        ivKoala.setTranslationY(-Math.max(offset, 0));
        tvKoalaText.setText(offset >= triggerDistance && !touchingIdle ? "松开前往" : "上拉爬树");
        if (state != lastState) {
            lastState = state;
            if (listener != null) {
                listener.onKoalaClimbStat(state);
            }
        }
    }

    /**
     * The koala slides back down to the root of the branch.
     */
    public void returnToRoot() {
        ivKoala.animate().translationY(0f).setDuration(300).start();
    }

    /**
     * Back to the start: koala at the root, default text, no animation.
     */
    public void reset() {
        stop();
        lastState = 0;
        ivKoala.animate().cancel();
        ivKoala.setTranslationY(0f);
        tvKoalaText.setText("上拉爬树");
    }

    /**
     * The koala bobs on the spot until stop().
     */
    public void start() {
        if (idleAnimator == null) {
            idleAnimator = ObjectAnimator.ofFloat(ivKoala, View.TRANSLATION_Y, 0f, -ivKoala.getHeight() / 8f, 0f);
            idleAnimator.setDuration(1200);
            idleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!idleAnimator.isRunning()) {
            idleAnimator.start();
        }
    }

    public void stop() {
        if (idleAnimator != null && idleAnimator.isRunning()) {
            idleAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
