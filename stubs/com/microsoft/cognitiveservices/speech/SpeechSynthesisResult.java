/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {
    private final ResultReason reason;
    private final byte[] audio;

    SpeechSynthesisResult(ResultReason reason, byte[] audio) {
        this.reason = reason;
        this.audio = audio;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return audio;
    }

    public void close() {
    }
}
