/*
 * Formats log lines headed by the caller's file, line number and method, taken from the current
 * thread's stack. printLog is the single path: it returns at once when enabled is false, builds
 * the header, then acts by level. Only the ERROR level reaches android.util.Log, through Log.wtf,
 * while the ASSERT branch parses the message as JSON and builds an indented rendering with a
 * border on each line.
 */
package app.region;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Logger {

    /**
     * Used both to join and to split the ASSERT text, so the split finds the separators that were
     * inserted.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    public static boolean enabled = true;

    public static void logVerbose(String tag, Object msg) { // 冗余
        printLog(Log.VERBOSE, tag, msg);
    }


    public static void logWarn(String tag, Object msg) { // 警告
        printLog(Log.WARN, tag, msg);
    }

    public static void printLog(int level, String tag, Object msg) {
        if (!enabled) {
            return;
        }
        // On Android frames 0 and 1 are the stack-fetching calls and 2 is printLog, so index 4 is
        // the caller of logVerbose or logWarn; a direct printLog call reports a frame one level
        // further up.
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        String fileName = traces[4].getFileName();
        String method = traces[4].getMethodName();
        int lineNumber = traces[4].getLineNumber();

        String tagStr = tag;
        if (tagStr == null) {
            tagStr = fileName;
        }
        // Upper-cases the first letter of the method name, so onCreate is shown as OnCreate.
        method = method.substring(0, 1).toUpperCase() + method.substring(1);
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.concat("[ (", fileName, ":", String.valueOf(lineNumber), ")#", method, " ] "));
        String msgStr = msg == null ? "Log with null Object" : msg.toString();
        // For ASSERT the message stays out of the header line and is appended later as formatted
        // JSON.
        if (msgStr != null && level != Log.ASSERT) {
            builder.append(msgStr);
        }
        String logStr = builder.toString();
        switch (level) {
            case Log.VERBOSE:
                break;
            case Log.DEBUG:
                break;
            case Log.INFO:
                break;
            case Log.WARN:
                break;
            case Log.ERROR:
                Log.wtf(tagStr, logStr);
                break;
            case Log.ASSERT: {
                if (TextUtils.isEmpty(msgStr)) {
                    return;
                }
                String message = null;
                try {
                    // A message starting with neither brace leaves message null, so the text
                    // "null" is appended below.
                    if (msgStr.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(msgStr);
                        message = jsonObject.toString(4);// 返回格式化的json字符串，4是缩进字符数
                    } else if (msgStr.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(msgStr);
                        message = jsonArray.toString(4);
                    }
                } catch (JSONException e) {
                    // Invalid JSON goes to logWarn, which re-enters printLog at WARN level, where
                    // nothing more happens.
                    logWarn(tagStr, e.getMessage() + "\n" + msgStr);
                    return;
                }
                setBlockMode(tagStr, true);
                logStr = logStr + lineSeparator + message;
                String[] lines = logStr.split(lineSeparator);
                StringBuilder jsonContent = new StringBuilder();
                for (String line : lines) {
                    jsonContent.append("║ ").append(line).append(lineSeparator);
                }
                if(jsonContent.toString().length()>3200){
                    new StringBuilder().append("jsonContent.length = ").append(jsonContent.toString().length());
                    // Example: 7000 characters gives chunkCount 2, and i = 0, 1, 2 covers 0 to
                    // 3200, 3200 to 6400, and 6400 to the end.
                    int chunkCount = jsonContent.toString().length() / 3200;     // 分片个数
                    for(int i=0 ; i <= chunkCount ; i++ ) {
                        int max = 3200 * (i + 1);
                        if(max >= jsonContent.toString().length()) {
                            jsonContent.toString().substring(3200*i);
                        } else {
                            jsonContent.toString().substring(3200*i, max);
                        }
                    }
                }
                setBlockMode(tagStr, false);
            }
            break;
        }
    }

    public static void setBlockMode(String tagStr, boolean isBlock) {

    }

}
