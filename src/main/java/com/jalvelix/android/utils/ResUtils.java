/*
 * Reads dimensions, theme drawables and dialog theme ids from Android resources and themes. A null
 * context falls back to system resources. Theme values are read through the context's current
 * theme.
 */
package com.jalvelix.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.TypedValue;

import me.jalvelix.android.R;

public class ResUtils {

    @android.support.annotation.Dimension
    public static int getDimenPixelSize(@Nullable Context context, @DimenRes int resId) {
        // System resources hold only framework entries, so an app dimension id fails to resolve
        // there.
        Resources res = (context != null) ? context.getResources() : Resources.getSystem();
        return res.getDimensionPixelSize(resId);
    }

    @Nullable
    public static Drawable getThemeDrawable(@NonNull Context context, @AttrRes int attrId) {
        // Resolves the attribute against the context's theme as a one-entry array.
        TypedArray ta = context.obtainStyledAttributes(new int[] {attrId});
        Drawable result = ta.getDrawable(0);
        // The typed array must be recycled after reading; the drawable is taken first, since index
        // 0 can't be read after recycling.
        ta.recycle();
        return result;
    }

    /**
     * Returns the given id unchanged if it is a resource id; otherwise resolves
     * {@link R.attr#alertDialogTheme} from the context's theme.
     */
    public static int resolveDialogTheme(@NonNull Context context, @StyleRes int attrId) {
        // Real resource ids carry a nonzero package byte and are at least 0x1000000; a value such
        // as 0 falls through to the theme lookup.
        if (attrId < 0x1000000) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            attrId = outValue.resourceId;
        }
        return attrId;
    }
}
