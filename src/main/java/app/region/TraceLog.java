package app.region;

import android.text.TextUtils;

/**
 * Builds debugging traces for when a function is called.
 */
public abstract class TraceLog {

    // Optional prefix placed before the formatted location
    public static String tagPrefix = "";
    /**
     * When false, printCallerLocation returns before walking the stack.
     */
    public static boolean enabled = true;

    /**
     * Resolves the method and line number where printCallerLocation() was called.
     */
    public static void printCallerLocation(String format) {
        if (!enabled)
            return;

        StackTraceElement calledFrom = getCallerElement();
        // The formatted location is built but not written anywhere.
        String calledFromStr = formatElement(calledFrom);
    }

    /**
     * Converts a provided StackTraceElement to a useful string to print to log.
     */
    public static String formatElement(StackTraceElement element) {
        String callerMethodName = element.getClassName();
        // Keeps only the simple class name; lastIndexOf returning -1 keeps the whole name.
        callerMethodName = callerMethodName.substring(callerMethodName.lastIndexOf(".") + 1);
        String methodName = element.getMethodName();
        int line = element.getLineNumber();
        String calledFromElement = String.format("%s.%s(L:%d)", callerMethodName, methodName, line);
        if (!TextUtils.isEmpty(tagPrefix))
            calledFromElement = tagPrefix + ":" + calledFromElement;
        return calledFromElement;
    }

    public static StackTraceElement getCallerElement() {
        // Index 4 is the caller of printCallerLocation only when reached via getCallerElement from
        // printCallerLocation.
        return Thread.currentThread().getStackTrace()[4];
    }
}
