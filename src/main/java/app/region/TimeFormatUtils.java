/*
 * Formats durations, clock times and timestamps as strings. formatRecordDuration turns a byte
 * count into seconds for formatElapsedTime, and formatTimestampString parses a millisecond string
 * for formatDateTime.
 */
package app.region;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeFormatUtils {
    /**
     * Produces HH:MM:SS. Exactly 60 seconds skips the middle branch, but the last branch still
     * gives 00:01:00, and 3725 gives 01:02:05. A negative value goes through the first branch and
     * prints as a negative seconds field.
     */
    public static String formatElapsedTime(long second) {

        if (second < 60) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, second);

        } else if (second > 60 && second < 60 * 60) {
            return String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    0,
                    (int) (second / 60),
                    (int) (second % 60)
            );
        } else {
            return String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    (int) (second / 60 / 60),
                    (int) ((second % (60 * 60)) / 60),
                    (int) ((second % (60 * 60)) % 60)
            );
        }
    }

    /**
     * 把时间戳转换成时间输出
     */
    public static String formatDateTime(long time) {
        /**
         * yyyy：年
         * MM：月
         * dd：日
         * hh:12小时制（0-11)
         * HH:24小时制（0-23）
         * mm：分
         * ss：秒
         * S：毫秒
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(time));
    }

    public static String formatDateTimeSimple(long time) {
        // Same pattern as formatDateTime. The one-argument constructor takes the default locale
        // implicitly.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * Rewrites yyyyMMddHHmmss text as yyyy-MM-dd HH:mm:ss. Null or empty input gives "", and text
     * that fails to parse comes back unchanged.
     */
    public static String reformatCompactDateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        } else {
            String newTime = time;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                Date createDate = format2.parse(time);
                newTime = format.format(createDate);

            } catch (Exception e) {
                return time;
            }
            return newTime;
        }
    }

    public static String formatRecordDuration(Long byteCount) {
        String str = "";
        if (byteCount != null && byteCount > 0) {
            // Same bytes-to-seconds rule as getRecordSeconds: byteCount/8192. For example, 491520
            // gives 60, which prints as "00:01:00". Null or non-positive input gives "".
            long seconds = new BigDecimal(byteCount * 4).divide(new BigDecimal(32768)).longValue();
            str = formatElapsedTime(seconds);
        }
        return str;
    }

    /**
     * Digits use Locale.CHINESE. For example, 3725 gives 01:02:05, and hours are not wrapped at
     * 24.
     */
    public static String formatClockTime(int second) {
        return String.format(
                Locale.CHINESE,
                "%02d:%02d:%02d",
                (int) (second / 3600),
                (int) ((second % 3600) / 60),
                (int) (second % 60)
        );
    }

    /**
     * Expects epoch milliseconds as decimal text. A non-numeric value prints a stack trace and
     * returns "".
     */
    public static String formatTimestampString(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        } else {
            try {
                long currentTime = Long.valueOf(timestamp);
                String nowTime = TimeFormatUtils.formatDateTime(currentTime);
                return nowTime;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
