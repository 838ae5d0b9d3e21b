/* Stand-in for the iFlytek Edge speech SDK (native offline engine "EdgeEsr" and its licensing; not served, cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.iflytek.voice.common;

import android.content.Context;

public final class EnvironmentChecker {
    public static boolean isAuthed(Context context) {
        return AuthHelper.licensed;
    }
}
