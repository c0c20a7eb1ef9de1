/*
 * A start button that swaps its text for a progress spinner. setStartListener animates the text
 * out, and when that animation ends it starts and shows the spinner and then calls onReady.
 * delayedStart waits 100 ms, animates the text back in, and when that ends it stops and hides the
 * spinner. tvCheckIn and progressLoadCheckIn are set by the generated binding class, so every
 * method that touches them needs binding to have happened first.
 */
package com.jalvelix.android.page.dashboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.utils.anim.ClickObservables;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class CheckInStartButton extends BaseFrameView {

    @Override
    protected int getLayoutResId() {
        return R.layout.view_check_in_start_button;
    }

    @BindView(R.id.progress_load_check_in)
    ProgressWheel progressLoadCheckIn;
    @BindView(R.id.tv_check_in)
    TextView     tvCheckIn;

    public CheckInStartButton(Context context) {
        super(context);
    }

    public CheckInStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckInStartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Forwards the selection to the text view, so state-dependent drawables and colors on the
        // label follow the button.
        tvCheckIn.setSelected(selected);
    }

    public void setText(String text) {
        tvCheckIn.setText(text);
    }

    public String getText() {
        // Leading and trailing whitespace is trimmed, so the result can differ from what was
        // passed to setText.
        return tvCheckIn.getText().toString().trim();
    }

    /**
     * The listener is only used when the out-animation ends, so onReady is never called
     * synchronously from here.
     */
    public void setStartListener(StartListener startListener) {
        ClickObservables.animateOut(tvCheckIn)
            .onEnd(() -> showSpinnerAndNotify(startListener));

    }

    /**
     * The spinner is started before it is made visible, so it appears already moving, and onReady
     * runs only after both steps.
     */
    final void showSpinnerAndNotify(StartListener listener) {
        progressLoadCheckIn.spin();
        progressLoadCheckIn.setVisibility(VISIBLE);
        listener.onReady();
    }

    final void bindClick() {
        ClickObservables.animateIn(tvCheckIn)
            .onEnd(() -> stopSpinning());
    }

    /**
     * The rebinding runs on the UI thread through the view's message queue after 100 ms, not
     * straight away.
     */
    public void delayedStart() {
        postDelayed(this::bindClick, 100);
    }

    /**
     * GONE rather than INVISIBLE also frees the spinner's layout space.
     */
    final void stopSpinning() {
        progressLoadCheckIn.stopSpinning();
        progressLoadCheckIn.setVisibility(GONE);
    }

    public interface StartListener {
        void onReady();
    }
}
