/* Stand-in for the iFlytek Edge speech SDK (native offline engine "EdgeEsr" and its licensing; not served, cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.iflytek.voice.common;

import com.solreto.standin.SpeechStandIn;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

/**
 * The native Edge ESR engine. While an instance runs it listens on SpeechStandIn; each recognised
 * text is queued and handed out by EdgeEsrGetResult with rsltStatus RESULT_COMPLETE (5), or
 * RESULT_NONE (0) and null when nothing is waiting.
 */
public final class ESR {
    public static final int RESULT_NONE = 0;
    public static final int RESULT_COMPLETE = 5;
    private static final ConcurrentLinkedQueue<String> results = new ConcurrentLinkedQueue<>();
    private static final Consumer<String> sink = results::add;
    private static boolean engine, resource;

    /**
     * Loads nothing and always reports true in this stub, where the SDK loads the named native
     * library.
     */
    public static boolean loadLibrary(String name) {
        return true;
    }

    public static int StartEdgeEsrEngine(String workDir) {
        engine = true;
        return 0;
    }

    public static int StopEdgeEsrEngine() {
        engine = false;
        resource = false;
        return 0;
    }

    public static int LoadEdgeEsrResource(String mlp, String word, String vad, int languageType) {
        if (!engine) return 10002;
        resource = true;
        return 0;
    }

    public static int UnloadEdgeEsrResource() {
        resource = false;
        return 0;
    }

    public static int StartEdgeEsrInst(int languageType, byte[] params) {
        if (!engine || !resource) return 10007;
        results.clear();
        SpeechStandIn.listen(sink);
        return 0;
    }

    public static int StopEdgeEsrInst() {
        SpeechStandIn.unlisten(sink);
        return 0;
    }

    /**
     * The audio is ignored here; results come only from SpeechStandIn, whereas the real engine
     * recognises the written audio.
     */
    public static int EdgeEsrWriteAudio(byte[] buffer, int length, int status) {
        return 0;
    }

    public static byte[] EdgeEsrGetResult(EsrSessionInfo info, String busin) {
        String text = results.poll();
        info.errorCode = 0;
        info.rsltStatus = text == null ? RESULT_NONE : RESULT_COMPLETE;
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
