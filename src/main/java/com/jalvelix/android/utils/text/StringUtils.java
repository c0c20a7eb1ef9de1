package com.jalvelix.android.utils.text;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * empty string
     */
    public static final String EMPTY = "";

    /**
     * checking the char-sequence is empty or null
     *
     * @param str char-sequence
     * @return if char-sequence is null or length is 0, return true, otherwise return false
     */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * transform char-sequence into non-null string
     *
     * @param str char-sequence
     * @return not null string
     */
    @NonNull
    public static String toNonNullString(@Nullable CharSequence str) {
        // Null and "" both yield "".
        return orDefault(str, "");
    }

    /**
     * get default char-sequence if the given char-sequence is null or length = 0
     *
     * @param str char-sequence
     * @param def default char-sequence
     * @return the given char-sequence, or the default one if it is empty, as string
     */
    @NonNull
    public static String orDefault(@Nullable CharSequence str, @NonNull CharSequence def) {
        // Null and zero length both count as empty. def must be non-null. The assert only runs
        // with assertions enabled.
        CharSequence result = isEmpty(str) ? def : str;
        assert result != null;
        return result.toString();
    }

    /**
     * calculate the length of the string, every char counted as 1
     *
     * @param str char-sequence
     * @return the length of string
     * @see StringUtils#getLength(CharSequence, boolean)
     */
    public static int displayWidth(@Nullable CharSequence str) {
        return getLength(str, true);
    }

    /**
     * calculate the string length in plan-separate <code>wholeChar</code>
     *
     * @param str       char-sequence
     * @param wholeChar true, all of the chars will be seem as 1 len; false, cjk chars count as 2
     * @return the length of string
     */
    public static int getLength(@Nullable CharSequence str, boolean wholeChar) {
        // Null counts as length 0.
        String origin = toNonNullString(str);
        if (wholeChar) {
            // Counts UTF-16 units: "ab中" gives 3 here and 4 in the branch below.
            return origin.length();
        } else {
            int len = 0;
            for (char c : origin.toCharArray()) {
                len += isCjkChar(c) ? 2 : 1;
            }
            return len;
        }
    }

    /**
     * checking whether the char is a cjk(chinese) char
     *
     * @param c char
     * @return if the char is a cjk char, return true, otherwise return false
     */
    public static boolean isCjkChar(char c) {
        // Also covers CJK punctuation, general punctuation and half/full-width forms. For example,
        // "—" counts as 2 in getLength.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * splits the string by seg and joins the parts again, leaving out the separator
     * after the size-th part and after the last part
     */
    public static String joinSegments(String str, int size, String seg) {
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            // seg is taken literally, and trailing empty parts are dropped. "a,b,c,d" with
            // size 2 and "," gives "a,bc,d".
            String[] arr = str.split(Pattern.quote(seg));
            for (int i = 0; i < arr.length; i++) {
                result += arr[i] + ((i == size - 1 || i == arr.length - 1) ? "" : seg);
            }
        }
        return result;
    }

    /**
     * 限定指定小数位位数
     *
     * @param num 需要处理的整数
     * @return 处理后的整型数字字符串 int
     */
    public static String truncateDecimal(int num) {
        String result;
        // String.valueOf(int) never contains '.', so the digits are always returned unchanged.
        String stringInt = String.valueOf(num);
        int indexDot = stringInt.indexOf(".");
        if (indexDot == -1) {
            result = stringInt;
        } else {
            int lengthDecimal = stringInt.length() - indexDot - 1;
            if (lengthDecimal >= 2) {
                result = stringInt.substring(0, indexDot + 3);
            } else {
                if (lengthDecimal == 1) {
                    result = stringInt.substring(0, indexDot + 2) + "0";
                } else {
                    result = stringInt;
                }
            }
        }
        return result;
    }

    /**
     * 限定指定小数位位数
     *
     * @param num 需要处理的小数点类型数字
     * @return 处理后的小数点数字字符串 double
     */
    public static String truncateDecimal(double num) {
        String result;
        // Cuts to two decimals without rounding and pads one decimal to two: 3.14159 → "3.14", 2.5
        // → "2.50".
        String stringDouble = plainDecimal(num);
        int indexDot = stringDouble.indexOf(".");
        if (indexDot == -1) {
            result = stringDouble;
        } else {
            int lengthDecimal = stringDouble.length() - indexDot - 1;
            if (lengthDecimal >= 2) {
                result = stringDouble.substring(0, indexDot + 3);
            } else {
                if (lengthDecimal == 1) {
                    result = stringDouble.substring(0, indexDot + 2) + "0";
                } else {
                    result = stringDouble;
                }
            }
        }
        return result;
    }

    /**
     * 小数点保留两位小数，超过两位时截断
     *
     * @param num 需要处理的小数点类型数字
     * @return 返回处理后的小数点数字字符串
     */
    public static String roundToTwoDecimals(double num) {
        String result;
        String stringDouble = String.valueOf(num);
        int indexDot = stringDouble.indexOf(".");
        int lengthDecimal = indexDot != -1 ? stringDouble.length() - indexDot - 1 : 0;
        if (lengthDecimal <= 2) {
            // Locale.CHINA uses '.' as the separator. 2.5 → "2.50", 3.0 → "3.00".
            result = String.format(Locale.CHINA, "%.2f", num);
        } else {
            // Rounds toward zero on the exact binary value. The trip through double drops trailing
            // zeros: 3.456 → "3.45", 3.101 → "3.1".
            result = String.valueOf(new BigDecimal(num).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
        }
        return result;
    }

    /**
     * 根据提供的小数点保留位数 对数字进行截断；小数位不超过一位时只保留整数部分
     *
     * @param scale 保留的小数点位数
     * @param num   需要处理的小数点类型数字
     * @return 返回处理后的小数点数字
     */
    public static String roundToScale(int scale, double num) {
        String result;
        String stringDouble = String.valueOf(num);
        int indexDot = stringDouble.indexOf(".");
        int lengthDecimal = indexDot != -1 ? stringDouble.length() - indexDot - 1 : 0;
        if (lengthDecimal > 1) {
            // Truncates toward zero, for example scale 3 with 3.14159 → "3.141".
            result = String.valueOf(BigDecimal.valueOf(num).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue());
        } else {
            // One decimal or fewer keeps only the integer part: 2.5 → "2.0". The int cast
            // truncates toward zero and saturates outside the int range.
            result = String.valueOf((double) (int) num);
        }
        return result;
    }

    private static String plainDecimal(double num) {
        if (Double.isNaN(num) || Double.isInfinite(num)) {
            return String.valueOf(num);
        }
        String plain = BigDecimal.valueOf(num).toPlainString();
        return plain.indexOf('.') == -1 ? plain + ".0" : plain;
    }
}
