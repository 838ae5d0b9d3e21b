/* Stand-in for iFlytek's offline machine translation and XTTS speech synthesis engines (native, licensed, not served; cannot load here). See com.solreto.standin.SpeechStandIn. */
package com.iflytek.offline;

import com.solreto.standin.SpeechStandIn;

/**
 * Translation pairs are "<from><to>" codes such as "encn"; the result marks the text with the
 * target code ("[cn] hello"). Speaking records the text.
 */
public final class OfflineEngine {
    public static final int SUCCESS = 0;
    public static final int ERROR_PAIR = 20002;

    private OfflineEngine() {
    }

    /** Returns {code, text}; a pair that is not two codes fails with ERROR_PAIR. */
    public static Object[] translate(String pair, String text) {
        if (pair == null || pair.length() < 4 || pair.length() % 2 != 0) {
            return new Object[]{ERROR_PAIR, null};
        }
        // No translation happens in this stub; the text only gets the target code's mark, where
        // the iFlytek engine returns translated text.
        String to = pair.substring(pair.length() / 2);
        return new Object[]{SUCCESS, SpeechStandIn.mark(to, text)};
    }

    /** Synthesises and plays the text with the voice; returns SUCCESS. */
    public static int speak(String text, String voice) {
        SpeechStandIn.speak(text);
        return SUCCESS;
    }
}
