// Stand-in for the Hyphenate SDK's com.hyphenate.util.DateUtils (the app only names files with it).
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** The current local time as yyyyMMddHHmmss, used in file names. */
    public static String getTimestampStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
