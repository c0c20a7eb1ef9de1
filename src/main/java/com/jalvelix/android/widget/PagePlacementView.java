/*
 * Overlay that owns a loading wheel and a prompt block (icon, text and any extra buttons) and
 * shows one of them at a time. Each show or prompt call makes the overlay itself visible, and the
 * wheel is hidden before a prompt appears; hide stops the wheel and removes the overlay. Clicks
 * anywhere on the overlay reach the trigger listener only while the prompt block is visible.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalvelix.android.R;

/**
 * Covers a page while its content is not there: a loading wheel while loading (the state it starts
 * in), or a prompt for empty content or a network error. A click on a prompt is passed to the
 * {@link OnTriggerListener}, typically to load again. Buttons added with
 * {@link #addExtensionButton(Button)} sit under the prompt.
 */
public class PagePlacementView extends FrameLayout {

    public interface OnTriggerListener {
        void onClickPlacement();
    }

    private final ProgressWheel loadingWheel;
    private final LinearLayout promptLayout;
    private final ImageView promptIcon;
    private final TextView promptText;

    private OnTriggerListener triggerListener;

    public PagePlacementView(Context context) {
        this(context, null);
    }

    public PagePlacementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both children are centred in the frame; the wheel has a fixed 40 dp square, while the prompt
     * block wraps its content. The constructor ends in the loading state, so a freshly created
     * page shows the wheel.
     */
    public PagePlacementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int wheelSize = dp(40);
        loadingWheel = new ProgressWheel(context);
        addView(loadingWheel, new LayoutParams(wheelSize, wheelSize, Gravity.CENTER));

        promptLayout = new LinearLayout(context);
        promptLayout.setOrientation(LinearLayout.VERTICAL);
        promptLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(promptLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        promptIcon = new ImageView(context);
        promptLayout.addView(promptIcon, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        promptText = new TextView(context);
        promptText.setGravity(Gravity.CENTER);
        promptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        promptLayout.addView(promptText, textParams);

        // The listener is set on the whole overlay, not on the prompt, so a tap anywhere counts;
        // onPlacementClicked filters by state.
        setOnClickListener(v -> onPlacementClicked());
        showLoadingWheel();
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        this.triggerListener = listener;
    }

    /**
     * Moves button from where it is into this view, under the prompt. Its visibility stays the
     * caller's.
     */
    public void addExtensionButton(Button button) {
        // A view can have only one parent, and adding it to a second one throws, so the button is
        // detached first.
        if (button.getParent() instanceof ViewGroup) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Buttons are appended after the text, 16 dp apart, in the order they are added.
        params.topMargin = dp(16);
        promptLayout.addView(button, params);
    }

    public void showLoadingWheel() {
        setVisibility(VISIBLE);
        // Hiding the prompt here also stops clicks from reaching the listener while loading.
        promptLayout.setVisibility(GONE);
        loadingWheel.setVisibility(VISIBLE);
        loadingWheel.spin();
    }

    /**
     * Leaves the overlay's own visibility and the prompt block unchanged.
     */
    public void hideLoadingWheel() {
        loadingWheel.stopSpinning();
        loadingWheel.setVisibility(GONE);
    }

    public void promptContentEmpty() {
        promptContentEmpty(null);
    }

    /**
     * An empty prompt shows the default text.
     */
    public void promptContentEmpty(String prompt) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the default text.
        showPrompt(R.drawable.ic_collection_empty, TextUtils.isEmpty(prompt)
                ? getContext().getString(R.string.internal_tips_empty) : prompt);
    }

    public void promptNetworkError() {
        promptNetworkError(null);
    }

    /**
     * An empty prompt shows the default text.
     */
    public void promptNetworkError(String prompt) {
        showPrompt(R.drawable.ic_collection_error, TextUtils.isEmpty(prompt)
                ? getContext().getString(R.string.text_tips_network_disconnect) : prompt);
    }

    public void hide() {
        hideLoadingWheel();
        setVisibility(GONE);
    }

    /**
     * The wheel is stopped first, so its frame loop ends before the prompt takes its place.
     */
    private void showPrompt(@DrawableRes int icon, String prompt) {
        hideLoadingWheel();
        promptIcon.setImageResource(icon);
        promptText.setText(prompt);
        promptLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Clicks while loading are ignored.
     */
    private void onPlacementClicked() {
        if (promptLayout.getVisibility() == VISIBLE && triggerListener != null) {
            triggerListener.onClickPlacement();
        }
    }

    /**
     * Converts dp to pixels at the screen's density and rounds to a whole pixel, as layout sizes
     * and margins need.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
