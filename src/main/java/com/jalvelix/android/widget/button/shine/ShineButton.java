package com.jalvelix.android.widget.button.shine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import me.jalvelix.android.R;

/**
 * Like button: a checkable icon (the normal like icon, or the highlighted one when checked)
 * that pops when it becomes checked with the effect on. Every change of state is told to the
 * listener.
 */
public class ShineButton extends AppCompatImageView {

    /**
     * Hears the button's checked state change.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }

    private static final long POP_DURATION = 300L;
    private static final float POP_SCALE = 1.3f;

    private boolean checked;
    @Nullable
    private OnCheckedChangeListener onCheckedChangeListener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateIcon();
    }

    public void setOnCheckStateChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Same as {@link #setChecked(boolean, boolean)} with the effect on.
     */
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * Sets the state; when it changes the listener is told, and with effect true becoming
     * checked pops the icon.
     */
    public void setChecked(boolean checked, boolean effect) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        updateIcon();
        if (checked && effect) {
            pop();
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Flips the state, with the effect.
     */
    public void toggle() {
        setChecked(!checked, true);
    }

    private void updateIcon() {
        setImageResource(checked ? R.drawable.icon_like_comment_highlight : R.drawable.icon_like_comment_normal);
    }

    private void pop() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(POP_SCALE).scaleY(POP_SCALE).setDuration(POP_DURATION / 2)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION / 2)
                        .setInterpolator(new OvershootInterpolator()).start())
                .start();
    }
}
