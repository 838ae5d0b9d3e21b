/* Stand-in for the iFlytek Edge speech SDK (native offline engine "EdgeEsr" and its licensing; not served, cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.iflytek.voice.thirdparty;

public final class Logger {
    private static boolean showLog;
    private static int logLevel = 2;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void debug(String msg) {
        if (showLog && logLevel <= 1) System.out.println("iflytek D " + msg);
    }

    public static void error(String msg) {
        if (showLog) System.out.println("iflytek E " + msg);
    }
}
