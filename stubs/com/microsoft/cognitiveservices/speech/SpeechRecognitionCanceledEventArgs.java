/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationErrorCode errorCode;
    private final String details;

    SpeechRecognitionCanceledEventArgs(SpeechRecognitionResult result, CancellationErrorCode errorCode, String details) {
        super(result);
        this.errorCode = errorCode;
        this.details = details;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "canceled: " + errorCode + " " + details;
    }
}
