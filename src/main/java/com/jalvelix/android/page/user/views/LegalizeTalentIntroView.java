package com.jalvelix.android.page.user.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Introduction panel of the talent application page (view_legalize_introduce). Its content comes
 * from the layout; the page fades it out while the form is shown and back in afterwards.
 */
public class LegalizeTalentIntroView extends LinearLayout {

    public LegalizeTalentIntroView(Context context) {
        this(context, null);
    }

    public LegalizeTalentIntroView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegalizeTalentIntroView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
