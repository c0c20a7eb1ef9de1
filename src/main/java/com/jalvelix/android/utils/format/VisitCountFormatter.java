/*
 * Formats a visit count as text with a count suffix, switching to a rounded count of ten-thousands
 * at 10000 visits and above. The single instance is built in the static block and published
 * through INSTANCE.
 */
package com.jalvelix.android.utils.format;

public final class VisitCountFormatter {
    public static VisitCountFormatter INSTANCE = null;

	static {
		new VisitCountFormatter();
	}
	private VisitCountFormatter() {
		INSTANCE = this;
	}
    public final String formatVisits(int visits) {
        int lam = 1;
        String stringResult = null;
        // A negative count is formatted as if it were 0.
        if (visits < 0) {
            stringResult = formatVisits(0);
        } else if (visits >= 100000) {
            int wan = visits / 10000;
            // Adds one unit unless the remainder is under 1000. For example, 123456 has remainder
            // 3456 and gives 13, while 120500 has remainder 500 and gives 12.
            lam = visits % 10000 < 1000 ? 0 : lam;
            stringResult = String.format("%d\u4e07\u6b21", wan + lam);
        } else if (visits >= 10000) {
            // one decimal place of 10,000 units, rounded up
            int wan = visits / 10000;
            int decimal = visits % 10000;
            int shi = decimal / 1000;
            // Only the hundreds digit of the remainder counts toward rounding. 19950 carries over
            // to 2 with no decimal, 19050 stays at 1.9, and 12345 becomes 1.3.
            if (shi == 9 & decimal % 1000 >= 100) {
                wan++;
                shi = 0;
            } else if (decimal / 100 % 10 > 0) {
                shi++;
            }
            if (shi == 0) {
                stringResult = String.format("%d\u4e07\u6b21", wan);
            } else {
                stringResult = String.format("%d.%d\u4e07\u6b21", wan, shi);
            }
        } else {
            stringResult = String.format("%d\u6b21", visits);
        }
        return stringResult;
    }
}
