/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult {
    private final String text;
    private final ResultReason reason;
    final String language;

    SpeechRecognitionResult(String text, ResultReason reason, String language) {
        this.text = text;
        this.reason = reason;
        this.language = language;
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }
}
