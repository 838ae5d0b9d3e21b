/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.speech.v1;

public final class SpeechRecognitionAlternative {
    private final String transcript;

    SpeechRecognitionAlternative(String transcript) {
        this.transcript = transcript;
    }

    public String getTranscript() {
        return transcript;
    }
}
