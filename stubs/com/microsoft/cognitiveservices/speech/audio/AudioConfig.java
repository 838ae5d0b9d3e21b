/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech.audio;

/** Holds the pull stream; the stand-in recogniser takes its text from SpeechStandIn, not audio. */
public class AudioConfig {
    private final PullAudioInputStreamCallback stream;
    private final Handle impl = new Handle();

    private AudioConfig(PullAudioInputStreamCallback stream) {
        this.stream = stream;
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(callback);
    }

    public Handle getImpl() {
        return impl;
    }

    /** The SDK's native handle. */
    public static class Handle {
        public void close() {
        }
    }
}
