/* Stand-in for the Microsoft Cognitive Services Speech SDK (cloud speech; its native library cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.microsoft.cognitiveservices.speech;

public class AutoDetectSourceLanguageResult {
    private final String language;

    private AutoDetectSourceLanguageResult(String language) {
        this.language = language;
    }

    /** The language the recogniser heard: with auto-detection, the first candidate; else none. */
    public static AutoDetectSourceLanguageResult fromResult(SpeechRecognitionResult result) {
        return new AutoDetectSourceLanguageResult(result.language);
    }

    public String getLanguage() {
        return language;
    }
}
