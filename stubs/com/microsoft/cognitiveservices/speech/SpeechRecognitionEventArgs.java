/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs {
    private final SpeechRecognitionResult result;

    SpeechRecognitionEventArgs(SpeechRecognitionResult result) {
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
