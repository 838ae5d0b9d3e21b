/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    /**
     * Only four codes exist here; the SDK defines more, such as BadRequest.
     */
    NoError(0), AuthenticationFailure(1), ConnectionFailure(4), ServiceError(6);

    private final int value;

    CancellationErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
