/*
 * Minutes are not wrapped at an hour, so 3,725,000 ms gives "62:05". Locale.US keeps the digits
 * ASCII.
 */
package com.ixsazo.commonlib.utils;

import java.util.Locale;

public class DateUtil {
    /** Milliseconds as minutes:seconds, e.g. 125000 gives "02:05". */
    public static String millsecondToFenMiao(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
