/*
 * Turns a BleScanException reason code into localized text from string resources. Known reasons
 * are looked up in errorMessages, and codes that are not listed fall back to the unknown-error
 * string. The undocumented throttle reason gets its own text, extended with a count of seconds
 * until retry when the exception suggests a retry date.
 */
package com.solreto.zx.version1.mini;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.solreto.zx.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.polidea.rxandroidble2.exceptions.BleScanException;

public abstract class ScanErrorMessages {

    /**
     * Keys are BleScanException reason codes. Integer.MAX_VALUE maps to the same unknown-error
     * text used for codes that are not listed.
     */
    public static final Map<Integer, Integer> errorMessages = new HashMap<>();

    static {
        errorMessages.put(2, R.string.error_bluetooth_not_available);
        errorMessages.put(1, R.string.error_bluetooth_disabled);
        errorMessages.put(3, R.string.error_location_permission_missing);
        errorMessages.put(4, R.string.error_location_services_disabled);
        errorMessages.put(5, R.string.error_scan_failed_already_started);
        errorMessages.put(6, R.string.error_scan_failed_application_registration_failed);
        errorMessages.put(8, R.string.error_scan_failed_feature_unsupported);
        errorMessages.put(7, R.string.error_scan_failed_internal_error);
        errorMessages.put(9, R.string.error_scan_failed_out_of_hardware_resources);
        errorMessages.put(0, R.string.error_bluetooth_cannot_start);
        errorMessages.put(Integer.MAX_VALUE, R.string.error_unknown_error);
    }

    @NonNull
    public static String buildThrottleMessage(Activity activity, Date suggestion) {
        StringBuilder builder = new StringBuilder(activity.getString(R.string.error_undocumented_scan_throttle));
        // Without a suggested retry date, only the base throttle text is returned.
        if (suggestion != null) {
            // The retry string is a format template, filled with the whole seconds left.
            builder.append(String.format(
                    Locale.getDefault(),
                    activity.getString(R.string.error_undocumented_scan_throttle_retry),
                    secondsUntil(suggestion)
            ));
        }
        return builder.toString();
    }

    public static void showScanError(Activity activity, BleScanException bleException) {
        int reasonCode = bleException.getReason();
        String message;
        // 2147483646 marks an undocumented scan throttle
        if (reasonCode == 2147483646) {
            message = buildThrottleMessage(activity, bleException.getRetryDateSuggestion());
        } else {
            // A reason without an entry yields null here and falls back to the generic
            // unknown-error text.
            Integer resId = errorMessages.get(reasonCode);
            if (resId != null) {
                message = activity.getString(resId);
            } else {
                String template = "No message found for reason=%d. Consider adding one.";
                String logMessage = String.format(template, reasonCode);
                message = activity.getString(R.string.error_unknown_error);
            }
        }

    }


    public static long secondsUntil(Date suggestion) {
        // Truncates toward zero: a date 5,500 ms ahead gives 5, and a date already past gives a
        // negative count.
        return TimeUnit.MILLISECONDS.toSeconds(suggestion.getTime() - System.currentTimeMillis());
    }

}
