/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    private final ResultReason reason;

    private SpeechSynthesisCancellationDetails(ResultReason reason) {
        this.reason = reason;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.getReason());
    }

    @Override
    public String toString() {
        return "cancelled: " + reason;
    }
}
