package com.jalvelix.android.page;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IndexListener {

    /**
     * onItemSelected receives one of these two codes, not a list index.
     */
    int CODE_FIRST = 0X39;
    int CODE_SECOND = 0X6D;

    // Restricts values to the codes above at compile time only
    @IntDef({IndexListener.CODE_FIRST, IndexListener.CODE_SECOND})
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnlyMarker {
    }

    void onItemSelected(@SourceOnlyMarker int position);

}
