package com.jalvelix.android.widget.observable;

/**
 * Colour arithmetic of views that fade in as the content scrolls.
 */
public class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * baseColor with its alpha set to alpha (0 transparent to 1 opaque, clamped), e.g. 0.5 and
     * 0xFF123456 give 0x7F123456.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        float clamped = Math.min(1f, Math.max(0f, alpha));
        int a = (int) (clamped * 255f);
        return (a << 24) | (baseColor & 0x00FFFFFF);
    }
}
