// Stand-in for the ScrollableLayout library (package com.scrollablelayout, not served by any
// registry): ScrollableHelper. Written from the app's callers, not from the library's source. Holds
// the view that scrolls under the header of a ScrollableLayout and tells whether it is at its top.
// ScrollableContainer is the type the first commit's callers also name by its obfuscated name b_2
// (getScrollView() is their e()).
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /** For callers that hand over the scrolling view itself. */
    public void setCurrentScrollableContainer(final View scrollView) {
        this.container = scrollView == null ? null : new ScrollableContainer() {
            @Override
            public View getScrollView() {
                return scrollView;
            }
        };
    }

    /** True when there is no scrolling view or it cannot scroll further up. */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollView();
        return view == null || !view.canScrollVertically(-1);
    }
}
