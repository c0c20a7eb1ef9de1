/*
 * Caps an input field at a weighted length in which CJK characters count as 2 and others as 1,
 * trimming or rejecting each edit passed to filter().
 */
package com.jalvelix.android.utils.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class MaxLengthFilter implements InputFilter {

    private final int maxLength;

    public MaxLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is the limit minus the text's weight plus the weight being replaced: limit 10,
        // weight 8, replacing weight 2 gives 4.
        int keep = this.maxLength - StringUtils.getLength(dest, false)
                + StringUtils.getLength(dest.subSequence(dstart, dend), false);
        if (keep <= 0 || TextUtils.isEmpty(source)) {
            return "";
        } else if (StringUtils.getLength(source, false) > keep) {
            int charCount = end - start;
            if (charCount <= keep) {
                // Drops trailing characters until the rest fits: keep 3 with two CJK characters,
                // weight 4, returns only the first.
                int cut = end - 1;
                while (cut > start && StringUtils.getLength(source.subSequence(start, cut), false) > keep) {
                    cut--;
                }
                return source.subSequence(start, cut);
            } else {
                return "";
            }
        } else {
            return source;
        }
    }
}
