package com.jalvelix.android.utils.statistics;

/**
 * Attributes of one analytics event.
 */
public class EventParams {

    private EventParams() {
    }

    /**
     * A builder holding key=value; a null value is left out.
     */
    public static ParamsBuilder of(String key, Object value) {
        return ParamsBuilder.create().put(key, value);
    }
}
