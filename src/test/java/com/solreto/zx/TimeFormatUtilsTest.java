/*
 * Pins the TimeFormatUtils rules with examples: seconds to hh:mm:ss, byte counts to a recording
 * duration, and fourteen-digit compact date-times to a spaced form, with bad input kept as it is.
 */
package com.solreto.zx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.region.TimeFormatUtils;

/** The duration and date rules that the recorder and history screens print with. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatUtilsTest {

    @Test
    public void elapsedTimeCoversSecondsMinutesAndHours() {
        assertEquals("00:00:59", TimeFormatUtils.formatElapsedTime(59));
        assertEquals("00:01:00", TimeFormatUtils.formatElapsedTime(60));
        assertEquals("00:02:05", TimeFormatUtils.formatElapsedTime(125));
        // 3661 = 3600 + 60 + 1, so every field reads 01.
        assertEquals("01:01:01", TimeFormatUtils.formatElapsedTime(3661));
    }

    @Test
    public void recordDurationTurnsPcmBytesIntoSeconds() {
        // 491520 bytes gives one minute, which by these numbers is 8192 bytes per second. Zero and
        // null both give an empty string, not "00:00:00".
        assertEquals("00:01:00", TimeFormatUtils.formatRecordDuration(491520L));
        assertEquals("", TimeFormatUtils.formatRecordDuration(0L));
        assertEquals("", TimeFormatUtils.formatRecordDuration(null));
    }

    @Test
    public void compactDateTimeIsReformattedAndBadInputKept() {
        // The fourteen digits are regrouped with dashes, a space and colons.
        assertEquals("2024-01-01 12:00:00", TimeFormatUtils.reformatCompactDateTime("20240101120000"));
        // Input that cannot be read as a compact date is returned unchanged, and an empty string
        // stays empty.
        assertEquals("not a date", TimeFormatUtils.reformatCompactDateTime("not a date"));
        assertEquals("", TimeFormatUtils.reformatCompactDateTime(""));
    }
}
