/* Stand-in for the iFlytek Edge speech SDK (native offline engine "EdgeEsr" and its licensing; not served, cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.iflytek.voice.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Licensing: the real SDK fetches a licence for the appid over the network. The stand-in grants
 * one only for a non-empty appid (the keys are not here, so without one nothing is licensed).
 */
public class AuthHelper {
    static volatile String appid;
    static volatile boolean licensed;

    public static void setAppid(String id) {
        appid = id;
    }

    public void authorize(Context context) {
        licensed = !TextUtils.isEmpty(appid);
    }
}
