// Test helper (Robolectric shadow of android.widget.Scroller): under Robolectric the clock stands
// still while the main looper idles, so a scroll that re-posts itself until its Scroller finishes
// (the pull-to-refresh frame's auto refresh) never ends. Here every scroll reaches its end at once.
package com.jalvelix.android;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Scroller.class)
public class ShadowInstantScroller {

    @RealObject
    private Scroller scroller;

    @Implementation
    protected boolean computeScrollOffset() {
        if (scroller.isFinished()) {
            return false;
        }
        scroller.abortAnimation();
        return true;
    }
}
