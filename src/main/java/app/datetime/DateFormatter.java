/*
 * Formats timestamps and date strings for display with SimpleDateFormat, which uses the JVM's
 * default time zone and locale. formatParsedTime parses a string and hands the Date to
 * formatRelativeTime. That method turns the age into a count of the largest fitting unit, in
 * Chinese or English depending on responseLocal. Each method builds its own formatters, so no
 * formatter instance is shared between threads.
 */
package app.datetime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateFormatter {

    /**
     * The output depends on the default time zone: the same instant prints different wall-clock
     * text in different zones.
     */
    public static String formatDateTime(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String formatDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * When parsing, SimpleDateFormat ignores how many m and s letters the pattern uses, so both 5
     * and 05 are accepted for minutes and seconds. An unparsable string returns the same just-now
     * text as the local branch of formatRelativeTime, even when responseLocal is false.
     */
    public static String formatParsedTime(String time, boolean responseLocal) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date date;
        try {
            date = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "刚刚";
        }
        return formatRelativeTime(date, responseLocal);
    }

    /**
     * 格式化月日时间
     */
    public static String formatMonthDayTime(Long date) {
        // Builds MM-dd HH:mm from four separate formatters. Single digits are zero-padded, so hour
        // 9 and minute 5 give 09:05. A null date fails on unboxing.
        DateFormat month = new SimpleDateFormat("MM");
        DateFormat day = new SimpleDateFormat("dd");
        DateFormat hour = new SimpleDateFormat("HH");
        DateFormat mm = new SimpleDateFormat("mm");
        String m = month.format(new Date(date));
        String d = day.format(new Date(date));
        String h = hour.format(new Date(date));
        String minutes = mm.format(new Date(date));
        StringBuffer buffer = new StringBuffer();
        buffer.append(m);
        buffer.append("-");
        buffer.append(d);
        buffer.append(" ");
        buffer.append(h);
        buffer.append(":");
        buffer.append(minutes);
        return buffer.toString();
    }

    /**
     * 获取以当前时间为基准的相对时间
     */
    public static String formatRelativeTime(Date beforeDate, boolean responseLocal) {
        Date nowDate = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The gap in whole seconds, truncated toward zero. A future date or one less than a second
        // old gives 0 or less and falls back to a plain yyyy-MM-dd date.
        long betweenSecs = ((nowDate.getTime() - beforeDate.getTime()) / 1000L);
        if (responseLocal) {
            if (betweenSecs <= 0) {
                return df.format(beforeDate);
            }
            long l = 60 * 60 * 24 * 365L;
            long year = betweenSecs / l;
            if (year > 0) {
                return year + "年前";
            }
            l = 60 * 60 * 24 * 30L;
            long month = betweenSecs / l;
            if (month > 0) {
                return month + "个月前";
            }
            l = 60 * 60 * 24 * 7L;
            long week = betweenSecs / l;
            if (week > 0) {
                return week + "周前";
            }
            l = 60 * 60 * 24L;
            long day = betweenSecs / l;
            if (day > 0) {
                return day + "天前";
            }
            l = 60 * 60L;
            long hour = betweenSecs / l;
            if (hour > 0) {
                return hour + "小时前";
            }
            l = 60L;
            long min = betweenSecs / l;
            if (min > 0) {
                return min + "分钟前";
            }
            return "刚刚";
        } else {
            if (betweenSecs <= 0) {
                return df.format(beforeDate);
            }
            long l = 60 * 60 * 24 * 365L;
            long year = betweenSecs / l;
            if (year > 0) {
                return "in " + year + "year ago";
            }
            l = 60 * 60 * 24 * 30L;
            long month = betweenSecs / l;
            if (month > 0) {
                return "in " + month + "month ago";
            }
            l = 60 * 60 * 24 * 7L;
            long week = betweenSecs / l;
            if (week > 0) {
                return "in " + week + "week ago";
            }
            l = 60 * 60 * 24L;
            long day = betweenSecs / l;
            if (day > 0) {
                return "in " + day + "d";
            }
            l = 60 * 60L;
            long hour = betweenSecs / l;
            if (hour > 0) {
                return "in " + hour + "hr";
            }
            l = 60L;
            long min = betweenSecs / l;
            if (min > 0) {
                return "in " + min + "min";
            }
            return "Just now";
        }
    }

    /**
     * 判断start是否不晚于end
     */
    public static boolean isBetween(Date start, Date end) {
        long s = start.getTime();
        long e = end.getTime();
        if (s <= e) {
            if (start.getTime() <= end.getTime()) {
                return true;
            }
        }
        return false;
    }
}
