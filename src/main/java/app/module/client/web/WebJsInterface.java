/*
 * Turns each page call into an app-internal broadcast carrying the page's callback function name,
 * so the screen can answer that function later. The methods are called on a WebView background
 * thread rather than the main thread, and each one only builds an Intent and sends it. isUserInfo
 * is the one call that returns a value, read from a flag the screen sets.
 */
package app.module.client.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The page's "AndroidAPI" object on the web screen (Ac_WebView). The page asks for a file, a voice
 * recording or the profile form through it; each call is broadcast to the screen (actions
 * action.webview.onShowFileChooser / onRecordAudio / perfectInformation) with the name of the page
 * function that is to receive the uploaded result.
 */
public class WebJsInterface {

    public static final String ACTION_SHOW_FILE_CHOOSER = "action.webview.onShowFileChooser";
    public static final String ACTION_RECORD_AUDIO = "action.webview.onRecordAudio";
    public static final String ACTION_PERFECT_INFORMATION = "action.webview.perfectInformation";

    private final Context context;
    /**
     * Set from app code with setUserInfo and read by the page through isUserInfo; it is false
     * until set.
     */
    private boolean userInfo;

    public WebJsInterface(Context context) {
        this.context = context;
    }

    /** Whether the page is shown as the user's own profile form. */
    public void setUserInfo(boolean userInfo) {
        this.userInfo = userInfo;
    }

    @JavascriptInterface
    public boolean isUserInfo() {
        return userInfo;
    }

    /** filePath: 2 picture (zoomSize its edge in pixels), other kinds of file otherwise. */
    @JavascriptInterface
    public void onShowFileChooser(String callbackFucName, int moduleType, int filePath, int zoomSize) {
        // The extra names match the parameter names, so a page call onShowFileChooser("cb", 1, 2,
        // 300) arrives as callbackFucName "cb", moduleType 1, filePath 2 and zoomSize 300.
        send(new Intent(ACTION_SHOW_FILE_CHOOSER)
                .putExtra("callbackFucName", callbackFucName)
                .putExtra("moduleType", moduleType)
                .putExtra("filePath", filePath)
                .putExtra("zoomSize", zoomSize));
    }

    /** filePath: 1 voice message. */
    @JavascriptInterface
    public void onRecordAudio(String callbackFucName, int moduleType, int filePath) {
        send(new Intent(ACTION_RECORD_AUDIO)
                .putExtra("callbackFucName", callbackFucName)
                .putExtra("moduleType", moduleType)
                .putExtra("filePath", filePath));
    }

    @JavascriptInterface
    public void perfectInformation(String callbackFucName, int type) {
        send(new Intent(ACTION_PERFECT_INFORMATION)
                .putExtra("callbackFucName", callbackFucName)
                .putExtra("type", type));
    }

    /**
     * Every action goes through here, so all broadcasts share the package restriction.
     */
    private void send(Intent intent) {
        // Only this app's own web screen may receive what the page asked for.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
