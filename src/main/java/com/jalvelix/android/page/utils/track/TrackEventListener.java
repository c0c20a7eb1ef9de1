/*
 * Receives tracking events keyed by category and action; label and params may be null.
 */
package com.jalvelix.android.page.utils.track;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrackEventListener {

    void onTrackEvent(@NotNull String category, @NotNull String action, @Nullable String label, @Nullable Map<?, ?> params);
}
