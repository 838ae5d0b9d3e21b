/*
 * Formats the current moment as text in the device's default time zone.
 */
package app.region;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps stored with local records (createTime, updateTime are text columns).
 */
public class TimeUtils {

    /** The current local time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps Western digits.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
